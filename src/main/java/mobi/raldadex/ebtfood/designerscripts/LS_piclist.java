/*
 * Arranges nine image views as a square-celled picture grid beneath "memorizelbl", in two
 * variants: three-by-three, and five over four. Each variant computes a cell side from the width
 * and another from the height, and keeps the smaller one. It then either centres the grid
 * horizontally or pins it at a 5*scale left margin. Each cell's left is taken from its neighbour's
 * left plus width plus 5*scale, and each lower row starts 1*scale below the row above, so the
 * views must be set in the order written.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_piclist {
	
	
/**
 * Three-by-three variant. tmpH is the side that fits three rows into the height less 80*scale, and
 * tmpW the side that fits three columns into the width less 20*scale. If the height limits, tmpW
 * is replaced by tmpH and tmpLeft centres the three columns with their 5*scale gaps. Otherwise the
 * width limits and the grid starts at 5*scale. Rows are sized from the fixed 80*scale reserve, not
 * from the label's actual bottom.
 */
public static void LS_320x480_1 (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
	LayoutBuilder.setScaleRate(0.3); //set the image scaling rate based on your design (image size) and supported resolutions
	views.get("memorizelbl").vw.setWidth((int)(1*width));
		String tmpH = BA.NumberToString((1.0 * height - (80.0 * scale)) / 3.0);
		String tmpW = BA.NumberToString((1.0 * width - (20.0 * scale)) / 3.0);
		String tmpLeft = BA.NumberToString((1.0 * width - ((Double.parseDouble(tmpH) + (5.0 * scale))* 3.0)) / 2.0);
		// With scale 1, a 320x480 screen gives tmpH 133.33 and tmpW 100, so cells are 100 at lefts
		// 5, 110 and 215. An 800x480 screen gives tmpH 133.33, below tmpW 260, so cells are 133
		// and tmpLeft (800 - 138.33*3)/2 = 192.5 truncates to 192, putting the columns at 192, 330
		// and 468.
		if (Double.parseDouble(tmpH) < Double.parseDouble(tmpW)) tmpW = tmpH;
		else tmpLeft = BA.NumberToString(5.0*scale);
		// The first row sits directly under the label with no gap.
		views.get("imageview1").vw.setTop((int)(views.get("memorizelbl").vw.getTop() + views.get("memorizelbl").vw.getHeight()));
		views.get("imageview1").vw.setLeft((int)(Double.parseDouble(tmpLeft)));
		views.get("imageview1").vw.setWidth((int)Double.parseDouble(tmpW));
		views.get("imageview1").vw.setHeight((int)Double.parseDouble(tmpW));
		views.get("imageview2").vw.setLeft((int)(views.get("imageview1").vw.getLeft() + views.get("imageview1").vw.getWidth() + (5.0 * scale)));
		views.get("imageview2").vw.setWidth((int)Double.parseDouble(tmpW));
		views.get("imageview2").vw.setHeight((int)Double.parseDouble(tmpW));
		views.get("imageview2").vw.setTop((int)(views.get("memorizelbl").vw.getTop() + views.get("memorizelbl").vw.getHeight()));
		views.get("imageview3").vw.setLeft((int)(views.get("imageview2").vw.getLeft() + views.get("imageview2").vw.getWidth() + (5.0 * scale)));
		views.get("imageview3").vw.setWidth((int)Double.parseDouble(tmpW));
		views.get("imageview3").vw.setHeight((int)Double.parseDouble(tmpW));
		views.get("imageview3").vw.setTop((int)(views.get("memorizelbl").vw.getTop() + views.get("memorizelbl").vw.getHeight()));
		views.get("imageview4").vw.setLeft((int)(Double.parseDouble(tmpLeft)));
		views.get("imageview4").vw.setWidth((int)Double.parseDouble(tmpW));
		views.get("imageview4").vw.setHeight((int)Double.parseDouble(tmpW));
		// The second row starts 1*scale below the first. imageview5 and imageview6 reuse
		// imageview1's bottom, so all three cells in the row share a top.
		views.get("imageview4").vw.setTop((int)(views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight() + (1.0 * scale)));
		views.get("imageview5").vw.setLeft((int)(views.get("imageview4").vw.getLeft() + views.get("imageview4").vw.getWidth() + (5.0 * scale)));
		views.get("imageview5").vw.setWidth((int)Double.parseDouble(tmpW));
		views.get("imageview5").vw.setHeight((int)Double.parseDouble(tmpW));
		views.get("imageview5").vw.setTop((int)(views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight() + (1.0 * scale)));
		views.get("imageview6").vw.setLeft((int)(views.get("imageview5").vw.getLeft() + views.get("imageview5").vw.getWidth() + (5.0 * scale)));
		views.get("imageview6").vw.setWidth((int)Double.parseDouble(tmpW));
		views.get("imageview6").vw.setHeight((int)Double.parseDouble(tmpW));
		views.get("imageview6").vw.setTop((int)(views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight() + (1.0 * scale)));
		views.get("imageview7").vw.setLeft((int)(Double.parseDouble(tmpLeft)));
		views.get("imageview7").vw.setWidth((int)Double.parseDouble(tmpW));
		views.get("imageview7").vw.setHeight((int)Double.parseDouble(tmpW));
		// The third row hangs off imageview4's bottom in the same way.
		views.get("imageview7").vw.setTop((int)(views.get("imageview4").vw.getTop() + views.get("imageview4").vw.getHeight() + (1.0 * scale)));
		views.get("imageview8").vw.setLeft((int)(views.get("imageview7").vw.getLeft() + views.get("imageview7").vw.getWidth() + (5.0 * scale)));
		views.get("imageview8").vw.setWidth((int)Double.parseDouble(tmpW));
		views.get("imageview8").vw.setHeight((int)Double.parseDouble(tmpW));
		views.get("imageview8").vw.setTop((int)(views.get("imageview4").vw.getTop() + views.get("imageview4").vw.getHeight() + (1.0 * scale)));
		views.get("imageview9").vw.setLeft((int)(views.get("imageview8").vw.getLeft() + views.get("imageview8").vw.getWidth() + (5.0 * scale)));
		views.get("imageview9").vw.setWidth((int)Double.parseDouble(tmpW));
		views.get("imageview9").vw.setHeight((int)Double.parseDouble(tmpW));
		views.get("imageview9").vw.setTop((int)(views.get("imageview4").vw.getTop() + views.get("imageview4").vw.getHeight() + (1.0 * scale)));
	
}


/**
 * Five-over-four variant. tmpW is the side for five columns in the width less 30*scale, and tmpH
 * the side for two rows in the space under the label. If the width limits, tmpH is overwritten
 * with tmpW and tmpLeft centres the five columns. Otherwise the height limits and the grid starts
 * at 5*scale. From here on tmpH holds the cell side, whichever way the test went.
 */
public static void LS_480x320_1 (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
	LayoutBuilder.setScaleRate(0.3); //set the image scaling rate based on your design (image size) and supported resolutions
	views.get("memorizelbl").vw.setWidth((int)(1*width));
	String tmpW = BA.NumberToString(((1.0 * width) - (30.0 * scale)) / 5.0);
	String tmpH = BA.NumberToString((1.0 * height - (views.get("memorizelbl").vw.getTop() + views.get("memorizelbl").vw.getHeight())) / 2.0);
	String tmpLeft = BA.NumberToString((1.0 * width - ((Double.parseDouble(tmpW) + (5.0 * scale))* 5.0)) / 2.0);
	// With scale 1, a 480x320 screen with the label ending at 40 gives tmpW 90 and tmpH 140. So
	// cells are 90, tmpLeft (480 - 95*5)/2 = 2.5 truncates to 2, and the first-row lefts are 2,
	// 97, 192, 287 and 382.
	if (Double.parseDouble(tmpW) < Double.parseDouble(tmpH)) tmpH = tmpW;
	else tmpLeft = BA.NumberToString(5.0*scale);
	views.get("imageview1").vw.setTop((int)(views.get("memorizelbl").vw.getTop() + views.get("memorizelbl").vw.getHeight()));
	views.get("imageview1").vw.setLeft((int)(Double.parseDouble(tmpLeft)));
	views.get("imageview1").vw.setWidth((int)Double.parseDouble(tmpH));
	views.get("imageview1").vw.setHeight((int)Double.parseDouble(tmpH));
	views.get("imageview2").vw.setLeft((int)(views.get("imageview1").vw.getLeft() + views.get("imageview1").vw.getWidth() + (5.0 * scale)));
	views.get("imageview2").vw.setWidth((int)Double.parseDouble(tmpH));
	views.get("imageview2").vw.setHeight((int)Double.parseDouble(tmpH));
	views.get("imageview2").vw.setTop((int)(views.get("memorizelbl").vw.getTop() + views.get("memorizelbl").vw.getHeight()));
	views.get("imageview3").vw.setLeft((int)(views.get("imageview2").vw.getLeft() + views.get("imageview2").vw.getWidth() + (5.0 * scale)));
	views.get("imageview3").vw.setWidth((int)Double.parseDouble(tmpH));
	views.get("imageview3").vw.setHeight((int)Double.parseDouble(tmpH));
	views.get("imageview3").vw.setTop((int)(views.get("memorizelbl").vw.getTop() + views.get("memorizelbl").vw.getHeight()));
	views.get("imageview4").vw.setLeft((int)(views.get("imageview3").vw.getLeft() + views.get("imageview3").vw.getWidth() + (5.0 * scale)));
	views.get("imageview4").vw.setWidth((int)Double.parseDouble(tmpH));
	views.get("imageview4").vw.setHeight((int)Double.parseDouble(tmpH));
	views.get("imageview4").vw.setTop((int)(views.get("memorizelbl").vw.getTop() + views.get("memorizelbl").vw.getHeight()));
	views.get("imageview5").vw.setLeft((int)(views.get("imageview4").vw.getLeft() + views.get("imageview4").vw.getWidth() + (5.0 * scale)));
	views.get("imageview5").vw.setWidth((int)Double.parseDouble(tmpH));
	views.get("imageview5").vw.setHeight((int)Double.parseDouble(tmpH));
	// imageview5 copies imageview4's top, which equals the label bottom like the rest of the first
	// row.
	views.get("imageview5").vw.setTop(views.get("imageview4").vw.getTop());
	// The four second-row cells start half a cell plus 5*scale from the left edge, whatever
	// tmpLeft is, so they sit staggered under the first row. In the example above they start at 45
	// + 5 = 50, then 145, 240 and 335.
	views.get("imageview6").vw.setLeft((int)(Double.parseDouble(tmpH)/ 2.0 + (5.0 * scale)));
	views.get("imageview6").vw.setWidth((int)Double.parseDouble(tmpH));
	views.get("imageview6").vw.setHeight((int)Double.parseDouble(tmpH));
	// Each second-row top comes from a different first-row cell (imageview2, 3 and 4). All
	// first-row tops are equal, so the second row lines up 1*scale below the first.
	views.get("imageview6").vw.setTop((int)(views.get("imageview2").vw.getTop() + views.get("imageview2").vw.getHeight() + (1.0 * scale)));
	views.get("imageview7").vw.setLeft((int)(views.get("imageview6").vw.getLeft() + views.get("imageview6").vw.getWidth() + (5.0 * scale)));
	views.get("imageview7").vw.setWidth((int)Double.parseDouble(tmpH));
	views.get("imageview7").vw.setHeight((int)Double.parseDouble(tmpH));
	views.get("imageview7").vw.setTop((int)(views.get("imageview3").vw.getTop() + views.get("imageview3").vw.getHeight() + (1.0 * scale)));
	views.get("imageview8").vw.setLeft((int)(views.get("imageview7").vw.getLeft() + views.get("imageview7").vw.getWidth() + (5.0 * scale)));
	views.get("imageview8").vw.setWidth((int)Double.parseDouble(tmpH));
	views.get("imageview8").vw.setHeight((int)Double.parseDouble(tmpH));
	views.get("imageview8").vw.setTop((int)(views.get("imageview4").vw.getTop() + views.get("imageview4").vw.getHeight() + (1.0 * scale)));
	views.get("imageview9").vw.setLeft((int)(views.get("imageview8").vw.getLeft() + views.get("imageview8").vw.getWidth() + (5.0 * scale)));
	views.get("imageview9").vw.setWidth((int)Double.parseDouble(tmpH));
	views.get("imageview9").vw.setHeight((int)Double.parseDouble(tmpH));
	views.get("imageview9").vw.setTop((int)(views.get("imageview4").vw.getTop() + views.get("imageview4").vw.getHeight() + (1.0 * scale)));

	}
}
