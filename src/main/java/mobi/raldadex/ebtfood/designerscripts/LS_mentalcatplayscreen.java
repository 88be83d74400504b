/*
 * Lays out a play screen: "stimuli" and "frontpnl" are centred on the screen at their current
 * sizes, then four buttons are made into squares a quarter of the screen width and lined up left
 * to right along the bottom edge. Each button's left is taken from the previous button's left plus
 * width. So the buttons must be sized before they are placed, and placed in the order dicematch,
 * cardmatch, carmatch, peoplematch.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_mentalcatplayscreen {
	
	
public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
	LayoutBuilder.setScaleRate(0.3); //set the image scaling rate based on your design (image size) and supported resolutions
		// Centring uses the view's existing height: height 800 and a 200-high view give a top of
		// 400 - 100 = 300.
		views.get("stimuli").vw.setTop((int)(((double)height/2) - ((views.get("stimuli").vw.getHeight())/2)));
		views.get("stimuli").vw.setLeft((int)(((double)width/2) - ((views.get("stimuli").vw.getWidth())/2)));
		views.get("frontpnl").vw.setTop((int)(((double)height/2) - ((views.get("frontpnl").vw.getHeight())/2)));
		views.get("frontpnl").vw.setLeft((int)(((double)width/2) - ((views.get("frontpnl").vw.getWidth())/2)));
		// Every button's side comes from the width only, so on width 480 each button is 120 by
		// 120.
		views.get("btndicematch").vw.setWidth((int)(width*0.25));
		views.get("btndicematch").vw.setHeight((int)(width*0.25));
		views.get("btncardmatch").vw.setWidth((int)(width*0.25));
		views.get("btncardmatch").vw.setHeight((int)(width*0.25));
		views.get("btncarmatch").vw.setHeight((int)(width*0.25));
		views.get("btncarmatch").vw.setWidth((int)(width*0.25));
		views.get("btnpeoplematch").vw.setHeight((int)(width*0.25));
		views.get("btnpeoplematch").vw.setWidth((int)(width*0.25));
		// Bottom-aligned: top is the height minus the square side set above, so width 480 and
		// height 800 put the row at 680.
		views.get("btndicematch").vw.setTop((int)(height*1.0d - views.get("btndicematch").vw.getHeight()));
		views.get("btndicematch").vw.setLeft((int)0);
		// Four quarter-width squares fill the row: width 480 gives lefts 0, 120, 240 and 360.
		// Truncation can leave a few pixels free at the right; width 483 gives 120-wide buttons
		// that end at 480.
		views.get("btncardmatch").vw.setLeft((int)(views.get("btndicematch").vw.getLeft() + views.get("btndicematch").vw.getWidth()));
		views.get("btncardmatch").vw.setTop((int)(height*1.0d - views.get("btncardmatch").vw.getHeight()));
		views.get("btncarmatch").vw.setLeft((int)(views.get("btncardmatch").vw.getLeft() + views.get("btncardmatch").vw.getWidth()));
		views.get("btncarmatch").vw.setTop((int)(height*1.0d - views.get("btncarmatch").vw.getHeight()));
		views.get("btnpeoplematch").vw.setLeft((int)(views.get("btncarmatch").vw.getLeft() + views.get("btncarmatch").vw.getWidth()));
		views.get("btnpeoplematch").vw.setTop((int)(height*1.0d - views.get("btnpeoplematch").vw.getHeight()));
}
}
