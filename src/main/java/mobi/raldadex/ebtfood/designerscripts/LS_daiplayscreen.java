/*
 * Sizes ivboard as a square under lblcategories and gives lblcategories the same width, with one
 * method per layout variant. The first method caps the square by the height left below the label
 * and centres both views; the second aligns both to a 10*scale left margin.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_daiplayscreen
{
   public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> vws , int width , int height , float scale)
   {
      LayoutBuilder.setScaleRate(0.3d);
      vws.get("ivboard").vw.setTop((int)((vws.get("lblcategories").vw.getTop() + vws.get("lblcategories").vw.getHeight()) + (5d * scale)));
      // min is the height left below ivboard's new top less a 10*scale margin, and it caps the
      // width so the square fits; with height 480, scale 1 and ivboard top 55, min is 415 and a
      // width of 300 is kept.
      String min = BA.NumberToString((((1d * height)-vws.get("ivboard").vw.getTop())-(10d * scale)));
      vws.get("ivboard").vw.setWidth((int)(((1d * width)-(20d * scale))));
      if(Double.parseDouble(min) < vws.get("ivboard").vw.getWidth() )
      {
         vws.get("ivboard").vw.setWidth((int)(Double.parseDouble(min)));
      }
      vws.get("ivboard").vw.setHeight((int)(vws.get("ivboard").vw.getWidth()));
      vws.get("lblcategories").vw.setWidth((int)(vws.get("ivboard").vw.getWidth()));
      // Both views are centred horizontally from their final widths.
      vws.get("ivboard").vw.setLeft((int)((0.5d * width) - (vws.get("ivboard").vw.getWidth() / 2) ));
      vws.get("lblcategories").vw.setLeft((int)((0.5d * width) - (vws.get("lblcategories").vw.getWidth() / 2 ) ));

   }//Script's code ends

   public static void LS_480x320_1(LinkedHashMap<String, ViewWrapperAndAnchor> vws , int width , int height , float scale)
   {
      LayoutBuilder.setScaleRate(0.3d);
      vws.get("ivboard").vw.setLeft((int)(10d * scale));
      vws.get("ivboard").vw.setWidth((int)(((1d * width)-(20d * scale))));
      // With width 480 and scale 1 the board is 460 wide, min is (460-43.2)/8 = 52.1 and the
      // height becomes 118; the lines after it then set the height equal to the width.
      String min = BA.NumberToString((((vws.get("ivboard").vw.getWidth() - ((1.0E-2d * width * 8d)+(1.0E-2d * width)))/ (double)8)));
      vws.get("ivboard").vw.setHeight((int)(((Double.parseDouble(min) * (double)2)+(3.0E-2d * width))));
      vws.get("ivboard").vw.setTop((int)((vws.get("lblcategories").vw.getTop() + vws.get("lblcategories").vw.getHeight()) + (5d * scale)));
      vws.get("ivboard").vw.setWidth((int)(((1d * width)-(20d * scale))));
      vws.get("ivboard").vw.setHeight((int)(vws.get("ivboard").vw.getWidth()));
      vws.get("ivboard").vw.setTop((int)((vws.get("lblcategories").vw.getTop() + vws.get("lblcategories").vw.getHeight()) + (5d * scale)));
      vws.get("lblcategories").vw.setLeft((int)(vws.get("ivboard").vw.getLeft()));
      vws.get("lblcategories").vw.setWidth((int)(vws.get("ivboard").vw.getWidth()));

   }//Script's code ends


}
