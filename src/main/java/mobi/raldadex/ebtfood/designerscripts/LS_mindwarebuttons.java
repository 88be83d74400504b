/*
 * Places two buttons side by side with 10*scale outer margins. Each button is half the width less
 * 20*scale, and ratebtn starts 20*scale after "more" ends.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_mindwarebuttons {
	
	
public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
	
	LayoutBuilder.setScaleRate(0.3); //set the image scaling rate based on your design (image size) and supported resolutions
	views.get("more").vw.setLeft((int)(10.0 * scale));
	views.get("more").vw.setWidth((int)(((width*0.5) - (20.0 * scale))));
	views.get("ratebtn").vw.setWidth((int)(((width*0.5) - (20.0 * scale))));
	// Width 400 and scale 1 give "more" from 10 to 190 and ratebtn from 210 to 390, leaving 10 at
	// each side.
	views.get("ratebtn").vw.setLeft((int)(views.get("more").vw.getLeft() + views.get("more").vw.getWidth() + (20.0 * scale)));
}
}
