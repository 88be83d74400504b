/*
 * Centers the views stimuli and frontpnl on the screen and places two buttons, each a quarter of
 * the screen wide, along the bottom edge, with matchbtn in the bottom-right corner. Sizes are read
 * from the layout, except the button widths set here, so centering uses whatever width and height
 * each view already has.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_memracerplayscreen 
{
// Centers the stimulus and front panel; match buttons sit at the bottom corners
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// The view's half height is integer division. For height 800 and a 200-tall view the top is 400 -
// 100 = 300.
views.get("stimuli").vw.setTop((int)(height * 1.0 / 2.0 - views.get("stimuli").vw.getHeight() / 2));
views.get("stimuli").vw.setLeft((int)(width * 1.0 / 2.0 - views.get("stimuli").vw.getWidth() / 2));
views.get("frontpnl").vw.setTop((int)(height * 1.0 / 2.0 - views.get("frontpnl").vw.getHeight() / 2));
views.get("frontpnl").vw.setLeft((int)(width * 1.0 / 2.0 - views.get("frontpnl").vw.getWidth() / 2));
views.get("nomatchbtn").vw.setWidth((int)(width * 0.25));
views.get("matchbtn").vw.setWidth((int)(width * 0.25));
// Each button's bottom edge meets the screen bottom, using the button's height from the layout.
views.get("matchbtn").vw.setTop((int)(height * 1.0 - views.get("matchbtn").vw.getHeight()));
views.get("nomatchbtn").vw.setTop((int)(height * 1.0 - views.get("nomatchbtn").vw.getHeight()));
// This must follow the width setter above. For width 480 the button is 120 wide at left 360.
// nomatchbtn keeps its left from the layout.
views.get("matchbtn").vw.setLeft((int)(width * 1.0 - views.get("matchbtn").vw.getWidth()));
return;
}
}
