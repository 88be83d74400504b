// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Base of the view wrappers. Position and size are the px values of the view's LayoutParams. */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;

    /** Keeps the BA and, when the module has the sub, raises {@code <event>_click}. */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        final View v = getObject();
        if (eventName.length() == 0)
            return;
        // Only `<event>_click` is wired in this stub. B4A's views also raise `<event>_longclick`
        // when the module has that sub.
        if (ba.subExists(eventName + "_click")) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ba.raiseEvent(v, eventName + "_click");
                }
            });
        }
    }

    private BALayout.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) lp;
        BALayout.LayoutParams p = new BALayout.LayoutParams(0, 0, lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.width,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height);
        getObject().setLayoutParams(p);
        return p;
    }

    private void changed() {
        getObject().requestLayout();
    }

    public int getLeft() {
        return params().left;
    }

    public void setLeft(int left) {
        params().left = left;
        changed();
    }

    public int getTop() {
        return params().top;
    }

    public void setTop(int top) {
        params().top = top;
        changed();
    }

    public int getWidth() {
        int w = params().width;
        return w >= 0 ? w : getObject().getWidth();
    }

    public void setWidth(int width) {
        params().width = width;
        changed();
    }

    public int getHeight() {
        int h = params().height;
        return h >= 0 ? h : getObject().getHeight();
    }

    public void setHeight(int height) {
        params().height = height;
        changed();
    }

    public void SetLayout(int left, int top, int width, int height) {
        BALayout.LayoutParams p = params();
        p.left = left;
        p.top = top;
        p.width = width;
        p.height = height;
        changed();
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    /** The bitmap stretched over the whole view. */
    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new android.graphics.drawable.BitmapDrawable(getObject().getResources(), bitmap));
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void BringToFront() {
        getObject().bringToFront();
        if (getObject().getParent() instanceof View)
            ((View) getObject().getParent()).invalidate();
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
