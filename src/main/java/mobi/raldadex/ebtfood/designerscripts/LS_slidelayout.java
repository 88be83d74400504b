/*
 * After scaling all views, sizes three square images from the screen height and centers each one
 * horizontally. The trash image is 20% of the height, the stimulus image is 55% of the height and
 * centered vertically, and the thumbs-up image is 20% of the height and pinned to the bottom edge.
 * The trash image's top is left unchanged.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_slidelayout
    {
        public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
                anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
                views.get("imgtrash").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(height*0.20))));
                views.get("imgtrash").vw.setWidth((int)(Double.parseDouble(BA.NumberToString(height*0.20))));
                views.get("imgstimuli").vw.setHeight((int)((height*0.55)));
                views.get("imgstimuli").vw.setWidth((int)((height*0.55)));
                views.get("imgthumbsup").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(height*0.20))));
                views.get("imgthumbsup").vw.setWidth((int)(Double.parseDouble(BA.NumberToString(height*0.20))));
                // Centering subtracts half the view's own width, so the size must be set first: at
                // width 480 and height 800, the trash image is 160 wide and its left is 240 − 80 =
                // 160.
                views.get("imgtrash").vw.setLeft((int)((width*0.50-views.get("imgtrash").vw.getWidth()/2)));
                views.get("imgstimuli").vw.setLeft((int)((width*0.50-views.get("imgstimuli").vw.getWidth()/2)));
                views.get("imgstimuli").vw.setTop((int)((height*0.50-views.get("imgstimuli").vw.getHeight()/2)));
                views.get("imgthumbsup").vw.setLeft((int)((width*0.50-views.get("imgthumbsup").vw.getWidth()/2)));
                views.get("imgthumbsup").vw.setTop((int)((1.0)*height-views.get("imgthumbsup").vw.getHeight()));
    
        }
    }
