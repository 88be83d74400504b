/*
 * Places seven square icons, imageview1 to imageview7, each with a label of the same width beneath
 * it. The result is a grid of three columns: imageview1, imageview4 and imageview7 on the left,
 * imageview2 and imageview5 in the middle, and imageview3 and imageview6 on the right. Every icon
 * copies imageview1's width, and each label's top is its icon's bottom plus 2*scale. Icons in
 * later rows start 2*scale below a label from the row above. Because each top reads a label top
 * set a few lines earlier, the order of the setter calls carries the layout. The tops and lefts of
 * imageview1 and imageview2 and the label heights come from the existing layout and are only read.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_games 
{
// Lays out the game icons as a grid with a label under each icon
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("imageview1").vw.setWidth((int)(1.0 * width / 3.0 - scale * 20.0));
views.get("imageview1").vw.setHeight(views.get("imageview1").vw.getWidth());
// The middle column starts one icon width plus a 20*scale gap to the right of imageview1. With
// imageview1 at left 0 this gives 106.
views.get("imageview2").vw.setLeft((int)(views.get("imageview1").vw.getWidth() + views.get("imageview1").vw.getLeft() + scale * 20.0));
views.get("imageview2").vw.setWidth(views.get("imageview1").vw.getWidth());
views.get("imageview2").vw.setHeight(views.get("imageview1").vw.getWidth());
// imageview5 shares the middle column with imageview2 and is placed on a later row below.
views.get("imageview5").vw.setLeft((int)(views.get("imageview1").vw.getWidth() + views.get("imageview1").vw.getLeft() + scale * 20.0));
views.get("imageview5").vw.setWidth(views.get("imageview1").vw.getWidth());
views.get("imageview5").vw.setHeight(views.get("imageview1").vw.getWidth());
views.get("label5").vw.setLeft(views.get("imageview5").vw.getLeft());
views.get("label5").vw.setWidth(views.get("imageview1").vw.getWidth());
// This reads imageview5's left, set at the line above, and puts the right column at 106 + 86 + 20
// = 212 in the example.
views.get("imageview6").vw.setLeft((int)(views.get("imageview5").vw.getWidth() + views.get("imageview5").vw.getLeft() + scale * 20.0));
views.get("imageview6").vw.setWidth(views.get("imageview1").vw.getWidth());
views.get("imageview6").vw.setHeight(views.get("imageview1").vw.getWidth());
views.get("label6").vw.setLeft(views.get("imageview6").vw.getLeft());
views.get("label6").vw.setWidth(views.get("imageview1").vw.getWidth());
// This needs imageview2's left already set, so it comes after the middle-column lines. It gives
// 212 as well, matching imageview6.
views.get("imageview3").vw.setLeft((int)(views.get("imageview2").vw.getWidth() + views.get("imageview2").vw.getLeft() + scale * 20.0));
views.get("imageview3").vw.setWidth(views.get("imageview1").vw.getWidth());
views.get("imageview3").vw.setHeight(views.get("imageview1").vw.getWidth());
views.get("label3").vw.setLeft(views.get("imageview3").vw.getLeft());
views.get("label3").vw.setWidth(views.get("imageview1").vw.getWidth());
// imageview4 and imageview7 reuse imageview1's left, forming the left column.
views.get("imageview4").vw.setLeft(views.get("imageview1").vw.getLeft());
views.get("imageview4").vw.setWidth(views.get("imageview1").vw.getWidth());
views.get("imageview4").vw.setHeight(views.get("imageview1").vw.getWidth());
views.get("label4").vw.setLeft(views.get("imageview4").vw.getLeft());
views.get("label4").vw.setWidth(views.get("imageview1").vw.getWidth());
views.get("imageview7").vw.setLeft(views.get("imageview1").vw.getLeft());
views.get("imageview7").vw.setWidth(views.get("imageview1").vw.getWidth());
views.get("imageview7").vw.setHeight(views.get("imageview1").vw.getWidth());
views.get("label7").vw.setLeft(views.get("imageview7").vw.getLeft());
views.get("label7").vw.setWidth(views.get("imageview1").vw.getWidth());
// label1 and label2 share a top because both sit under imageview1's bottom. This assumes
// imageview2 shares imageview1's top.
views.get("label1").vw.setTop((int)(views.get("imageview1").vw.getHeight() + views.get("imageview1").vw.getTop() + scale * 2.0));
views.get("label2").vw.setTop((int)(views.get("imageview1").vw.getHeight() + views.get("imageview1").vw.getTop() + scale * 2.0));
views.get("label1").vw.setLeft(views.get("imageview1").vw.getLeft());
views.get("label2").vw.setLeft(views.get("imageview2").vw.getLeft());
views.get("label1").vw.setWidth(views.get("imageview1").vw.getWidth());
views.get("label2").vw.setWidth(views.get("imageview2").vw.getWidth());
// The right column's first icon is aligned with imageview2's top, which comes from the layout.
views.get("imageview3").vw.setTop(views.get("imageview2").vw.getTop());
views.get("imageview5").vw.setTop((int)(views.get("label2").vw.getHeight() + views.get("label2").vw.getTop() + scale * 2.0));
views.get("label3").vw.setTop((int)(views.get("imageview3").vw.getHeight() + views.get("imageview3").vw.getTop() + scale * 2.0));
views.get("label5").vw.setTop((int)(views.get("imageview5").vw.getHeight() + views.get("imageview5").vw.getTop() + scale * 2.0));
// imageview4 and imageview6 both start 2*scale below label3, whose top was set on the line above.
views.get("imageview4").vw.setTop((int)(views.get("label3").vw.getHeight() + views.get("label3").vw.getTop() + scale * 2.0));
views.get("imageview6").vw.setTop((int)(views.get("label3").vw.getHeight() + views.get("label3").vw.getTop() + scale * 2.0));
views.get("label4").vw.setTop((int)(views.get("imageview4").vw.getHeight() + views.get("imageview4").vw.getTop() + scale * 2.0));
views.get("label6").vw.setTop((int)(views.get("imageview6").vw.getHeight() + views.get("imageview6").vw.getTop() + scale * 2.0));
views.get("imageview7").vw.setTop((int)(views.get("label4").vw.getHeight() + views.get("label4").vw.getTop() + scale * 2.0));
views.get("label7").vw.setTop((int)(views.get("imageview7").vw.getHeight() + views.get("imageview7").vw.getTop() + scale * 2.0));
return;
}
}
