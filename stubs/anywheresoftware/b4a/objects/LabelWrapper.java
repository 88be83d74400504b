// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** A label: an android TextView. Text sizes are in sp. */
public class LabelWrapper extends ViewWrapper<TextView> implements LayoutBuilder.DesignerTextSizeMethod {

    public void Initialize(BA ba, String eventName) {
        setObject(new TextView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }
}
