/*
 * Sets the scale rate to 0.3, then runs LayoutBuilder.scaleAll over all the views; width, height
 * and scale are not read.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_settings
    {
        public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
                anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
    
        }
    }
