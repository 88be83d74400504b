/*
 * Lays out a panel above a row of five equal squares: the squares share the width with 3*scale
 * gaps, frontpnl is placed a little above the vertical middle, and the row sits directly under it.
 * If the row would overlap nomatchbtn, the row and panel are lifted so the row ends 5*scale above
 * it, and the panel is clipped at the top of the screen. Each vws.get must find its key, since a
 * missing one returns null and the .vw access throws.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_anticipationplayscreen
{
   public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> vws , int width , int height , float scale)
   {
      LayoutBuilder.setScaleRate(0.3d);
      // The width minus 21*scale is split five ways, and the six 3*scale gaps use 18 of it; with
      // width 320 and scale 1 the size is 59.8, truncated to 59 by the int casts below. The value
      // is kept as a string and parsed back at each use.
      String baseWidth = BA.NumberToString(((double)(width * 1)-(21d * scale))/ (double)5);
      vws.get("imageview1").vw.setWidth((int)Double.parseDouble(baseWidth));
      vws.get("imageview1").vw.setHeight((int)Double.parseDouble(baseWidth));
      vws.get("imageview2").vw.setWidth((int)Double.parseDouble(baseWidth));
      vws.get("imageview2").vw.setHeight((int)Double.parseDouble(baseWidth));
      vws.get("imageview3").vw.setWidth((int)Double.parseDouble(baseWidth));
      vws.get("imageview3").vw.setHeight((int)Double.parseDouble(baseWidth));
      vws.get("imageview4").vw.setWidth((int)Double.parseDouble(baseWidth));
      vws.get("imageview4").vw.setHeight((int)Double.parseDouble(baseWidth));
      vws.get("imageview5").vw.setWidth((int)Double.parseDouble(baseWidth));
      vws.get("imageview5").vw.setHeight((int)Double.parseDouble(baseWidth));
      // Each square starts 3*scale after the previous one's right edge, so with size 59 the lefts
      // are 3, 65, 127, 189 and 251, ending at 310.
      vws.get("imageview1").vw.setLeft((int)(3d * scale));
      vws.get("imageview2").vw.setLeft((int)( vws.get("imageview1").vw.getLeft() + vws.get("imageview1").vw.getWidth() + (3d*scale)));
      vws.get("imageview3").vw.setLeft((int)( vws.get("imageview2").vw.getLeft() + vws.get("imageview2").vw.getWidth() + (3d*scale)));
      vws.get("imageview4").vw.setLeft((int)( vws.get("imageview3").vw.getLeft() + vws.get("imageview3").vw.getWidth() + (3d*scale)));
      vws.get("imageview5").vw.setLeft((int)( vws.get("imageview4").vw.getLeft() + vws.get("imageview4").vw.getWidth() + (3d*scale)));
      // With height 480 and scale 1 the top is (480-80)/2-100 = 100; the squares are placed after
      // this so they read the new top.
      vws.get("frontpnl").vw.setTop((int)((((double)(height * 1)-(80d * scale))/ (double)2)- (100d * scale)));
      vws.get("imageview1").vw.setTop((int)( vws.get("frontpnl").vw.getTop() + vws.get("frontpnl").vw.getHeight()  ));
      vws.get("imageview2").vw.setTop((int)( vws.get("frontpnl").vw.getTop() + vws.get("frontpnl").vw.getHeight()  ));
      vws.get("imageview3").vw.setTop((int)( vws.get("frontpnl").vw.getTop() + vws.get("frontpnl").vw.getHeight()  ));
      vws.get("imageview4").vw.setTop((int)( vws.get("frontpnl").vw.getTop() + vws.get("frontpnl").vw.getHeight()  ));
      vws.get("imageview5").vw.setTop((int)( vws.get("frontpnl").vw.getTop() + vws.get("frontpnl").vw.getHeight()  ));
      vws.get("frontpnl").vw.setLeft((int)(3d * scale));
      // Only imageview1 is checked, since all five share one top and height at this point.
      if((vws.get("imageview1").vw.getTop() + vws.get("imageview1").vw.getHeight()) > vws.get("nomatchbtn").vw.getTop() )
      {
         vws.get("imageview1").vw.setTop((int)( (vws.get("nomatchbtn").vw.getTop() - (5d*scale)) - vws.get("imageview1").vw.getHeight()));
         vws.get("imageview2").vw.setTop((int)((vws.get("imageview1").vw.getTop() + vws.get("imageview1").vw.getHeight()) - vws.get("imageview2").vw.getHeight()));
         vws.get("imageview3").vw.setTop((int)((vws.get("imageview1").vw.getTop() + vws.get("imageview1").vw.getHeight()) - vws.get("imageview3").vw.getHeight()));
         vws.get("imageview4").vw.setTop((int)((vws.get("imageview1").vw.getTop() + vws.get("imageview1").vw.getHeight()) - vws.get("imageview4").vw.getHeight()));
         vws.get("imageview5").vw.setTop((int)((vws.get("imageview3").vw.getTop() + vws.get("imageview3").vw.getHeight()) - vws.get("imageview5").vw.getHeight()));
         // The panel moves up with the row so its bottom still touches the squares' top.
         vws.get("frontpnl").vw.setTop((int)(vws.get("imageview1").vw.getTop() - vws.get("frontpnl").vw.getHeight()));
         // If the lifted panel would start above the screen, it is pinned at 0 and shortened to
         // end where the squares begin.
         if(vws.get("frontpnl").vw.getTop() < 0)
         {
            vws.get("frontpnl").vw.setTop(0);
            vws.get("frontpnl").vw.setHeight((int)(vws.get("imageview1").vw.getTop()));
         }
      }
   }//Script's code ends

}
