/*
 * Centres a stimulus area at fixed offsets from the screen middle, stacks two number labels, and
 * fills the space below the front panel with a two-by-two grid. Each grid cell holds a button and
 * an answer label with the same bounds. The column width, first-row top and row height are
 * computed once from the front panel's bottom and reused for every cell, so the panel must be
 * placed first. Answers 1 and 3 form the top row, and answers 2 and 4 the bottom row.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_multiplechoice {
	
	
public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
	
	LayoutBuilder.setScaleRate(0.3); //set the image scaling rate based on your design (image size) and supported resolutions
	views.get("stimuli").vw.setTop((int)(height/2.0*1.0d - (95.0*scale)));
	views.get("stimuli").vw.setLeft((int)(width/2.0*1.0d - (160.0*scale)));
	// The panel takes the stimulus height here. rowtop below reads the panel's bottom, so this
	// line must stay before it.
	views.get("frontpnl").vw.setHeight(views.get("stimuli").vw.getHeight());
	views.get("frontpnl").vw.setTop((int)(height/2.0*1.0d - (95.0*scale)));
	views.get("frontpnl").vw.setLeft((int)(width/2.0*1.0d - (95.0*scale)));
	views.get("lblbottomnum").vw.setTop((int)(views.get("lbltopnum").vw.getTop() + views.get("lbltopnum").vw.getHeight() ));
	String colwidth = BA.NumberToString((1.0d * width/2.0d));
	String rowtop = BA.NumberToString((views.get("frontpnl").vw.getTop() + views.get("frontpnl").vw.getHeight()));
	// Rows split the space under the panel evenly. Height 800, panel top 305 and height 190 give
	// rowtop 495 and rowheight 152.5, so cells are 152 high and the second row starts at
	// (int)647.5 = 647.
	String rowheight = BA.NumberToString(((1.0d * height - Double.parseDouble(rowtop)) / 2.0d));
	// btndicematch and lblanswer1 keep whatever left they already have; only the other three cells
	// set a left, at 0 or colwidth.
	views.get("btndicematch").vw.setWidth((int)(Double.parseDouble(colwidth)));
	views.get("btndicematch").vw.setHeight((int)(Double.parseDouble(rowheight)));
	views.get("btndicematch").vw.setTop((int)(Double.parseDouble(rowtop)));
	views.get("lblanswer1").vw.setWidth((int)(Double.parseDouble(colwidth)));
	views.get("lblanswer1").vw.setHeight((int)(Double.parseDouble(rowheight)));
	views.get("lblanswer1").vw.setTop((int)(Double.parseDouble(rowtop)));
	views.get("btncardmatch").vw.setLeft((int)0);
	views.get("btncardmatch").vw.setWidth((int)(Double.parseDouble(colwidth)));
	views.get("btncardmatch").vw.setHeight((int)(Double.parseDouble(rowheight)));
	views.get("btncardmatch").vw.setTop((int)(Double.parseDouble(rowtop) + Double.parseDouble(rowheight)));
	views.get("lblanswer2").vw.setLeft((int)0);
	views.get("lblanswer2").vw.setWidth((int)(Double.parseDouble(colwidth)));
	views.get("lblanswer2").vw.setHeight((int)(Double.parseDouble(rowheight)));
	views.get("lblanswer2").vw.setTop((int)(Double.parseDouble(rowtop) + Double.parseDouble(rowheight)));
	// The right column starts at half the width, so on a 480-wide screen it starts at 240, and
	// each cell there is also 240 wide.
	views.get("btncarmatch").vw.setLeft((int)(Double.parseDouble(colwidth)));
	views.get("btncarmatch").vw.setWidth((int)(Double.parseDouble(colwidth)));
	views.get("btncarmatch").vw.setHeight((int)(Double.parseDouble(rowheight)));
	views.get("btncarmatch").vw.setTop((int)(Double.parseDouble(rowtop)));
	views.get("lblanswer3").vw.setLeft((int)(Double.parseDouble(colwidth)));
	views.get("lblanswer3").vw.setWidth((int)(Double.parseDouble(colwidth)));
	views.get("lblanswer3").vw.setHeight((int)(Double.parseDouble(rowheight)));
	views.get("lblanswer3").vw.setTop((int)(Double.parseDouble(rowtop)));
	views.get("btnpeoplematch").vw.setLeft((int)(Double.parseDouble(colwidth)));
	views.get("btnpeoplematch").vw.setWidth((int)(Double.parseDouble(colwidth)));
	views.get("btnpeoplematch").vw.setHeight((int)(Double.parseDouble(rowheight)));
	views.get("btnpeoplematch").vw.setTop((int)(Double.parseDouble(rowtop) + Double.parseDouble(rowheight)));
	views.get("lblanswer4").vw.setLeft((int)(Double.parseDouble(colwidth)));
	views.get("lblanswer4").vw.setWidth((int)(Double.parseDouble(colwidth)));
	views.get("lblanswer4").vw.setHeight((int)(Double.parseDouble(rowheight)));
	views.get("lblanswer4").vw.setTop((int)(Double.parseDouble(rowtop) + Double.parseDouble(rowheight)));
}
}
