// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.ArrayList;

/** A panel: a view group whose children are placed in px. */
public class PanelWrapper extends ViewWrapper<ViewGroup> implements BA.IterableList {

    public void Initialize(BA ba, String eventName) {
        setObject(new BALayout(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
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

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper v = new ConcreteViewWrapper();
        v.setObject(getObject().getChildAt(index));
        return v;
    }

    /** Every view inside the panel, at any depth. */
    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> all = new ArrayList<View>();
        collect(getObject(), all);
        return new BA.IterableList() {
            public Object Get(int index) {
                return all.get(index);
            }

            public int getSize() {
                return all.size();
            }
        };
    }

    private static void collect(ViewGroup group, ArrayList<View> all) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            all.add(v);
            if (v instanceof ViewGroup)
                collect((ViewGroup) v, all);
        }
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    /** Loads the layout file into this panel and binds its views to the module of the BA. A panel
     * that has no size yet takes the activity's. */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        boolean sized = getObject().getLayoutParams() != null && getWidth() > 0;
        LayoutBuilder.loadLayout(layoutFile, ba, getObject(), sized ? getWidth() : ba.vg.getWidth(),
                sized ? getHeight() : ba.vg.getHeight());
    }
}
