/*
 * Splits the screen into a full-width directive image on top and two equal square stimuli below
 * it, centred at one quarter and three quarters of the width. The square side starts as half the
 * width and is cut to the space left below the image when that space is smaller. Then 10*scale is
 * taken off the side. The side is held as text and parsed back each time it is used.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_mentalflexplayscreen {
	
	
public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
	LayoutBuilder.setScaleRate(0.3); //set the image scaling rate based on your design (image size) and supported resolutions
	String stmwidth = BA.NumberToString((double) (0.5*width));
	// Read before the image is resized. Only its width and left change later, so its bottom stays
	// the same.
	double directivebottom = views.get("imgdirective").vw.getTop() + views.get("imgdirective").vw.getHeight();
	String res = BA.NumberToString(1.0*height - directivebottom);
	// Width 800, height 600 and an image bottom of 200 give res 400 against 400, so the side stays
	// 400. With scale 1 each square is 390, at lefts 200 - 195 = 5 and 600 - 195 = 405.
	if (Double.parseDouble(res) < Double.parseDouble(stmwidth)) {
		stmwidth = res;
	}
	else {
		if (views.get("imgdirective").vw.getTop() + views.get("imgdirective").vw.getHeight() + Double.parseDouble(stmwidth) > (1.0 * height)) {
				stmwidth = res; }
	}
	views.get("imgdirective").vw.setWidth((int)(1.0*width));
	// Left works out to 0 because the image is full width. An odd width such as 801 halves to 400
	// by integer division, and 400.5 - 400 still truncates to 0.
	views.get("imgdirective").vw.setLeft((int)((0.5*width) - views.get("imgdirective").vw.getWidth()/2 ));
	// The label columns split the screen: directivelbl takes the right half (its left is set
	// further down) and contentlbl the left half.
	views.get("directivelbl").vw.setWidth((int)(0.5*width));
	views.get("contentlbl").vw.setWidth((int)(0.5*width));
	views.get("contentlbl").vw.setLeft(0);
	views.get("stimuli").vw.setWidth((int)((Double.parseDouble(stmwidth)) - 10.0*scale));
	views.get("stimuli").vw.setHeight((int)((Double.parseDouble(stmwidth)) - 10.0*scale));
	views.get("stimuli").vw.setLeft((int)((0.25*width) - views.get("stimuli").vw.getWidth()/2 ));
	views.get("stimuli2").vw.setHeight((int)((Double.parseDouble(stmwidth)) - 10.0*scale));
	views.get("stimuli2").vw.setWidth((int)((Double.parseDouble(stmwidth)) - 10.0*scale));
	views.get("directivelbl").vw.setLeft((int)(0.5*width));
	views.get("stimuli2").vw.setLeft((int)((0.75*width) -  views.get("stimuli2").vw.getWidth()/2));
}
}
