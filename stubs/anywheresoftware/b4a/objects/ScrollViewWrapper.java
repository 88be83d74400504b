// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A vertical ScrollView over an inner panel of a given height (px). The panel sits in a holder that
 * takes the panel's height, so the panel keeps the px LayoutParams every panel has. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private final PanelWrapper panel = new PanelWrapper();

    public void Initialize(BA ba, int innerHeight) {
        Initialize2(ba, innerHeight, "");
    }

    public void Initialize2(BA ba, int innerHeight, String eventName) {
        setObject(new ScrollView(ba.context));
        BALayout holder = new BALayout(ba.context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                View inner = getChildAt(0);
                super.onMeasure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(inner.getLayoutParams().height, MeasureSpec.EXACTLY));
            }
        };
        panel.Initialize(ba, "");
        holder.addView(panel.getObject(), new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
        getObject().addView(holder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    public PanelWrapper getPanel() {
        return panel;
    }

    public int getScrollPosition() {
        return getObject().getScrollY();
    }

    /** Scrolls smoothly to the offset. */
    public void setScrollPosition(int position) {
        getObject().smoothScrollTo(0, position);
    }

    public void ScrollToNow(int position) {
        getObject().scrollTo(0, position);
    }
}
