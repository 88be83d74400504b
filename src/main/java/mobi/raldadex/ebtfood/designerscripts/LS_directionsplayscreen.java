/*
 * Centres stimuli on the screen, then centres frontpnl on stimuli's centre, so frontpnl also ends
 * up centred on the screen whatever their sizes.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_directionsplayscreen
{
   public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> vws , int width , int height , float scale)
   {
      LayoutBuilder.setScaleRate(0.3d);
      vws.get("stimuli").vw.setLeft((int)(((1d * width) / (double)2) - (vws.get("stimuli").vw.getWidth() / 2)));
      vws.get("stimuli").vw.setTop((int)(((1d * height) / (double)2) - (vws.get("stimuli").vw.getHeight() / 2)));
      // This reads the left and top of stimuli set just above, so these lines must come after the
      // centring of stimuli.
      vws.get("frontpnl").vw.setLeft((int)((vws.get("stimuli").vw.getLeft() + (vws.get("stimuli").vw.getWidth() / 2)) - (vws.get("frontpnl").vw.getWidth() / 2)));
      vws.get("frontpnl").vw.setTop((int)((vws.get("stimuli").vw.getTop() + (vws.get("stimuli").vw.getHeight() / 2)) - (vws.get("frontpnl").vw.getHeight() / 2)));

   }//Script's code ends


}
