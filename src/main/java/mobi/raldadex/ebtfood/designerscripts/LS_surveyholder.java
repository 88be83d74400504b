/*
 * After scaling all views, makes the cancel and agree buttons each 45% of the width, with agree
 * mirrored so its right gap equals cancel's left gap. It then stretches scrollview1 down to
 * panel2's top.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_surveyholder
    {
        public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
                anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
                views.get("cancelbutton").vw.setWidth((int)((width*0.45)));
                views.get("agreebutton").vw.setWidth((int)((width*0.45)));
                // At width 480 with cancel at left 12, agree is 216 wide at left 480 − 12 − 216 =
                // 252.
                views.get("agreebutton").vw.setLeft((int)(((1.0)*width-views.get("cancelbutton").vw.getLeft()-views.get("agreebutton").vw.getWidth())));
                views.get("scrollview1").vw.setHeight((int)((views.get("panel2").vw.getTop()-views.get("scrollview1").vw.getTop())));
    
        }
    }
