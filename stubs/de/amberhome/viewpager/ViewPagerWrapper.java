// Stand-in for the view pager library, written from this project's callers.
package de.amberhome.viewpager;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Shows one page of a container at a time, over the pager's whole size. Moving to another page
 * raises {@code <event>_pagechanged(position)}. */
public class ViewPagerWrapper extends AbsObjectWrapper<BALayout> {
    PageContainerAdapter container;
    /** Run after every page change (the tab strip follows the pager). */
    Runnable onPageChanged;
    private BA ba;
    private String eventName;
    private int current;

    public void Initialize(BA ba, PageContainerAdapter container, String eventPrefix) {
        this.ba = ba;
        this.container = container;
        this.eventName = eventPrefix.toLowerCase(BA.cul);
        // Pages change only through setCurrentPage here; the library's pager also lets the user
        // swipe.
        BALayout pager = new BALayout(ba.context) {
            @Override
            public void setLayoutParams(ViewGroup.LayoutParams params) {
                super.setLayoutParams(params);
                sizePages(this, params.width, params.height);
            }

            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                sizePages(this, w, h);
            }
        };
        for (View page : container.pages)
            pager.addView(page, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        setObject(pager);
        show(0);
    }

    /** Gives the pages the pager's size in px, so that their Width and Height are known. */
    private static void sizePages(ViewGroup pager, int width, int height) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup.LayoutParams lp = pager.getChildAt(i).getLayoutParams();
            if (width >= 0)
                lp.width = width;
            if (height >= 0)
                lp.height = height;
        }
    }

    private void show(int page) {
        current = page;
        for (int i = 0; i < getObject().getChildCount(); i++)
            getObject().getChildAt(i).setVisibility(i == page ? View.VISIBLE : View.GONE);
        if (onPageChanged != null)
            onPageChanged.run();
    }

    public int getCurrentPage() {
        return current;
    }

    public void setCurrentPage(int page) {
        if (page == current)
            return;
        show(page);
        if (ba.subExists(eventName + "_pagechanged"))
            ba.raiseEvent(getObject(), eventName + "_pagechanged", page);
    }
}
