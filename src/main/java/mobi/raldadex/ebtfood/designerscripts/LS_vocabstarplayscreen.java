/*
 * Lays out a play screen's views in two variants, portrait and landscape, with the same arithmetic
 * as the trivia play screen. Views are fetched from the map by name and resized or moved in
 * sequence, and later statements read sizes and positions that earlier ones wrote. Any name
 * missing from the map makes get return null, and the following .vw access throws.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_vocabstarplayscreen{

/**
 * Portrait: four square cells along the bottom are shared by the buttons and the answer labels,
 * stimuli above them is split between two number labels, and frontpnl is centred. The scale
 * argument goes unused.
 */
public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.300);
// The cell side is width * 0.25 cast to int, so width 320 gives 80. Widths not divisible by four
// leave the truncated remainder uncovered at the right.
views.get("btndicematch").vw.setWidth((int)((0.25 * width)));
// Height is taken from the width, not the height, which keeps each cell square. The number passes
// through a string before the cast.
views.get("btndicematch").vw.setHeight((int)(Double.parseDouble("" + ((0.250 * width)))));
views.get("btncardmatch").vw.setWidth((int)((0.25 * width)));
views.get("btncardmatch").vw.setHeight((int)(Double.parseDouble("" + ((0.250 * width)))));
views.get("btncarmatch").vw.setHeight((int)(Double.parseDouble("" + ((0.250 * width)))));
views.get("btncarmatch").vw.setWidth((int)((0.25 * width)));
views.get("btnpeoplematch").vw.setHeight((int)(Double.parseDouble("" + ((0.250 * width)))));
views.get("btnpeoplematch").vw.setWidth((int)((0.25 * width)));
// Top is height minus the cell's own height, which rests the cell on the bottom edge: 480 - 80 =
// 400.
views.get("btndicematch").vw.setTop((int)((1.00 * height) - views.get("btndicematch").vw.getHeight()));
views.get("btndicematch").vw.setLeft((int)(0));
// Each left adds the previous cell's left and width, so these statements must run in this order.
// The lefts come out 0, 80, 160 and 240.
views.get("btncardmatch").vw.setLeft((int)(views.get("btndicematch").vw.getLeft() + views.get("btndicematch").vw.getWidth()));
views.get("btncardmatch").vw.setTop((int)((1.00 * height) - views.get("btncardmatch").vw.getHeight()));
views.get("btncarmatch").vw.setLeft((int)(views.get("btncardmatch").vw.getLeft() + views.get("btncardmatch").vw.getWidth()));
views.get("btncarmatch").vw.setTop((int)((1.00 * height) - views.get("btncarmatch").vw.getHeight()));
views.get("btnpeoplematch").vw.setLeft((int)(views.get("btncarmatch").vw.getLeft() + views.get("btncarmatch").vw.getWidth()));
views.get("btnpeoplematch").vw.setTop((int)((1.00 * height) - views.get("btnpeoplematch").vw.getHeight()));
// The answer labels get the identical grid and overlap the buttons cell for cell.
views.get("lblanswer1").vw.setWidth((int)((0.25 * width)));
views.get("lblanswer1").vw.setHeight((int)(Double.parseDouble("" + ((0.250 * width)))));
views.get("lblanswer2").vw.setWidth((int)((0.25 * width)));
views.get("lblanswer2").vw.setHeight((int)(Double.parseDouble("" + ((0.250 * width)))));
views.get("lblanswer3").vw.setHeight((int)(Double.parseDouble("" + ((0.250 * width)))));
views.get("lblanswer3").vw.setWidth((int)((0.25 * width)));
views.get("lblanswer4").vw.setHeight((int)(Double.parseDouble("" + ((0.250 * width)))));
views.get("lblanswer4").vw.setWidth((int)((0.25 * width)));
views.get("lblanswer1").vw.setTop((int)((1.00 * height) - views.get("lblanswer1").vw.getHeight()));
views.get("lblanswer1").vw.setLeft((int)(0));
views.get("lblanswer2").vw.setLeft((int)(views.get("lblanswer1").vw.getLeft() + views.get("lblanswer1").vw.getWidth()));
views.get("lblanswer2").vw.setTop((int)((1.00 * height) - views.get("lblanswer2").vw.getHeight()));
views.get("lblanswer3").vw.setLeft((int)(views.get("lblanswer2").vw.getLeft() + views.get("lblanswer2").vw.getWidth()));
views.get("lblanswer3").vw.setTop((int)((1.00 * height) - views.get("lblanswer3").vw.getHeight()));
views.get("lblanswer4").vw.setLeft((int)(views.get("lblanswer3").vw.getLeft() + views.get("lblanswer3").vw.getWidth()));
views.get("lblanswer4").vw.setTop((int)((1.00 * height) - views.get("lblanswer4").vw.getHeight()));
// Reads the lblanswer1 height set just above. At height 480, stimuli gets 400 and each number
// label 200, with lblbottomnum starting at 200.
views.get("stimuli").vw.setHeight((int)((1.00 * height) - views.get("lblanswer1").vw.getHeight()));
views.get("stimuli").vw.setWidth((int)((1.00 * width)));
views.get("lbltopnum").vw.setWidth((int)((1.00 * width)));
views.get("lblbottomnum").vw.setWidth((int)((1.00 * width)));
views.get("lbltopnum").vw.setHeight((int)((views.get("stimuli").vw.getHeight())/(double)2));
views.get("lblbottomnum").vw.setTop((int)((views.get("stimuli").vw.getHeight())/(double)2));
views.get("lblbottomnum").vw.setHeight((int)((views.get("stimuli").vw.getHeight())/(double)2));
// Centres stimuli within the space above the row. Since stimuli already fills that space the
// result is 0, and an odd space such as 401 gives 0.5, which truncates to 0.
views.get("stimuli").vw.setTop((int)(((((1.00 * height) - views.get("lblanswer1").vw.getHeight()))/(double)2) - ((views.get("stimuli").vw.getHeight())/2)));
views.get("stimuli").vw.setLeft((int)(((1.00 * width))/(double)2 - (views.get("stimuli").vw.getWidth())/2));
// frontpnl is centred in the vertical extent of stimuli measured from 0, so a 100-tall frontpnl
// gets 200 - 50 = 150.
views.get("frontpnl").vw.setTop((int)(((views.get("stimuli").vw.getHeight())/(double)2 - (views.get("frontpnl").vw.getHeight())/2)));
views.get("frontpnl").vw.setLeft((int)(((1.00 * width))/(double)2 - (views.get("frontpnl").vw.getWidth())/2));

	
}

/**
 * Landscape: lblanswer1 is not resized, so the stimuli height comes from that label's height as it
 * stood before the call.
 */
public static void LS_480x320_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.300);
views.get("stimuli").vw.setWidth((int)((1.00 * width)));
views.get("lbltopnum").vw.setWidth((int)((1.00 * width)));
views.get("lblbottomnum").vw.setWidth((int)((1.00 * width)));
// First pass at centring, using stimuli's previous height. Tops and lefts are computed again after
// the stimuli height is reset, and those values are the ones that stick.
views.get("stimuli").vw.setTop((int)(((1.00 * height))/(double)2 - (views.get("stimuli").vw.getHeight())/2));
views.get("stimuli").vw.setLeft((int)(((1.00 * width))/(double)2 - (views.get("stimuli").vw.getWidth())/2));
views.get("frontpnl").vw.setTop((int)(((1.00 * height))/(double)2 - (views.get("frontpnl").vw.getHeight())/2));
views.get("frontpnl").vw.setLeft((int)(((1.00 * width))/(double)2 - (views.get("frontpnl").vw.getWidth())/2));
views.get("stimuli").vw.setHeight((int)((1.00 * height) - views.get("lblanswer1").vw.getHeight()));
views.get("stimuli").vw.setWidth((int)((1.00 * width)));
views.get("lbltopnum").vw.setWidth((int)((1.00 * width)));
views.get("lblbottomnum").vw.setWidth((int)((1.00 * width)));
views.get("lbltopnum").vw.setHeight((int)((views.get("stimuli").vw.getHeight())/(double)2));
views.get("lblbottomnum").vw.setTop((int)((views.get("stimuli").vw.getHeight())/(double)2));
views.get("lblbottomnum").vw.setHeight((int)((views.get("stimuli").vw.getHeight())/(double)2));
// Example: height 320 and a 60-tall lblanswer1 give a 260-tall stimuli, 130-pixel number labels
// and a stimuli top of 0. A 100-tall frontpnl then gets top 80.
views.get("stimuli").vw.setTop((int)(((((1.00 * height) - views.get("lblanswer1").vw.getHeight()))/(double)2) - ((views.get("stimuli").vw.getHeight())/2)));
views.get("stimuli").vw.setLeft((int)(((1.00 * width))/(double)2 - (views.get("stimuli").vw.getWidth())/2));
views.get("frontpnl").vw.setTop((int)(((views.get("stimuli").vw.getHeight())/(double)2 - (views.get("frontpnl").vw.getHeight())/2)));
views.get("frontpnl").vw.setLeft((int)(((1.00 * width))/(double)2 - (views.get("frontpnl").vw.getWidth())/2));

	
}

}
