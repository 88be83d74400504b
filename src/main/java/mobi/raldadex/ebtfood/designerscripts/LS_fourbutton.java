/*
 * Lays out four equal-width response views in a single row filling the screen, with a pad of
 * 5*scale around and between them and a height of the full screen less top and bottom pads.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_fourbutton
{
   public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> vws , int width , int height , float scale)
   {
      LayoutBuilder.setScaleRate(0.3d);
      String pad = BA.NumberToString((5d * scale));
      // Five pads are removed, one at each side and three between, and the rest is split four
      // ways; with width 320 and scale 1, widthB is 73.75, truncated to 73, so the lefts are 5,
      // 83, 161 and 239 and the row ends at 312.
      String widthB = BA.NumberToString((((1d *width)-(Double.parseDouble(pad) * (double)5))/ (double)4));
      String H = BA.NumberToString((1d *height)-(Double.parseDouble(pad) * (double)2));
      vws.get("response1").vw.setLeft((int)(Double.parseDouble(pad)));
      vws.get("response1").vw.setHeight((int)Double.parseDouble(H));
      vws.get("response1").vw.setWidth((int)Double.parseDouble(widthB));
      // Each left is read from the previous view's left and width, so the views must be placed in
      // order starting from response1.
      vws.get("response2").vw.setLeft((int)(( vws.get("response1").vw.getLeft() + vws.get("response1").vw.getWidth() )+Double.parseDouble(pad)));
      vws.get("response2").vw.setWidth((int)Double.parseDouble(widthB));
      vws.get("response2").vw.setHeight((int)Double.parseDouble(H));
      vws.get("response3").vw.setWidth((int)Double.parseDouble(widthB));
      vws.get("response3").vw.setLeft((int)(( vws.get("response2").vw.getLeft() + vws.get("response2").vw.getWidth() )+Double.parseDouble(pad)));
      vws.get("response3").vw.setHeight((int)Double.parseDouble(H));
      vws.get("response4").vw.setWidth((int)Double.parseDouble(widthB));
      vws.get("response4").vw.setLeft((int)(( vws.get("response3").vw.getLeft() + vws.get("response3").vw.getWidth() )+Double.parseDouble(pad)));
      vws.get("response4").vw.setHeight((int)Double.parseDouble(H));
      vws.get("response1").vw.setTop((int)Double.parseDouble(pad));
      vws.get("response2").vw.setTop((int)Double.parseDouble(pad));
      vws.get("response3").vw.setTop((int)Double.parseDouble(pad));
      vws.get("response4").vw.setTop((int)Double.parseDouble(pad));

   }//Script's code ends


}
