/*
 * Sizes and places the views of a play screen, one method per screen variant. Each method looks
 * views up by name, sets the size or position of the wrapped view, and reads back values that
 * earlier statements set, so statement order matters. Every name used must be in the map, because
 * a missing key yields null and the .vw access then throws.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_triviaplayscreen{

/**
 * Portrait variant: a bottom row of four square cells, stimuli filling the height above that row,
 * and frontpnl centred. The scale argument is not read.
 */
public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.300);
// Each cell is a quarter of the width, truncated to int. Width 320 gives 80 by 80 cells, and width
// 321 still gives 80, which leaves one pixel free at the right.
views.get("btndicematch").vw.setWidth((int)((0.25 * width)));
views.get("btndicematch").vw.setHeight((int)(Double.parseDouble("" + ((0.250 * width)))));
views.get("btncardmatch").vw.setWidth((int)((0.25 * width)));
views.get("btncardmatch").vw.setHeight((int)(Double.parseDouble("" + ((0.250 * width)))));
views.get("btncarmatch").vw.setHeight((int)(Double.parseDouble("" + ((0.250 * width)))));
views.get("btncarmatch").vw.setWidth((int)((0.25 * width)));
views.get("btnpeoplematch").vw.setHeight((int)(Double.parseDouble("" + ((0.250 * width)))));
views.get("btnpeoplematch").vw.setWidth((int)((0.25 * width)));
// Bottom-aligned: at height 480, a button 80 tall gets top 400.
views.get("btndicematch").vw.setTop((int)((1.00 * height) - views.get("btndicematch").vw.getHeight()));
views.get("btndicematch").vw.setLeft((int)(0));
// Each left chains off the previous cell, giving 0, 80, 160 and 240, so each statement must follow
// the one before it.
views.get("btncardmatch").vw.setLeft((int)(views.get("btndicematch").vw.getLeft() + views.get("btndicematch").vw.getWidth()));
views.get("btncardmatch").vw.setTop((int)((1.00 * height) - views.get("btncardmatch").vw.getHeight()));
views.get("btncarmatch").vw.setLeft((int)(views.get("btncardmatch").vw.getLeft() + views.get("btncardmatch").vw.getWidth()));
views.get("btncarmatch").vw.setTop((int)((1.00 * height) - views.get("btncarmatch").vw.getHeight()));
views.get("btnpeoplematch").vw.setLeft((int)(views.get("btncarmatch").vw.getLeft() + views.get("btncarmatch").vw.getWidth()));
views.get("btnpeoplematch").vw.setTop((int)((1.00 * height) - views.get("btnpeoplematch").vw.getHeight()));
// The answer labels repeat the button grid, so each label sits on the same cell as the button in
// its column.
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
// Stimuli takes the height above the answer row, 480 - 80 = 400, and the two number labels split
// it into 200-pixel halves.
views.get("stimuli").vw.setHeight((int)((1.00 * height) - views.get("lblanswer1").vw.getHeight()));
views.get("stimuli").vw.setWidth((int)((1.00 * width)));
views.get("lbltopnum").vw.setWidth((int)((1.00 * width)));
views.get("lblbottomnum").vw.setWidth((int)((1.00 * width)));
views.get("lbltopnum").vw.setHeight((int)((views.get("stimuli").vw.getHeight())/(double)2));
views.get("lblbottomnum").vw.setTop((int)((views.get("stimuli").vw.getHeight())/(double)2));
views.get("lblbottomnum").vw.setHeight((int)((views.get("stimuli").vw.getHeight())/(double)2));
// Stimuli height already equals that space, so this centring yields top 0. For an odd height such
// as 401, 200.5 minus the int half 200 gives 0.5, which the cast turns into 0.
views.get("stimuli").vw.setTop((int)(((((1.00 * height) - views.get("lblanswer1").vw.getHeight()))/(double)2) - ((views.get("stimuli").vw.getHeight())/2)));
views.get("stimuli").vw.setLeft((int)(((1.00 * width))/(double)2 - (views.get("stimuli").vw.getWidth())/2));
// Centred against the stimuli height measured from 0, not against the screen: a 100-tall frontpnl
// in a 400-tall stimuli gets top 150.
views.get("frontpnl").vw.setTop((int)(((views.get("stimuli").vw.getHeight())/(double)2 - (views.get("frontpnl").vw.getHeight())/2)));
views.get("frontpnl").vw.setLeft((int)(((1.00 * width))/(double)2 - (views.get("frontpnl").vw.getWidth())/2));

	
}

/**
 * Landscape variant. It never sizes lblanswer1, so the stimuli height depends on that label's
 * height as it stood before the call.
 */
public static void LS_480x320_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.300);
views.get("stimuli").vw.setWidth((int)((1.00 * width)));
views.get("lbltopnum").vw.setWidth((int)((1.00 * width)));
views.get("lblbottomnum").vw.setWidth((int)((1.00 * width)));
// Provisional: these tops and lefts are set again once the stimuli height has been reset below,
// and only those later values remain.
views.get("stimuli").vw.setTop((int)(((1.00 * height))/(double)2 - (views.get("stimuli").vw.getHeight())/2));
views.get("stimuli").vw.setLeft((int)(((1.00 * width))/(double)2 - (views.get("stimuli").vw.getWidth())/2));
views.get("frontpnl").vw.setTop((int)(((1.00 * height))/(double)2 - (views.get("frontpnl").vw.getHeight())/2));
views.get("frontpnl").vw.setLeft((int)(((1.00 * width))/(double)2 - (views.get("frontpnl").vw.getWidth())/2));
// At height 320 with a 60-tall lblanswer1, stimuli becomes 260 tall, each number label 130, and
// the recentred stimuli top 130 - 130 = 0.
views.get("stimuli").vw.setHeight((int)((1.00 * height) - views.get("lblanswer1").vw.getHeight()));
views.get("stimuli").vw.setWidth((int)((1.00 * width)));
views.get("lbltopnum").vw.setWidth((int)((1.00 * width)));
views.get("lblbottomnum").vw.setWidth((int)((1.00 * width)));
views.get("lbltopnum").vw.setHeight((int)((views.get("stimuli").vw.getHeight())/(double)2));
views.get("lblbottomnum").vw.setTop((int)((views.get("stimuli").vw.getHeight())/(double)2));
views.get("lblbottomnum").vw.setHeight((int)((views.get("stimuli").vw.getHeight())/(double)2));
views.get("stimuli").vw.setTop((int)(((((1.00 * height) - views.get("lblanswer1").vw.getHeight()))/(double)2) - ((views.get("stimuli").vw.getHeight())/2)));
views.get("stimuli").vw.setLeft((int)(((1.00 * width))/(double)2 - (views.get("stimuli").vw.getWidth())/2));
views.get("frontpnl").vw.setTop((int)(((views.get("stimuli").vw.getHeight())/(double)2 - (views.get("frontpnl").vw.getHeight())/2)));
views.get("frontpnl").vw.setLeft((int)(((1.00 * width))/(double)2 - (views.get("frontpnl").vw.getWidth())/2));

	
}

}
