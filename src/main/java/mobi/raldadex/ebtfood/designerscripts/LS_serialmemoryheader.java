/*
 * Lays out a header bar. button1 spans the full width and is 100 × scale tall. A score image sits
 * 10 × scale from the left edge and a time image sits near the right edge, each 85% of the bar's
 * height. The score label and sequence count label each take half their image's height and sit at
 * its bottom edge. The labels copy the images' geometry, so the images must be placed first.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_serialmemoryheader
    {
        public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
                views.get("sequencecount").vw.setLeft((int)(((1.0)*width-(105.0)*scale)));
                views.get("button1").vw.setLeft((int)((0)));
                views.get("button1").vw.setWidth((int)((1.0)*width));
                views.get("button1").vw.setHeight((int)(((100.0)*scale)));
                views.get("imgscore").vw.setLeft((int)(((10.0)*scale)));
                views.get("imgscore").vw.setHeight((int)((views.get("button1").vw.getHeight()*0.85)));
                views.get("imgtime").vw.setHeight((int)((views.get("button1").vw.getHeight()*0.85)));
                // The time image's right-hand gap equals its own top: with width 480, a top of 8
                // and a width of 90, its left becomes 382.
                views.get("imgtime").vw.setLeft((int)(((1.0)*width-views.get("imgtime").vw.getTop()-views.get("imgtime").vw.getWidth())));
                views.get("currentscore").vw.setHeight((int)((views.get("imgscore").vw.getHeight()/2.00)));
                views.get("currentscore").vw.setTop((int)((views.get("imgscore").vw.getTop()+views.get("imgscore").vw.getHeight()-views.get("currentscore").vw.getHeight())));
                views.get("currentscore").vw.setWidth((int)((views.get("imgscore").vw.getWidth())));
                views.get("currentscore").vw.setLeft((int)((views.get("imgscore").vw.getLeft())));
                views.get("sequencecount").vw.setHeight((int)((views.get("imgtime").vw.getHeight()/2.00)));
                // Bottom-aligns sequencecount inside imgtime: an image at top 8 and 85 tall gives
                // a label 42 tall at top 51.
                views.get("sequencecount").vw.setTop((int)((views.get("imgtime").vw.getTop()+views.get("imgtime").vw.getHeight()-views.get("sequencecount").vw.getHeight())));
                views.get("sequencecount").vw.setLeft((int)((views.get("imgtime").vw.getLeft())));
                views.get("sequencecount").vw.setWidth((int)((views.get("imgtime").vw.getWidth())));
    
        }
    }
