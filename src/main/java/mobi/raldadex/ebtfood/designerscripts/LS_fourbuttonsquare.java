/*
 * Positions four views, response1 to response4, for a portrait and a landscape screen: a 2x2 grid
 * in portrait and a single row in landscape. Each method derives a margin and an item size from
 * the screen size and scale. It then sets each view's bounds. The right-hand views are placed back
 * from the right edge by reading widths and lefts already set, so the order of the setter calls
 * matters. Every key must be in views, because a missing one makes get return null and the first
 * call on it throws NullPointerException.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_fourbuttonsquare 
{
// Portrait: four answer buttons arranged in a 2x2 grid
public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// The derived sizes are kept as strings and parsed back with Double.parseDouble at every use. The
// int casts then truncate. With scale 1 the margin is 5.
String _margin = BA.NumberToString(5.0 * scale);
// The space is split into two rows with three half-margins of gap between them. For height 480,
// 480*0.5 - 7.5 = 232.5, so each row is 232 pixels tall.
String _firstitemheight = BA.NumberToString(height * 0.5 - Double.parseDouble(_margin) * 1.5);
// For width 320, 160 - 7.5 = 152.5, so each column is 152 pixels wide.
String _itemwidth = BA.NumberToString(width * 0.5 - Double.parseDouble(_margin) * 1.5);
views.get("response1").vw.setLeft((int)(Double.parseDouble(_margin)));
views.get("response1").vw.setHeight((int)(Double.parseDouble(_firstitemheight)));
views.get("response1").vw.setWidth((int)(Double.parseDouble(_itemwidth)));
views.get("response1").vw.setTop((int)(Double.parseDouble(_margin)));
views.get("response2").vw.setTop((int)(Double.parseDouble(_margin)));
// This line uses the unrounded string value, so 152.5 + 10 = 162.5 and the left is 162.
views.get("response2").vw.setLeft((int)(Double.parseDouble(_itemwidth) + Double.parseDouble(_margin) * 2.0));
views.get("response2").vw.setWidth((int)(Double.parseDouble(_itemwidth)));
views.get("response2").vw.setHeight((int)(Double.parseDouble(_firstitemheight)));
views.get("response4").vw.setWidth((int)(Double.parseDouble(_itemwidth)));
// This reads back the width set on the line above, so the width setter must come first. For width
// 320 the left is 320 - 5 - 152 = 163.
views.get("response4").vw.setLeft((int)(1.0 * width - Double.parseDouble(_margin) - views.get("response4").vw.getWidth()));
views.get("response4").vw.setHeight((int)(Double.parseDouble(_firstitemheight)));
// The bottom row starts two margins below the first row's height. With the numbers above, 232.5 +
// 10 = 242.5, so the top is 242.
views.get("response4").vw.setTop((int)(Double.parseDouble(_firstitemheight) + Double.parseDouble(_margin) * 2.0));
views.get("response3").vw.setWidth((int)(Double.parseDouble(_itemwidth)));
// The left is derived from response4's left, so response4 must be placed before this line.
// Example: 163 - 5 - 152 = 6.
views.get("response3").vw.setLeft((int)(views.get("response4").vw.getLeft() - Double.parseDouble(_margin) - views.get("response3").vw.getWidth()));
views.get("response3").vw.setHeight((int)(Double.parseDouble(_firstitemheight)));
views.get("response3").vw.setTop((int)(Double.parseDouble(_firstitemheight) + Double.parseDouble(_margin) * 2.0));
return;
}
// Landscape: four answer buttons side by side in one row
public static void LS_480x320_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
String _margin = BA.NumberToString(5.0 * scale);
String _itemheight = BA.NumberToString(height * 1.0 - Double.parseDouble(_margin) * 2.0);
// The width is split into four columns. For width 480 and scale 1, 120 - 6.25 = 113.75, so each is
// 113 wide. The item height is 320 - 10 = 310.
String _itemwidth = BA.NumberToString(0.25 * width - Double.parseDouble(_margin) * 1.25);
views.get("response1").vw.setLeft((int)(Double.parseDouble(_margin)));
views.get("response1").vw.setHeight((int)(Double.parseDouble(_itemheight)));
views.get("response1").vw.setWidth((int)(Double.parseDouble(_itemwidth)));
// The left is chained off response1's right edge as read back. With the numbers above, 113 + 5 + 5
// = 123.
views.get("response2").vw.setLeft((int)(views.get("response1").vw.getWidth() + views.get("response1").vw.getLeft() + Double.parseDouble(_margin)));
views.get("response2").vw.setWidth((int)(Double.parseDouble(_itemwidth)));
views.get("response2").vw.setHeight((int)(Double.parseDouble(_itemheight)));
views.get("response4").vw.setWidth((int)(Double.parseDouble(_itemwidth)));
// response4 is anchored to the right edge, which needs its width already set: 480 - 5 - 113 = 362.
// Then response3 sits at 362 - 5 - 113 = 244.
views.get("response4").vw.setLeft((int)(width * 1.0 - Double.parseDouble(_margin) - views.get("response4").vw.getWidth()));
views.get("response4").vw.setHeight((int)(Double.parseDouble(_itemheight)));
views.get("response3").vw.setWidth((int)(Double.parseDouble(_itemwidth)));
views.get("response3").vw.setLeft((int)(views.get("response4").vw.getLeft() - Double.parseDouble(_margin) - views.get("response3").vw.getWidth()));
views.get("response3").vw.setHeight((int)(Double.parseDouble(_itemheight)));
// The tops are independent of the other bounds, so all four views share the margin as their top
// whatever the order.
views.get("response1").vw.setTop((int)(Double.parseDouble(_margin)));
views.get("response2").vw.setTop((int)(Double.parseDouble(_margin)));
views.get("response3").vw.setTop((int)(Double.parseDouble(_margin)));
views.get("response4").vw.setTop((int)(Double.parseDouble(_margin)));
return;
}

}
