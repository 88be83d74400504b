// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** The activity's root layout. */
public class ActivityWrapper extends ViewWrapper<BALayout> implements BA.IterableList {

    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        setObject(ba.vg);
        this.ba = ba;
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public Object Get(int index) {
        return getObject().getChildAt(index);
    }

    public int getSize() {
        return getObject().getChildCount();
    }

    /** The activity fills the window: its size is its root layout's, which has no B4A position. */
    public int getWidth() {
        return getObject().getWidth();
    }

    public int getHeight() {
        return getObject().getHeight();
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void Finish() {
        ba.activity.finish();
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, ba, getObject(), getWidth(), getHeight());
    }
}
