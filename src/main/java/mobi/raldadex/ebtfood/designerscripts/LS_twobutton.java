/*
 * Places two response views side by side, each 40% of the width and 90% of the height, with
 * 20*scale margins at the outer edges.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_twobutton{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.300);
views.get("response1").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(0.900 * height))));
views.get("response1").vw.setWidth((int)(Double.parseDouble(BA.NumberToString(0.400 * width))));
// At height 320 this gives top 16 and height 288, which leaves 16 below.
views.get("response1").vw.setTop((int)(0.050*height));
views.get("response2").vw.setTop((int)(0.050*height));
views.get("response2").vw.setWidth((int)(Double.parseDouble(BA.NumberToString(0.400 * width))));
// Anchored to the right edge, so response2's width must be set first. At width 480 and scale 1, a
// width of 192 gives left 480 - 20 - 192 = 268.
views.get("response2").vw.setLeft((int)(((1.00 * width)) - scale*20.0 - views.get("response2").vw.getWidth()));
views.get("response2").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(0.900 * height))));
views.get("response1").vw.setLeft((int)(scale*20.0));

	
}


}
