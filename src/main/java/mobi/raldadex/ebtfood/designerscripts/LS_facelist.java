/*
 * Lays out a pair of timer labels and a 3x3 grid of square image views under memorizelbl. The tile
 * size is the smaller of a third of the height less 80*scale and a third of the width less
 * 20*scale; when the height limits it, the grid is centred horizontally, otherwise it starts at a
 * 5*scale margin. Tiles in a row are 5*scale apart and rows 1*scale apart, each row placed from
 * the one above it.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_facelist
{
   public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> vws , int width , int height , float scale)
   {
      LayoutBuilder.setScaleRate(0.3d);
      // Places timetxtlbl so its right edge sits a quarter of its own width past the centre: with
      // width 320 and label width 100, left is 160+25-100 = 85 and the right edge 185.
      vws.get("timetxtlbl").vw.setLeft((int)((((1d * width) / (double)2 )+(vws.get("timetxtlbl").vw.getWidth() / (double)4 )) - vws.get("timetxtlbl").vw.getWidth()));
      // timevallbl starts 10*scale after timetxtlbl's right edge.
      vws.get("timevallbl").vw.setLeft((int)(( vws.get("timetxtlbl").vw.getLeft() + vws.get("timetxtlbl").vw.getWidth()) +(10d * scale)));
      vws.get("timevallbl").vw.setWidth((int)(((1d * width)- (vws.get("timetxtlbl").vw.getLeft() + vws.get("timetxtlbl").vw.getWidth()))));
      vws.get("memorizelbl").vw.setWidth((int)((1d * width)));
      // min is the tile size the height allows, min2 the size the width allows; both are kept as
      // strings and parsed at each use.
      String min = BA.NumberToString((((1d * height)-(80d * scale))/ (double)3));
      String min2 = BA.NumberToString((((1d * width)-(20d * scale))/ (double)3));
      String marg;
      // With width 480, height 320 and scale 1, min is 80 and min2 153.3, so min2 becomes 80 and
      // marg is (480 - 85*3)/2 = 112.5, centring the grid; with width 320 and height 480, min
      // 133.3 exceeds min2 100, so the margin is 5.
      if(Double.parseDouble(min) < Double.parseDouble(min2) )
      {
         min2 = min;
         marg = BA.NumberToString((( (1d * width)-(Double.parseDouble(min2)+(5d * scale))*(double)3)/ (double)2));
      }
      else
      {
         marg = BA.NumberToString((5d * scale));
      }
      // The first row starts right at memorizelbl's bottom edge, so memorizelbl must be positioned
      // beforehand.
      vws.get("imageview1").vw.setTop((int)(vws.get("memorizelbl").vw.getTop() + vws.get("memorizelbl").vw.getHeight()));
      vws.get("imageview1").vw.setLeft((int)Double.parseDouble(marg));
      vws.get("imageview1").vw.setWidth((int)Double.parseDouble(min2));
      vws.get("imageview1").vw.setHeight((int)Double.parseDouble(min2));
      vws.get("imageview2").vw.setLeft((int)( vws.get("imageview1").vw.getLeft() + vws.get("imageview1").vw.getWidth()+(5d*scale)));
      vws.get("imageview2").vw.setWidth((int)Double.parseDouble(min2));
      vws.get("imageview2").vw.setHeight((int)Double.parseDouble(min2));
      vws.get("imageview2").vw.setTop((int)(vws.get("memorizelbl").vw.getTop() + vws.get("memorizelbl").vw.getHeight()));
      vws.get("imageview3").vw.setLeft((int)( vws.get("imageview2").vw.getLeft() + vws.get("imageview2").vw.getWidth()+(5d*scale)));
      vws.get("imageview3").vw.setWidth((int)Double.parseDouble(min2));
      vws.get("imageview3").vw.setHeight((int)Double.parseDouble(min2));
      vws.get("imageview3").vw.setTop((int)(vws.get("memorizelbl").vw.getTop() + vws.get("memorizelbl").vw.getHeight()));
      vws.get("imageview4").vw.setLeft((int)Double.parseDouble(marg));
      vws.get("imageview4").vw.setWidth((int)Double.parseDouble(min2));
      vws.get("imageview4").vw.setHeight((int)Double.parseDouble(min2));
      // Each later row's top is read from the left tile of the row above, so rows must be laid out
      // in order.
      vws.get("imageview4").vw.setTop((int)((vws.get("imageview1").vw.getTop() + vws.get("imageview1").vw.getHeight()) + (1d*scale)));
      vws.get("imageview5").vw.setLeft((int)( vws.get("imageview4").vw.getLeft() + vws.get("imageview4").vw.getWidth()+(5d*scale)));
      vws.get("imageview5").vw.setWidth((int)Double.parseDouble(min2));
      vws.get("imageview5").vw.setHeight((int)Double.parseDouble(min2));
      vws.get("imageview5").vw.setTop((int)((vws.get("imageview1").vw.getTop() + vws.get("imageview1").vw.getHeight()) + (1d*scale)));
      vws.get("imageview6").vw.setLeft((int)( vws.get("imageview5").vw.getLeft() + vws.get("imageview5").vw.getWidth()+(5d*scale)));
      vws.get("imageview6").vw.setWidth((int)Double.parseDouble(min2));
      vws.get("imageview6").vw.setHeight((int)Double.parseDouble(min2));
      vws.get("imageview6").vw.setTop((int)((vws.get("imageview1").vw.getTop() + vws.get("imageview1").vw.getHeight()) + (1d*scale)));
      vws.get("imageview7").vw.setLeft((int)Double.parseDouble(marg));
      vws.get("imageview7").vw.setWidth((int)Double.parseDouble(min2));
      vws.get("imageview7").vw.setHeight((int)Double.parseDouble(min2));
      vws.get("imageview7").vw.setTop((int)((vws.get("imageview4").vw.getTop() + vws.get("imageview4").vw.getHeight()) + (1d*scale)));
      vws.get("imageview8").vw.setLeft((int)( vws.get("imageview7").vw.getLeft() + vws.get("imageview7").vw.getWidth()+(5d*scale)));
      vws.get("imageview8").vw.setWidth((int)Double.parseDouble(min2));
      vws.get("imageview8").vw.setHeight((int)Double.parseDouble(min2));
      vws.get("imageview8").vw.setTop((int)((vws.get("imageview4").vw.getTop() + vws.get("imageview4").vw.getHeight()) + (1d*scale)));
      vws.get("imageview9").vw.setLeft((int)( vws.get("imageview8").vw.getLeft() + vws.get("imageview8").vw.getWidth()+(5d*scale)));
      vws.get("imageview9").vw.setWidth((int)Double.parseDouble(min2));
      vws.get("imageview9").vw.setHeight((int)Double.parseDouble(min2));
      vws.get("imageview9").vw.setTop((int)((vws.get("imageview4").vw.getTop() + vws.get("imageview4").vw.getHeight()) + (1d*scale)));

   }//Script's code ends


}
