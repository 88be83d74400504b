/*
 * Lays out four image views under the label memorizelbl, as a 2x2 grid of squares in portrait and
 * a single row of squares in landscape. Each method first sets the size of every view. It then
 * chains the lefts and tops off the bounds it has already set, so every getter reads a value
 * written earlier in the same call. memorizelbl's own top and height are only read here, never
 * set.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_fourimages 
{
// Portrait: four square images in a 2x2 grid below the label
public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// The first row starts at memorizelbl's bottom edge, which is its top plus its height.
views.get("imageview1").vw.setTop(views.get("memorizelbl").vw.getHeight() + views.get("memorizelbl").vw.getTop());
views.get("imageview2").vw.setTop(views.get("memorizelbl").vw.getHeight() + views.get("memorizelbl").vw.getTop());
// Each square is half the screen width, so two fill a row. For width 320 each is 160 by 160, at
// lefts 0 and 160.
views.get("imageview1").vw.setHeight((int)(width * 0.5));
views.get("imageview1").vw.setWidth((int)(width * 0.5));
views.get("imageview2").vw.setWidth((int)(width * 0.5));
views.get("imageview2").vw.setHeight((int)(width * 0.5));
views.get("imageview3").vw.setHeight((int)(width * 0.5));
views.get("imageview3").vw.setWidth((int)(width * 0.5));
views.get("imageview4").vw.setWidth((int)(width * 0.5));
views.get("imageview4").vw.setHeight((int)(width * 0.5));
views.get("imageview1").vw.setLeft(0);
views.get("imageview3").vw.setLeft(0);
// This needs imageview1's height, set above, so the second row starts exactly at the first row's
// bottom.
views.get("imageview3").vw.setTop(views.get("imageview1").vw.getHeight() + views.get("imageview1").vw.getTop());
views.get("imageview2").vw.setLeft(views.get("imageview1").vw.getWidth() + views.get("imageview1").vw.getLeft());
views.get("imageview4").vw.setLeft(views.get("imageview3").vw.getWidth() + views.get("imageview3").vw.getLeft());
// imageview4 is stacked under imageview2 rather than under imageview3. Both give the same top only
// because their heights and tops match.
views.get("imageview4").vw.setTop(views.get("imageview2").vw.getHeight() + views.get("imageview2").vw.getTop());
return;
}
// Landscape: four square images in one row, sized to fit the height
public static void LS_480x320_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Four images share the width, but each is capped at the full screen height so a square never
// exceeds it. For width 480 and height 320 the side is 120. For width 800 and height 150 the side
// is first 200 and then capped to 150.
String _imagewidth = BA.NumberToString(width * 1.0 / 4.0);
if (Double.parseDouble(_imagewidth) > height * 1.0) { 
_imagewidth = BA.NumberToString(height * 1.0);
 }
// All four images share one top, directly under memorizelbl.
views.get("imageview1").vw.setTop(views.get("memorizelbl").vw.getHeight() + views.get("memorizelbl").vw.getTop());
views.get("imageview2").vw.setTop(views.get("memorizelbl").vw.getHeight() + views.get("memorizelbl").vw.getTop());
views.get("imageview3").vw.setTop(views.get("memorizelbl").vw.getHeight() + views.get("memorizelbl").vw.getTop());
views.get("imageview4").vw.setTop(views.get("memorizelbl").vw.getHeight() + views.get("memorizelbl").vw.getTop());
views.get("imageview1").vw.setHeight((int)(Double.parseDouble(_imagewidth)));
views.get("imageview1").vw.setWidth((int)(Double.parseDouble(_imagewidth)));
views.get("imageview2").vw.setWidth((int)(Double.parseDouble(_imagewidth)));
views.get("imageview2").vw.setHeight((int)(Double.parseDouble(_imagewidth)));
views.get("imageview3").vw.setHeight((int)(Double.parseDouble(_imagewidth)));
views.get("imageview3").vw.setWidth((int)(Double.parseDouble(_imagewidth)));
views.get("imageview4").vw.setWidth((int)(Double.parseDouble(_imagewidth)));
views.get("imageview4").vw.setHeight((int)(Double.parseDouble(_imagewidth)));
views.get("imageview1").vw.setLeft(0);
// Each left is the right edge of the previous image, so the lefts must be set in order from 1 to
// 4. With side 120 they are 0, 120, 240 and 360.
views.get("imageview2").vw.setLeft(views.get("imageview1").vw.getWidth() + views.get("imageview1").vw.getLeft());
views.get("imageview3").vw.setLeft(views.get("imageview2").vw.getWidth() + views.get("imageview2").vw.getLeft());
views.get("imageview4").vw.setLeft(views.get("imageview3").vw.getWidth() + views.get("imageview3").vw.getLeft());
return;
}
}
