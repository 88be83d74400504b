/*
 * Holds two layout variants for a board image under a categories label. The 320x480 variant makes
 * the board square, as wide as the screen less 20 × scale but no taller than the room left below
 * it, then centers the board and label at equal widths. The 480x320 variant derives the board's
 * height from its width and places it under the label, with the label taking the board's left and
 * width.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_sopplayscreen
    {
        public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
                views.get("ivboard").vw.setTop((int)((views.get("lblcategories").vw.getTop()+views.get("lblcategories").vw.getHeight()+(5.0)*scale)));
                views.get("ivboard").vw.setWidth((int)(((1.0)*width-(20.0)*scale)));
                // Shrink the board if the space below it is narrower than its width
                if (Double.parseDouble(BA.NumberToString(((1.0)*height-views.get("ivboard").vw.getTop()-(10.0)*scale))) < views.get("ivboard").vw.getWidth())
                {
                   // With height 480, a board top of 60 and scale 1, the room is 480 − 60 − 10 =
                   // 410, which caps a board 460 wide at 410.
                   views.get("ivboard").vw.setWidth((int)(Double.parseDouble(BA.NumberToString(((1.0)*height-views.get("ivboard").vw.getTop()-(10.0)*scale)))));
                }
                views.get("ivboard").vw.setHeight((int)((views.get("ivboard").vw.getWidth())));
                // The label takes the board's final width, so this step must follow any shrinking.
                views.get("lblcategories").vw.setWidth((int)((views.get("ivboard").vw.getWidth())));
                views.get("ivboard").vw.setLeft((int)((width*0.50-views.get("ivboard").vw.getWidth()/2)));
                views.get("lblcategories").vw.setLeft((int)((width*0.50-views.get("lblcategories").vw.getWidth()/2)));
    
        }
        public static void LS_480x320_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
                views.get("ivboard").vw.setWidth((int)(((1.0)*width-(20.0)*scale)));
                // At width 800 and scale 1, the board is 780 wide, and its height is ((780 − 72) /
                // 8) × 2 + 24 = 177 + 24 = 201.
                views.get("ivboard").vw.setHeight((int)((((Double.parseDouble(BA.NumberToString((views.get("ivboard").vw.getWidth()-(0.01*width*8.0+0.01*width))/8.00))))*2.0+(0.03)*width)));
                views.get("ivboard").vw.setTop((int)((views.get("lblcategories").vw.getTop()+views.get("lblcategories").vw.getHeight()+(5.0)*scale)));
                views.get("lblcategories").vw.setLeft((int)((views.get("ivboard").vw.getLeft())));
                views.get("lblcategories").vw.setWidth((int)((views.get("ivboard").vw.getWidth())));
                views.get("ivboard").vw.setTop((int)((views.get("lblcategories").vw.getTop()+views.get("lblcategories").vw.getHeight()+(5.0)*scale)));
    
        }
    }
