/*
 * Lays out a top bar: button1 spans the width at 100*scale tall, imgscore sits at the left and
 * imgtime at the right, each 65% of the bar's height. A label covers the lower half of each image.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_vocabpowerplayscreen{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.300);
// Later overwritten from imgtime's left, so this left value does not survive.
views.get("timelbl").vw.setLeft((int)((1.00 * width - 105.0*scale)));
views.get("button1").vw.setLeft((int)(0));
views.get("button1").vw.setWidth((int)((1.00 * width)));
views.get("button1").vw.setHeight((int)((100.0*scale)));
views.get("imgscore").vw.setLeft((int)((10.0*scale)));
views.get("imgscore").vw.setHeight((int)(Double.parseDouble("" + ((views.get("button1").vw.getHeight()) * 0.650))));
views.get("imgtime").vw.setHeight((int)(Double.parseDouble("" + ((views.get("button1").vw.getHeight()) * 0.650))));
// Uses imgtime's top as its right margin, so the gap to the right edge equals its top offset. Its
// width stays as it already was.
views.get("imgtime").vw.setLeft((int)(((1.00 * width))-views.get("imgtime").vw.getTop()-views.get("imgtime").vw.getWidth()));
// Height is set before top because the top reads it. At scale 1 the image is 65 tall and the label
// 32, so the label's top is the image top + 33, flush with the image bottom.
views.get("scorelbl").vw.setHeight((int)((views.get("imgscore").vw.getHeight())/(double)2));
views.get("scorelbl").vw.setTop((int)((views.get("imgscore").vw.getTop() + views.get("imgscore").vw.getHeight() - views.get("scorelbl").vw.getHeight())));
views.get("scorelbl").vw.setWidth((int)((views.get("imgscore").vw.getWidth())));
views.get("scorelbl").vw.setLeft((int)((views.get("imgscore").vw.getLeft())));
views.get("timelbl").vw.setHeight((int)((views.get("imgtime").vw.getHeight())/(double)2));
views.get("timelbl").vw.setTop((int)((views.get("imgtime").vw.getTop() + views.get("imgtime").vw.getHeight() - views.get("timelbl").vw.getHeight())));
views.get("timelbl").vw.setLeft((int)((views.get("imgtime").vw.getLeft())));
views.get("timelbl").vw.setWidth((int)((views.get("imgtime").vw.getWidth())));

	
}


}
