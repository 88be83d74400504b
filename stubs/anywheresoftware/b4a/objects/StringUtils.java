// Stand-in for the B4A StringUtils library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
    public String EncodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** The height in pixels the text needs in the view, wrapped to the view's width less its padding. */
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int width = (lp != null && lp.width >= 0 ? lp.width : view.getWidth())
                - view.getPaddingLeft() - view.getPaddingRight();
        return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), Math.max(0, width))
                .build().getHeight();
    }
}
