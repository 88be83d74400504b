// Stand-in for the view pager library, written from this project's callers.
package de.amberhome.viewpager;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

/** A strip of the pager's page titles, one equal-width tab each. A tap on a tab shows its page; the
 * current page's tab is underlined with the selected line colour, the others with a thin line. */
public class FixedTabsWrapper extends AbsObjectWrapper<LinearLayout> {
    private ViewPagerWrapper pager;
    private int textColor = Color.BLACK, lineColor = Color.GRAY, lineColorSelected = Color.BLUE;
    private int lineHeightSelected = Common.DipToCurrent(3);
    private boolean upperCase;

    public void Initialize(BA ba, final ViewPagerWrapper pager) {
        this.pager = pager;
        LinearLayout strip = new LinearLayout(ba.context);
        for (int i = 0; i < pager.container.titles.size(); i++) {
            final int page = i;
            TextView tab = new TextView(ba.context);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pager.setCurrentPage(page);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        setObject(strip);
        pager.onPageChanged = new Runnable() {
            public void run() {
                refresh();
            }
        };
        refresh();
    }

    private static Drawable line(int color, int height) {
        LayerDrawable d = new LayerDrawable(new Drawable[] { new ColorDrawable(color) });
        d.setLayerGravity(0, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        d.setLayerHeight(0, height);
        return d;
    }

    private void refresh() {
        for (int i = 0; i < getObject().getChildCount(); i++) {
            TextView tab = (TextView) getObject().getChildAt(i);
            String title = pager.container.titles.get(i);
            tab.setText(upperCase ? title.toUpperCase(BA.cul) : title);
            tab.setTextColor(textColor);
            boolean selected = i == pager.getCurrentPage();
            tab.setBackground(line(selected ? lineColorSelected : lineColor,
                    selected ? lineHeightSelected : Common.DipToCurrent(2)));
        }
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        textColor = color;
        refresh();
    }

    public void setLineColor(int color) {
        lineColor = color;
        refresh();
    }

    public void setLineColorSelected(int color) {
        lineColorSelected = color;
        refresh();
    }

    public void setLineHeightSelected(int height) {
        lineHeightSelected = height;
        refresh();
    }

    public void setUpperCaseTitle(boolean upper) {
        upperCase = upper;
        refresh();
    }
}
