// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.GradientDrawable.Orientation;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
    public void Initialize(Orientation orientation, int[] colors) {
        setObject(new android.graphics.drawable.GradientDrawable(orientation, colors));
    }

    public void setCornerRadius(float radius) {
        getObject().setCornerRadius(radius);
    }
}
