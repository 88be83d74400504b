/*
 * Splits the screen into two full-width word labels separated by a thin full-width bar, panel1,
 * centred vertically.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_dotprobeword
{
   public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> vws , int width , int height , float scale)
   {
      LayoutBuilder.setScaleRate(0.3d);
      vws.get("panel1").vw.setHeight((int)(2d * scale));
      // With height 480 and scale 1 the bar is 2 tall at top 239; lbltopword gets height 239 and
      // lblbottomword starts at 241 with height 239.
      vws.get("panel1").vw.setTop((int)((0.5d * height) - (vws.get("panel1").vw.getHeight() / 2) ));
      vws.get("panel1").vw.setWidth((int)((1d * width)));
      vws.get("lbltopword").vw.setTop((int)(0));
      vws.get("lbltopword").vw.setWidth((int)((1d * width)));
      vws.get("lbltopword").vw.setHeight((int)(vws.get("panel1").vw.getTop()));
      vws.get("lblbottomword").vw.setTop((int)((vws.get("panel1").vw.getTop() + vws.get("panel1").vw.getHeight()) ));
      vws.get("lblbottomword").vw.setHeight((int)(((1d * height) - (vws.get("panel1").vw.getTop() + vws.get("panel1").vw.getHeight()) )));
      vws.get("lblbottomword").vw.setWidth((int)((1d * width)));

   }//Script's code ends


}
