/*
 * Gives four labels 30% of the screen height each and stacks them below lbltopnum with panel1
 * between. lbloperator and lblbottomnum share one row, then panel1 follows, then lblanswer. Each
 * top reads a height or top set earlier, so the order matters. lbltopnum's top and panel1's height
 * come from the layout.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_mathstar2 
{
// Stacks the problem rows vertically, each a share of the screen height
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// For height 480 each label is 144 tall. Three label rows then use 432 pixels, before panel1's
// height is added.
views.get("lbltopnum").vw.setHeight((int)(height * 0.3));
views.get("lbloperator").vw.setHeight((int)(height * 0.3));
views.get("lblbottomnum").vw.setHeight((int)(height * 0.3));
views.get("lblanswer").vw.setHeight((int)(height * 0.3));
views.get("lblbottomnum").vw.setTop(views.get("lbltopnum").vw.getHeight() + views.get("lbltopnum").vw.getTop());
views.get("lbloperator").vw.setTop(views.get("lbltopnum").vw.getHeight() + views.get("lbltopnum").vw.getTop());
// panel1 starts at lblbottomnum's bottom, and lblanswer then follows panel1's bottom.
views.get("panel1").vw.setTop(views.get("lblbottomnum").vw.getHeight() + views.get("lblbottomnum").vw.getTop());
views.get("lblanswer").vw.setTop(views.get("panel1").vw.getHeight() + views.get("panel1").vw.getTop());
return;
}
}
