// Stand-in for the view pager library, written from this project's callers.
package de.amberhome.viewpager;

import android.view.View;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/** The pages of a pager and their titles, in order. */
public class PageContainerAdapter {
    final ArrayList<View> pages = new ArrayList<View>();
    final ArrayList<String> titles = new ArrayList<String>();

    public void Initialize(BA ba) {
        pages.clear();
        titles.clear();
    }

    public void AddPage(View page, String title) {
        pages.add(page);
        titles.add(title);
    }
}
