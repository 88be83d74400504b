/*
 * Gives a correct image and an incorrect image the same square size and centers both on the
 * screen, so they occupy the same place. Their visibility is not set here.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_stimuli
    {
        public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
                // Image size: the smaller screen dimension minus a margin
                String imageSize;
                // The side is the smaller screen dimension less 40 × scale; equal dimensions take
                // the else branch, which gives the same value.
                if (Double.parseDouble(BA.NumberToString((width*1.00))) > Double.parseDouble(BA.NumberToString((height*1.00))))
                {
                   imageSize = BA.NumberToString(Double.parseDouble(BA.NumberToString((height*1.00)))-((40.0)*scale));
                }
                else
                {
                   imageSize = BA.NumberToString(Double.parseDouble(BA.NumberToString((width*1.00)))-((40.0)*scale));
                }
                // At width 480, height 800 and scale 2, the side is 480 − 80 = 400, with left 240
                // − 200 = 40 and top 400 − 200 = 200.
                views.get("correctimg").vw.setWidth((int)(Double.parseDouble(imageSize)));
                views.get("correctimg").vw.setHeight((int)(Double.parseDouble(imageSize)));
                views.get("correctimg").vw.setLeft((int)((1.0)*width/2-views.get("correctimg").vw.getWidth()/2));
                views.get("correctimg").vw.setTop((int)((1.0)*height/2-views.get("correctimg").vw.getHeight()/2));
                views.get("incorrectimg").vw.setWidth((int)(Double.parseDouble(imageSize)));
                views.get("incorrectimg").vw.setHeight((int)(Double.parseDouble(imageSize)));
                views.get("incorrectimg").vw.setLeft((int)((1.0)*width/2-views.get("incorrectimg").vw.getWidth()/2));
                views.get("incorrectimg").vw.setTop((int)((1.0)*height/2-views.get("incorrectimg").vw.getHeight()/2));
    
        }
    }
