/*
 * Sizes the agreement screen: after scaling every view, agreebutton takes 45% of the width centred
 * horizontally, and webview1 is stretched so its bottom meets panel2's top.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_agreement
{
   public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> vws , int width , int height , float scale)
   {
      LayoutBuilder.setScaleRate(0.3d);
      LayoutBuilder.scaleAll(vws);
      vws.get("agreebutton").vw.setWidth((int)(0.45d * width));
      vws.get("agreebutton").vw.setLeft((int)((0.5d * width) - (vws.get("agreebutton").vw.getWidth() / 2)));
      // webview1 keeps its top; only its height changes.
      vws.get("webview1").vw.setHeight((int)(vws.get("panel2").vw.getTop() - vws.get("webview1").vw.getTop()));

   }//Script's code ends


}
