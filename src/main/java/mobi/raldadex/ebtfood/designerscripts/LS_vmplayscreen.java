/*
 * Centres frontpnl on the screen, then makes lbltopnum's bottom edge meet frontpnl's top, and
 * aligns stimuli's top-left corner with frontpnl.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_vmplayscreen{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.300);
views.get("frontpnl").vw.setLeft((int)(((1.00 * width))/(double)2 - (views.get("frontpnl").vw.getWidth())/2));
views.get("frontpnl").vw.setTop((int)(((1.00 * height))/(double)2 - (views.get("frontpnl").vw.getHeight())/2));
// If the centred panel would start above lbltopnum's bottom, the panel moves down; otherwise
// lbltopnum moves down to touch it. At height 480, a 300-tall panel gets top 90, so a label at 0
// with height 100 pushes the panel to 100.
if (views.get("frontpnl").vw.getTop()<views.get("lbltopnum").vw.getTop()+views.get("lbltopnum").vw.getHeight())
{
    views.get("frontpnl").vw.setTop(views.get("lbltopnum").vw.getTop()+views.get("lbltopnum").vw.getHeight());
}
else
{
    views.get("lbltopnum").vw.setTop(views.get("frontpnl").vw.getTop()-views.get("lbltopnum").vw.getHeight());  
}

views.get("stimuli").vw.setTop((int)(views.get("frontpnl").vw.getTop()));
views.get("stimuli").vw.setLeft((int)(views.get("frontpnl").vw.getLeft()));

	
}


}
