package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_onebutton {
	
	
/**
 * Scales every view in the layout by the set rate, with no other changes.
 */
public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
	
	LayoutBuilder.setScaleRate(0.3); //set the image scaling rate based on your design (image size) and supported resolutions
	LayoutBuilder.scaleAll(views);
}
}
