// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

/** An android ImageView; its image fills the view unless the gravity says otherwise. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {

    public void Initialize(BA ba, String eventName) {
        setObject(new ImageView(ba.context));
        getObject().setScaleType(ImageView.ScaleType.FIT_XY);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    /** FILL stretches the image over the view; any other gravity centres it, scaled down to fit. */
    public void setGravity(int gravity) {
        getObject().setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_INSIDE);
    }
}
