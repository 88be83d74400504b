/*
 * Positions and sizes sign-in buttons in a map of named views, with one method per layout variant;
 * each method changes the views in place from the screen width, height and scale it receives, and
 * any missing key makes get return null so the .vw access throws.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_1
{
   public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> vws , int width , int height , float scale)
   {
      LayoutBuilder.setScaleRate(0.3d);
      // Each button of a pair gets 45% of the width; the left one ends at 48% and the right starts
      // at 52%, so with width 320 the lefts are 9 and 166, leaving a gap around the centre.
      vws.get("btnsigningoogle").vw.setWidth((int)(0.45d * width));
      vws.get("btnsigninfacebook").vw.setWidth((int)(0.45d * width));
      vws.get("btnsigningoogle").vw.setLeft((int)((0.48d * width) - vws.get("btnsigningoogle").vw.getWidth()));
      vws.get("btnsigninfacebook").vw.setLeft((int)(0.52d * width));
      vws.get("btnsignout").vw.setWidth((int)(0.45d * width));
      vws.get("btnskip").vw.setWidth((int)(0.45d * width));
      vws.get("btnsignout").vw.setLeft((int)((0.48d * width) - vws.get("btnsignout").vw.getWidth()));
      vws.get("btnskip").vw.setLeft((int)(0.52d * width));

   }//Script's code ends

   public static void LS_480x320_1(LinkedHashMap<String, ViewWrapperAndAnchor> vws , int width , int height , float scale)
   {
      LayoutBuilder.setScaleRate(0.3d);
      LayoutBuilder.scaleAll(vws);
      // These widths are set after scaleAll, so label1 runs from imageview1's right edge to
      // 20*scale short of btnsigningoogle.
      vws.get("label1").vw.setWidth((int)((vws.get("btnsigningoogle").vw.getLeft() - (vws.get("imageview1").vw.getLeft() + vws.get("imageview1").vw.getWidth()))-(20d * scale)));
      vws.get("label2").vw.setWidth((int)((vws.get("btnsigningoogle").vw.getLeft() - vws.get("label2").vw.getLeft())-(10d * scale)));
  

   }//Script's code ends

   public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> vws , int width , int height , float scale)
   {
      LayoutBuilder.setScaleRate(0.3d);
      LayoutBuilder.scaleAll(vws);

   }//Script's code ends


}
