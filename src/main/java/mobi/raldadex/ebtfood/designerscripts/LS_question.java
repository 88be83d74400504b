/*
 * Lays out a question screen from the screen width, height and scale. A question label takes the
 * top half, a divider of 2 × scale pixels sits under it, and two rows of radio buttons follow:
 * three in the first row and two in the second. Each step reads geometry set by an earlier step,
 * so the statements must keep their order.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_question
    {
        /**
         * Every name looked up must be a key in views, because a missing key makes get return null
         * and the following .vw throws a NullPointerException.
         */
        public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
                views.get("lblquestion").vw.setHeight((int)((0.50)*height));
                views.get("lblquestion").vw.setWidth((int)((1.0)*width));
                // The divider starts at the label's bottom edge: with a label top of 0 and a
                // screen height of 800, the label is 400 tall and the divider starts at 400.
                views.get("pnldivider").vw.setTop((int)((views.get("lblquestion").vw.getTop()+views.get("lblquestion").vw.getHeight())));
                views.get("pnldivider").vw.setHeight((int)(((2.0)*scale)));
                views.get("pnldivider").vw.setLeft((int)(((0))));
                views.get("pnldivider").vw.setWidth((int)((1.0)*width));
                views.get("radiobutton1").vw.setTop((int)((views.get("pnldivider").vw.getTop()+views.get("pnldivider").vw.getHeight())));
                views.get("radiobutton2").vw.setTop((int)((views.get("pnldivider").vw.getTop()+views.get("pnldivider").vw.getHeight())));
                views.get("radiobutton3").vw.setTop((int)((views.get("pnldivider").vw.getTop()+views.get("pnldivider").vw.getHeight())));
                // Both second-row buttons start at the bottom edge of radiobutton1 alone, so the
                // heights of radiobutton2 and radiobutton3 play no part here.
                views.get("radiobutton4").vw.setTop((int)((views.get("radiobutton1").vw.getTop()+views.get("radiobutton1").vw.getHeight())));
                views.get("radiobutton5").vw.setTop((int)((views.get("radiobutton1").vw.getTop()+views.get("radiobutton1").vw.getHeight())));
                // The int cast truncates: at width 480 each first-row button is (int)158.4 = 158
                // wide, so the three together end at 474.
                views.get("radiobutton1").vw.setWidth((int)((0.33)*width));
                views.get("radiobutton2").vw.setWidth((int)((0.33)*width));
                views.get("radiobutton3").vw.setWidth((int)((0.33)*width));
                views.get("radiobutton4").vw.setWidth((int)((0.50)*width));
                views.get("radiobutton5").vw.setWidth((int)((0.50)*width));
                views.get("radiobutton1").vw.setLeft((int)((0)));
                // Each left edge is the previous button's left plus its width, so the widths above
                // must already be set.
                views.get("radiobutton2").vw.setLeft((int)((views.get("radiobutton1").vw.getLeft()+views.get("radiobutton1").vw.getWidth())));
                views.get("radiobutton3").vw.setLeft((int)((views.get("radiobutton2").vw.getLeft()+views.get("radiobutton2").vw.getWidth())));
                views.get("radiobutton4").vw.setLeft((int)((0)));
                views.get("radiobutton5").vw.setLeft((int)((views.get("radiobutton4").vw.getLeft()+views.get("radiobutton4").vw.getWidth())));
    
        }
    }
