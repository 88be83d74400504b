/*
 * Builds a top bar: button1 spans the full width, an image sits at each end at 85% of the bar's
 * height, and a half-height label is pinned to the bottom of each image. currentscore follows
 * imgscore on the left and sequencecount follows imgtime on the right. Both copy the left and
 * width of their image, so each image's size must be set before its label. The tops of imgscore
 * and imgtime and their widths come from the layout and are only read.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_memoryspanplayscreen 
{
// Top bar with score on the left and sequence count on the right
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("sequencecount").vw.setLeft((int)(1.0 * width - 105.0 * scale));
views.get("button1").vw.setLeft(0);
views.get("button1").vw.setWidth((int)(1.0 * width));
// With scale 1 the bar is 100 tall and each image is (int)(100 * 0.85) = 85.
views.get("button1").vw.setHeight((int)(100.0 * scale));
views.get("imgscore").vw.setLeft((int)(10.0 * scale));
views.get("imgscore").vw.setHeight((int)(views.get("button1").vw.getHeight() * 0.85));
views.get("imgtime").vw.setHeight((int)(views.get("button1").vw.getHeight() * 0.85));
// imgtime is inset from the right edge by the same distance as its top offset. For example, a top
// of 5 and a width of 85 on a 480-wide screen give a left of 390.
views.get("imgtime").vw.setLeft((int)(1.0 * width - views.get("imgtime").vw.getTop() - views.get("imgtime").vw.getWidth()));
// The label is half the image's height, 42 for an 85-tall image. Its top is the image's top plus
// 85 - 42 = 43, so it covers the image's lower half.
views.get("currentscore").vw.setHeight((int)(views.get("imgscore").vw.getHeight() / 2.0));
views.get("currentscore").vw.setTop(views.get("imgscore").vw.getTop() + views.get("imgscore").vw.getHeight() - views.get("currentscore").vw.getHeight());
views.get("currentscore").vw.setWidth(views.get("imgscore").vw.getWidth());
views.get("currentscore").vw.setLeft(views.get("imgscore").vw.getLeft());
views.get("sequencecount").vw.setHeight((int)(views.get("imgtime").vw.getHeight() / 2.0));
views.get("sequencecount").vw.setTop(views.get("imgtime").vw.getTop() + views.get("imgtime").vw.getHeight() - views.get("sequencecount").vw.getHeight());
// This left overrides the one set at the start, so the label lines up with imgtime's final left.
views.get("sequencecount").vw.setLeft(views.get("imgtime").vw.getLeft());
views.get("sequencecount").vw.setWidth(views.get("imgtime").vw.getWidth());
return;
}
}
