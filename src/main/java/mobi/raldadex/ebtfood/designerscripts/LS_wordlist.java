/*
 * Lays out a word-list screen of ten image views, each overlaid by a word label, beneath the
 * memorizelbl header, with one static method per screen variant. Each method receives the views
 * keyed by name plus the screen width, height and scale, and every lookup assumes its key is
 * present; a missing name makes get return null and the following call throw. Positions are
 * chained, with later views reading the left, top, width or height of earlier ones, so statements
 * must run in order. The 320x480 method builds two columns and rescales the labels' text, while
 * the 480x320 method builds a three-column grid and leaves text size alone.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_wordlist {
/**
 * Two columns of five cells: odd-numbered image views at left 0 and even-numbered ones at half the
 * width, every cell 0.166 of the height tall. Example with width 320, height 480, scale 1: cells
 * are 79 tall, left cells 155 wide and right cells 160 wide starting at 160, leaving a 5-pixel gap
 * between the columns.
 */
public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// memorizelbl spans the full width; its top and height are kept as they are and only read later to
// anchor the right column.
views.get("memorizelbl").vw.setWidth((int)((1 * width)));
// The cell height is computed once and reused for all ten image views, so every cell is equally
// tall, e.g. 0.166 * 480 = 79.68, truncated to 79 by each int cast.
String s = BA.NumberToString((0.166 * height));
// imageview1's top is never set in this method, so the left column starts at whatever top it
// already has, and every later left cell is chained from it.
views.get("imageview1").vw.setLeft((int)(0));
views.get("imageview1").vw.setWidth((int)((1 * width / 2d - 5d * scale)));
views.get("imageview1").vw.setHeight((int)(Double.parseDouble(s)));
// Each word label copies its image's left, width and height, then sits 5*scale above the image's
// top, so its lines must follow the image's own assignments.
views.get("word1").vw.setLeft((int)(views.get("imageview1").vw.getLeft()));
views.get("word1").vw.setWidth((int)((views.get("imageview1").vw.getWidth())));
views.get("word1").vw.setHeight((int)((views.get("imageview1").vw.getHeight())));
views.get("word1").vw.setTop((int)((views.get("imageview1").vw.getTop() - 5d * scale)));
views.get("imageview3").vw.setLeft((int)(0));
views.get("imageview3").vw.setWidth((int)((1 * width / 2d - 5d * scale)));
views.get("imageview3").vw.setHeight((int)(Double.parseDouble(s)));
// Stacks below imageview1 with a 1*scale gap: with top 0, height 79 and scale 1 the new top is 80;
// this reads imageview1's final height, so it must come after that height is set.
views.get("imageview3").vw.setTop((int)(views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight() + 1d * scale));
views.get("word3").vw.setLeft((int)(views.get("imageview3").vw.getLeft()));
views.get("word3").vw.setWidth((int)((views.get("imageview3").vw.getWidth())));
views.get("word3").vw.setHeight((int)((views.get("imageview3").vw.getHeight())));
views.get("word3").vw.setTop((int)((views.get("imageview3").vw.getTop() - 5d * scale)));
views.get("imageview5").vw.setLeft((int)(0));
views.get("imageview5").vw.setWidth((int)((1 * width / 2d - 5d * scale)));
views.get("imageview5").vw.setHeight((int)(Double.parseDouble(s)));
views.get("imageview5").vw.setTop((int)(views.get("imageview3").vw.getTop() + views.get("imageview3").vw.getHeight() + 1d * scale));
views.get("word5").vw.setLeft((int)(views.get("imageview5").vw.getLeft()));
views.get("word5").vw.setWidth((int)((views.get("imageview5").vw.getWidth())));
views.get("word5").vw.setHeight((int)((views.get("imageview5").vw.getHeight())));
views.get("word5").vw.setTop((int)((views.get("imageview5").vw.getTop() - 5d * scale)));
views.get("imageview7").vw.setLeft((int)(0));
views.get("imageview7").vw.setWidth((int)((1 * width / 2d - 5d * scale)));
views.get("imageview7").vw.setHeight((int)(Double.parseDouble(s)));
views.get("imageview7").vw.setTop((int)(views.get("imageview5").vw.getTop() + views.get("imageview5").vw.getHeight() + 1d * scale));
views.get("word7").vw.setLeft((int)(views.get("imageview7").vw.getLeft()));
views.get("word7").vw.setWidth((int)((views.get("imageview7").vw.getWidth())));
views.get("word7").vw.setHeight((int)((views.get("imageview7").vw.getHeight())));
views.get("word7").vw.setTop((int)((views.get("imageview7").vw.getTop() - 5d * scale)));
views.get("imageview9").vw.setLeft((int)(0));
views.get("imageview9").vw.setWidth((int)((1 * width / 2d - 5d * scale)));
views.get("imageview9").vw.setHeight((int)(Double.parseDouble(s)));
views.get("imageview9").vw.setTop((int)(views.get("imageview7").vw.getTop() + views.get("imageview7").vw.getHeight() + 1d * scale));
views.get("word9").vw.setLeft((int)(views.get("imageview9").vw.getLeft()));
views.get("word9").vw.setWidth((int)((views.get("imageview9").vw.getWidth())));
views.get("word9").vw.setHeight((int)((views.get("imageview9").vw.getHeight())));
views.get("word9").vw.setTop((int)((views.get("imageview9").vw.getTop() - 5d * scale)));
// The right column starts at half the width and takes the whole other half, without the 5*scale
// shrink the left cells get.
views.get("imageview2").vw.setLeft((int)((1 * width / 2d)));
views.get("imageview2").vw.setWidth((int)((1 * width / 2d)));
views.get("imageview2").vw.setHeight((int)(Double.parseDouble(s)));
// Unlike the left column, the right column is anchored directly under memorizelbl, so the two
// columns line up only if imageview1 already sits at that same top.
views.get("imageview2").vw.setTop((int)((views.get("memorizelbl").vw.getTop() + views.get("memorizelbl").vw.getHeight())));
views.get("word2").vw.setLeft((int)(views.get("imageview2").vw.getLeft()));
views.get("word2").vw.setWidth((int)((views.get("imageview2").vw.getWidth())));
views.get("word2").vw.setHeight((int)((views.get("imageview2").vw.getHeight())));
views.get("word2").vw.setTop((int)((views.get("imageview2").vw.getTop() - 5d * scale)));
views.get("imageview4").vw.setLeft((int)((1 * width / 2d)));
views.get("imageview4").vw.setWidth((int)((1 * width / 2d)));
views.get("imageview4").vw.setHeight((int)(Double.parseDouble(s)));
// Same chaining as the left column: each right cell starts at the previous cell's bottom plus
// 1*scale.
views.get("imageview4").vw.setTop((int)((views.get("imageview2").vw.getTop() + views.get("imageview2").vw.getHeight() + 1d * scale)));
views.get("word4").vw.setLeft((int)(views.get("imageview4").vw.getLeft()));
views.get("word4").vw.setWidth((int)((views.get("imageview4").vw.getWidth())));
views.get("word4").vw.setHeight((int)((views.get("imageview4").vw.getHeight())));
views.get("word4").vw.setTop((int)((views.get("imageview4").vw.getTop() - 5d * scale)));
views.get("imageview6").vw.setLeft((int)((1 * width / 2d)));
views.get("imageview6").vw.setWidth((int)((1 * width / 2d)));
views.get("imageview6").vw.setHeight((int)(Double.parseDouble(s)));
views.get("imageview6").vw.setTop((int)((views.get("imageview4").vw.getTop() + views.get("imageview4").vw.getHeight() + 1d * scale)));
views.get("word6").vw.setLeft((int)(views.get("imageview6").vw.getLeft()));
views.get("word6").vw.setWidth((int)((views.get("imageview6").vw.getWidth())));
views.get("word6").vw.setHeight((int)((views.get("imageview6").vw.getHeight())));
views.get("word6").vw.setTop((int)((views.get("imageview6").vw.getTop() - 5d * scale)));
views.get("imageview8").vw.setLeft((int)((1 * width / 2d)));
views.get("imageview8").vw.setWidth((int)((1 * width / 2d)));
views.get("imageview8").vw.setHeight((int)(Double.parseDouble(s)));
views.get("imageview8").vw.setTop((int)((views.get("imageview6").vw.getTop() + views.get("imageview6").vw.getHeight() + 1d * scale)));
views.get("word8").vw.setLeft((int)(views.get("imageview8").vw.getLeft()));
views.get("word8").vw.setWidth((int)((views.get("imageview8").vw.getWidth())));
views.get("word8").vw.setHeight((int)((views.get("imageview8").vw.getHeight())));
views.get("word8").vw.setTop((int)((views.get("imageview8").vw.getTop() - 5d * scale)));
views.get("imageview10").vw.setLeft((int)((1 * width / 2d)));
views.get("imageview10").vw.setWidth((int)((1 * width / 2d)));
views.get("imageview10").vw.setHeight((int)(Double.parseDouble(s)));
views.get("imageview10").vw.setTop((int)((views.get("imageview8").vw.getTop() + views.get("imageview8").vw.getHeight() + 1d * scale)));
views.get("word10").vw.setLeft((int)(views.get("imageview10").vw.getLeft()));
views.get("word10").vw.setWidth((int)((views.get("imageview10").vw.getWidth())));
views.get("word10").vw.setHeight((int)((views.get("imageview10").vw.getHeight())));
views.get("word10").vw.setTop((int)((views.get("imageview10").vw.getTop() - 5d * scale)));
// scale the word labels' text size relative to the 320x480 reference screen
String s2 = BA.NumberToString(((1d * width + 1d * height) / (320d * scale + 480d * scale) - 1));
double sval = Double.parseDouble(".9");
s2 = BA.NumberToString(1 + Double.parseDouble(s2) * sval);
// word1's current text size is read once, before any label is resized, so all ten labels end up
// with the same size derived from word1 even if they started different, and running this method
// again would compound the factor.
double baseVal = ((LayoutBuilder.DesignerTextSizeMethod)views.get("word1").vw).getTextSize();
// s now holds the new text size; the cell height it held earlier is no longer used below.
s = BA.NumberToString(Double.parseDouble(s2) * baseVal);
((LayoutBuilder.DesignerTextSizeMethod)views.get("word1").vw).setTextSize((float)Double.parseDouble(s));
((LayoutBuilder.DesignerTextSizeMethod)views.get("word2").vw).setTextSize((float)Double.parseDouble(s));
((LayoutBuilder.DesignerTextSizeMethod)views.get("word3").vw).setTextSize((float)Double.parseDouble(s));
((LayoutBuilder.DesignerTextSizeMethod)views.get("word4").vw).setTextSize((float)Double.parseDouble(s));
((LayoutBuilder.DesignerTextSizeMethod)views.get("word5").vw).setTextSize((float)Double.parseDouble(s));
((LayoutBuilder.DesignerTextSizeMethod)views.get("word6").vw).setTextSize((float)Double.parseDouble(s));
((LayoutBuilder.DesignerTextSizeMethod)views.get("word7").vw).setTextSize((float)Double.parseDouble(s));
((LayoutBuilder.DesignerTextSizeMethod)views.get("word8").vw).setTextSize((float)Double.parseDouble(s));
((LayoutBuilder.DesignerTextSizeMethod)views.get("word9").vw).setTextSize((float)Double.parseDouble(s));
((LayoutBuilder.DesignerTextSizeMethod)views.get("word10").vw).setTextSize((float)Double.parseDouble(s));
}
/**
 * Three columns by four rows: each image view and word label is 0.33 of the width by 0.2 of the
 * height, and each label sits exactly on its image with no 5*scale offset. Example with width 480,
 * height 320: cells are 158 by 64, columns start at 0, 158 and 316, leaving 6 pixels on the right.
 */
public static void LS_480x320_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("memorizelbl").vw.setWidth((int)((1 * width)));
// Pinning memorizelbl to the top makes the grid start at its height, since the first row is placed
// at its top plus height.
views.get("memorizelbl").vw.setTop((int)(0));
views.get("imageview1").vw.setWidth((int)((width * 0.33)));
views.get("imageview2").vw.setWidth((int)((width * 0.33)));
views.get("imageview3").vw.setWidth((int)((width * 0.33)));
views.get("imageview4").vw.setWidth((int)((width * 0.33)));
views.get("imageview5").vw.setWidth((int)((width * 0.33)));
views.get("imageview6").vw.setWidth((int)((width * 0.33)));
views.get("imageview7").vw.setWidth((int)((width * 0.33)));
views.get("imageview8").vw.setWidth((int)((width * 0.33)));
views.get("imageview9").vw.setWidth((int)((width * 0.33)));
views.get("imageview10").vw.setWidth((int)((width * 0.33)));
views.get("imageview1").vw.setHeight((int)((height * 0.2)));
views.get("imageview2").vw.setHeight((int)((height * 0.2)));
views.get("imageview3").vw.setHeight((int)((height * 0.2)));
views.get("imageview4").vw.setHeight((int)((height * 0.2)));
views.get("imageview5").vw.setHeight((int)((height * 0.2)));
views.get("imageview6").vw.setHeight((int)((height * 0.2)));
views.get("imageview7").vw.setHeight((int)((height * 0.2)));
views.get("imageview8").vw.setHeight((int)((height * 0.2)));
views.get("imageview9").vw.setHeight((int)((height * 0.2)));
views.get("imageview10").vw.setHeight((int)((height * 0.2)));
views.get("word1").vw.setWidth((int)((width * 0.33)));
views.get("word2").vw.setWidth((int)((width * 0.33)));
views.get("word3").vw.setWidth((int)((width * 0.33)));
views.get("word4").vw.setWidth((int)((width * 0.33)));
views.get("word5").vw.setWidth((int)((width * 0.33)));
views.get("word6").vw.setWidth((int)((width * 0.33)));
views.get("word7").vw.setWidth((int)((width * 0.33)));
views.get("word8").vw.setWidth((int)((width * 0.33)));
views.get("word9").vw.setWidth((int)((width * 0.33)));
views.get("word10").vw.setWidth((int)((width * 0.33)));
views.get("word1").vw.setHeight((int)((height * 0.2)));
views.get("word2").vw.setHeight((int)((height * 0.2)));
views.get("word3").vw.setHeight((int)((height * 0.2)));
views.get("word4").vw.setHeight((int)((height * 0.2)));
views.get("word5").vw.setHeight((int)((height * 0.2)));
views.get("word6").vw.setHeight((int)((height * 0.2)));
views.get("word7").vw.setHeight((int)((height * 0.2)));
views.get("word8").vw.setHeight((int)((height * 0.2)));
views.get("word9").vw.setHeight((int)((height * 0.2)));
views.get("word10").vw.setHeight((int)((height * 0.2)));
views.get("word1").vw.setLeft((int)(0));
// Row one starts right under memorizelbl; with a label height of h, rows begin at h, h + 64, h +
// 128 and h + 192 in the 480x320 example.
views.get("imageview1").vw.setTop((int)((views.get("memorizelbl").vw.getTop() + views.get("memorizelbl").vw.getHeight())));
views.get("word1").vw.setTop((int)((views.get("memorizelbl").vw.getTop() + views.get("memorizelbl").vw.getHeight())));
views.get("imageview1").vw.setLeft((int)(0));
// Each next column's left is the previous cell's left plus width, so the widths set above must be
// in place before these positions are read.
views.get("imageview2").vw.setLeft((int)((views.get("imageview1").vw.getLeft() + views.get("imageview1").vw.getWidth())));
views.get("word2").vw.setLeft((int)((views.get("word1").vw.getLeft() + views.get("word1").vw.getWidth())));
views.get("word2").vw.setTop((int)(views.get("word1").vw.getTop()));
views.get("word3").vw.setTop((int)(views.get("word1").vw.getTop()));
views.get("imageview2").vw.setTop((int)(views.get("imageview1").vw.getTop()));
views.get("imageview3").vw.setTop((int)(views.get("imageview1").vw.getTop()));
views.get("imageview3").vw.setLeft((int)((views.get("imageview2").vw.getLeft() + views.get("imageview2").vw.getWidth())));
views.get("imageview3").vw.setTop((int)(views.get("imageview2").vw.getTop()));
views.get("word3").vw.setLeft((int)((views.get("imageview3").vw.getLeft())));
views.get("word3").vw.setTop((int)((views.get("imageview3").vw.getTop())));
// Row two is placed at row one's bottom, read from imageview1 after its height and top are final.
views.get("imageview4").vw.setTop((int)((views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight())));
views.get("word4").vw.setTop((int)((views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight())));
views.get("imageview4").vw.setLeft((int)(views.get("imageview1").vw.getLeft()));
views.get("word4").vw.setLeft((int)((views.get("word1").vw.getLeft())));
views.get("imageview5").vw.setLeft((int)((views.get("imageview1").vw.getLeft() + views.get("imageview1").vw.getWidth())));
views.get("word5").vw.setLeft((int)((views.get("word1").vw.getLeft() + views.get("word1").vw.getWidth())));
// This is the imageview5 left that takes effect; it equals imageview1's right edge because
// imageview4 shares imageview1's left and width.
views.get("imageview5").vw.setLeft((int)((views.get("imageview4").vw.getLeft() + views.get("imageview4").vw.getWidth())));
views.get("imageview5").vw.setTop((int)(views.get("imageview4").vw.getTop()));
views.get("word5").vw.setTop((int)((views.get("imageview5").vw.getTop())));
views.get("word5").vw.setLeft((int)((views.get("imageview5").vw.getLeft())));
views.get("imageview6").vw.setLeft((int)((views.get("imageview5").vw.getLeft() + views.get("imageview5").vw.getWidth())));
views.get("imageview6").vw.setTop((int)(views.get("imageview5").vw.getTop()));
views.get("word6").vw.setTop((int)((views.get("imageview6").vw.getTop())));
views.get("word6").vw.setLeft((int)((views.get("imageview6").vw.getLeft())));
views.get("imageview7").vw.setLeft((int)(0));
// Row three follows row two's bottom, and its first image and label are put back at left 0.
views.get("imageview7").vw.setTop((int)((views.get("imageview4").vw.getTop() + views.get("imageview4").vw.getHeight())));
views.get("word7").vw.setTop((int)((views.get("imageview7").vw.getTop())));
views.get("word7").vw.setLeft((int)(0));
views.get("imageview8").vw.setTop((int)(views.get("imageview7").vw.getTop()));
views.get("imageview8").vw.setLeft((int)((views.get("imageview7").vw.getLeft() + views.get("imageview7").vw.getWidth())));
views.get("word8").vw.setTop((int)((views.get("imageview8").vw.getTop())));
views.get("word8").vw.setLeft((int)((views.get("imageview8").vw.getLeft())));
views.get("imageview9").vw.setTop((int)(views.get("imageview8").vw.getTop()));
views.get("imageview9").vw.setLeft((int)((views.get("imageview8").vw.getLeft() + views.get("imageview8").vw.getWidth())));
views.get("word9").vw.setTop((int)((views.get("imageview9").vw.getTop())));
views.get("word9").vw.setLeft((int)((views.get("imageview9").vw.getLeft())));
// imageview10 alone forms a fourth row below row three, taking word8's left, which is the middle
// column, 158 in the example.
views.get("imageview10").vw.setTop((int)((views.get("imageview8").vw.getTop() + views.get("imageview8").vw.getHeight())));
views.get("imageview10").vw.setLeft((int)(views.get("word8").vw.getLeft()));
views.get("word10").vw.setTop((int)((views.get("imageview10").vw.getTop())));
views.get("word10").vw.setLeft((int)((views.get("imageview10").vw.getLeft())));
}
}
