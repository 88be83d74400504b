/*
 * Scales every view with LayoutBuilder.scaleAll, then centers the continue button horizontally.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_howto 
{
// Scales all views and centers the continue button horizontally
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// The width is read after scaling, so the centering uses the scaled size. getWidth()/2 is integer
// division. For width 320 and a 100-wide button the left is 160 - 50 = 110.
views.get("continuebutton").vw.setLeft((int)(0.5 * width - views.get("continuebutton").vw.getWidth() / 2));
return;
}
}
