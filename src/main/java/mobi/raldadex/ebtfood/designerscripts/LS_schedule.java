/*
 * Lays out a schedule screen. The two labels and the vibrate and reminders check boxes span the
 * full width, and three rows each pair a time check box on the left half with a time button on the
 * right half. Only widths and left edges change; tops and heights keep their existing values.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_schedule
    {
        public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
                views.get("label1").vw.setWidth((int)((width*1.0)));
                views.get("label2").vw.setWidth((int)((width*1.0)));
                views.get("chktime1").vw.setWidth((int)((width*0.50)));
                // btntime1 starts where chktime1 ends, so chktime1's width must be set first. Rows
                // 2 and 3 copy row 1's values instead of recomputing them.
                views.get("btntime1").vw.setLeft((int)((views.get("chktime1").vw.getWidth())));
                views.get("btntime1").vw.setWidth((int)((width*0.50)));
                views.get("chktime2").vw.setWidth((int)((views.get("chktime1").vw.getWidth())));
                views.get("chktime3").vw.setWidth((int)((views.get("chktime1").vw.getWidth())));
                views.get("btntime2").vw.setLeft((int)((views.get("btntime1").vw.getLeft())));
                views.get("btntime3").vw.setLeft((int)((views.get("btntime1").vw.getLeft())));
                views.get("btntime2").vw.setWidth((int)((views.get("btntime1").vw.getWidth())));
                views.get("btntime3").vw.setWidth((int)((views.get("btntime1").vw.getWidth())));
                views.get("chkvibrate").vw.setWidth((int)((width*1.00)));
                views.get("chkreminders").vw.setWidth((int)((width*1.00)));
    
        }
    }
