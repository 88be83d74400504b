// Stand-in for the circular image view library, written from this project's callers.
package com.maximussoft.circularimageview;

import android.graphics.Canvas;
import android.graphics.Path;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

/** An ImageView that draws its image cropped to the largest centred circle. */
public class CircularImageViewWrapper extends ViewWrapper<ImageView> {

    public void Initialize(BA ba, String eventName) {
        ImageView view = new ImageView(ba.context) {
            private final Path circle = new Path();

            @Override
            protected void onDraw(Canvas canvas) {
                circle.reset();
                circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
                canvas.save();
                canvas.clipPath(circle);
                super.onDraw(canvas);
                canvas.restore();
            }
        };
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setObject(view);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    public void SetDrawable(BitmapDrawable drawable) {
        getObject().setImageDrawable(drawable.getObject());
    }
}
