/*
 * Holds two layout variants for a board play screen, each placing a square board image, an
 * instruction label and a finish button. The 320x480 variant fits the board between the
 * instructions and a button near the bottom. The 480x320 variant makes the board fill the full
 * height in the middle, gives the button the space to the board's right, and gives the
 * instructions the space to its left. Which variant runs is not decided here.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_smplayscreen
    {
        public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
                // The button's own height must already be set, because its top is computed as 5 ×
                // scale above the bottom edge minus that height.
                views.get("btnfinished").vw.setTop((int)(((1.0)*height-(5.0)*scale-views.get("btnfinished").vw.getHeight())));
                views.get("ivboard").vw.setTop((int)((views.get("lblinstructions").vw.getTop()+views.get("lblinstructions").vw.getHeight()+(5.0)*scale)));
                views.get("ivboard").vw.setWidth((int)(((1.0)*width-(20.0)*scale)));
                // Shrink the board if the space between the instructions and the button is narrower
                if (Double.parseDouble(BA.NumberToString(((views.get("btnfinished").vw.getTop()-views.get("lblinstructions").vw.getTop()-views.get("lblinstructions").vw.getHeight()-(10.0)*scale)))) < views.get("ivboard").vw.getWidth())
                {
                   // With scale 1, a button top of 420, and instructions at top 10 and 50 tall,
                   // the gap is 420 − 10 − 50 − 10 = 350, so a board 460 wide shrinks to 350.
                   views.get("ivboard").vw.setWidth((int)(Double.parseDouble(BA.NumberToString(((views.get("btnfinished").vw.getTop()-views.get("lblinstructions").vw.getTop()-views.get("lblinstructions").vw.getHeight()-(10.0)*scale))))));
                }
                views.get("ivboard").vw.setHeight((int)((views.get("ivboard").vw.getWidth())));
                views.get("ivboard").vw.setLeft((int)(((1.0)*width-views.get("ivboard").vw.getWidth())/2.00));
    
        }
        public static void LS_480x320_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
                views.get("ivboard").vw.setWidth((int)(Double.parseDouble(BA.NumberToString(1.0*height))));
                views.get("ivboard").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(1.0*height))));
                // At width 800 and height 480, the board is 480 square, with left 400 − 240 = 160
                // and top 0.
                views.get("ivboard").vw.setLeft((int)((width*1.00/2)-views.get("ivboard").vw.getWidth()/2));
                views.get("ivboard").vw.setTop((int)((height*1.00/2)-views.get("ivboard").vw.getHeight()/2));
                // The button fills everything right of the board: 800 − (160 + 480) = 160 wide.
                views.get("btnfinished").vw.setWidth((int)((1.0)*width-(views.get("ivboard").vw.getLeft()+views.get("ivboard").vw.getWidth())));
                views.get("btnfinished").vw.setHeight((int)(((60.0)*scale)));
                views.get("btnfinished").vw.setLeft((int)((0.50*height-views.get("btnfinished").vw.getWidth()/2)));
                views.get("btnfinished").vw.setLeft((int)((views.get("ivboard").vw.getLeft()+views.get("ivboard").vw.getWidth())));
                // The instructions take the strip left of the board, minus 5 × scale on each side
                // and top to bottom.
                views.get("lblinstructions").vw.setLeft((int)(((5.0)*scale)));
                views.get("lblinstructions").vw.setWidth((int)(((views.get("ivboard").vw.getLeft())-(10.0)*scale)));
                views.get("lblinstructions").vw.setTop((int)(((5.0)*scale)));
                views.get("lblinstructions").vw.setHeight((int)(((1.0)*height-(10.0)*scale)));
    
        }
    }
