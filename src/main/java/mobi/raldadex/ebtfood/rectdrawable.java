/*
 * Paints a 100 by 100 bitmap with a square gradient, from one color at the edge to another toward
 * the center, and wraps it in a BitmapDrawable. _initialize does all the drawing, using _getargb
 * to split both colors into channels. It returns _dr3, the same object _asobject hands out later.
 * Each _initialize re-runs class_globals, so it builds a new drawable rather than redrawing an
 * earlier one.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class rectdrawable extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.rectdrawable");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", mobi.raldadex.ebtfood.rectdrawable.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Drawable built by the last _initialize and handed out by _asobject.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _dr3 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public mobi.raldadex.ebtfood.main _main = null;
public mobi.raldadex.ebtfood.db _db = null;
public mobi.raldadex.ebtfood.misc _misc = null;
public mobi.raldadex.ebtfood.statemanager _statemanager = null;
public mobi.raldadex.ebtfood.starter _starter = null;
public mobi.raldadex.ebtfood.knowledge _knowledge = null;
public mobi.raldadex.ebtfood.login _login = null;
public mobi.raldadex.ebtfood.silverlinings _silverlinings = null;
public mobi.raldadex.ebtfood.scoresync _scoresync = null;
public mobi.raldadex.ebtfood.agreement _agreement = null;
public mobi.raldadex.ebtfood.betterchoicesgrid _betterchoicesgrid = null;
public mobi.raldadex.ebtfood.survey _survey = null;
public mobi.raldadex.ebtfood.slideit _slideit = null;
public mobi.raldadex.ebtfood.verbalattention _verbalattention = null;
public mobi.raldadex.ebtfood.betterimpulsesfood _betterimpulsesfood = null;
public mobi.raldadex.ebtfood.reminder _reminder = null;
public mobi.raldadex.ebtfood.occasionalreminders _occasionalreminders = null;
public mobi.raldadex.ebtfood.labelsextra _labelsextra = null;
public mobi.raldadex.ebtfood.unusedstimuli _unusedstimuli = null;
public mobi.raldadex.ebtfood.gamefiles _gamefiles = null;
public mobi.raldadex.ebtfood.rumination _rumination = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable  _asobject() throws Exception{
return _dr3;
}
public String  _class_globals() throws Exception{
_dr3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
return "";
}
/**
 * Unsigned shifts keep every channel in 0 to 255, even when the alpha bit makes the int negative.
 * Example: 0x80FF0000 gives alpha 128, red 255, green 0 and blue 0, in that order in the returned
 * array.
 */
public int[]  _getargb(int _color) throws Exception{
int[] _argb = null;
// split the color into its alpha, red, green and blue parts
_argb = new int[(int) (4)];
;
_argb[(int) (0)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_color,(int) (0xff000000)),(int) (24));
_argb[(int) (1)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_color,(int) (0xff0000)),(int) (16));
_argb[(int) (2)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_color,(int) (0xff00)),(int) (8));
_argb[(int) (3)] = __c.Bit.And(_color,(int) (0xff));
return _argb;
}
public anywheresoftware.b4a.objects.drawable.BitmapDrawable  _initialize(anywheresoftware.b4a.BA _ba,int _colorout,int _colorin,float _percheight) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
int[] _c1 = null;
int[] _c2 = null;
int _mid = 0;
int _i = 0;
int _stp = 0;
int _newcolor1 = 0;
int _newcolor2 = 0;
int _newcolor3 = 0;
int _newcolor4 = 0;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_mid = 0;
_i = 0;
_stp = 0;
_newcolor1 = 0;
_newcolor2 = 0;
_newcolor3 = 0;
_newcolor4 = 0;
// The size is fixed at 100 by 100, so ring insets are counted in bitmap pixels.
_bmp.InitializeMutable((int) (100),(int) (100));
_canvas.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_c1 = _getargb(_colorout);
_c2 = _getargb(_colorin);
// percheight sets how many rings are drawn. A value of 0.5 gives mid 25, and so rings inset 1 to
// 25. A percheight of 1 or more makes mid 0 or less, so the loop is skipped, the bitmap stays
// blank, and the division below is never reached.
_mid = (int) (50*(1-_percheight));
// nested rectangles from the edge inward, each a step further from c1 toward c2
{
final int step = 1;
final int limit = _mid;
_i = (int) (1) ;
for (;_i <= limit ;_i = _i + step ) {
_stp = _i;
// Each rectangle is drawn filled and lies inside the previous one. Later, smaller ones paint over
// the center and leave a 1 pixel band of each earlier color. With mid 25 the last rectangle, 25 to
// 75, keeps the solid inner color.
_rect.Initialize(_stp,_stp,(int) (100-_stp),(int) (100-_stp));
// Linear blend from the outer channel to the inner one by stp over mid. The product is an int, but
// the division is done in double and then truncated. Example: alpha 255 to 0 with mid 25 gives 255
// - 255/25 = 244.8, stored as 244, at stp 1, and exactly 0 at stp 25.
_newcolor1 = (int) (_c1[(int) (0)]+(double)((_c2[(int) (0)]-_c1[(int) (0)])*_stp)/(double)_mid);
_newcolor2 = (int) (_c1[(int) (1)]+(double)((_c2[(int) (1)]-_c1[(int) (1)])*_stp)/(double)_mid);
_newcolor3 = (int) (_c1[(int) (2)]+(double)((_c2[(int) (2)]-_c1[(int) (2)])*_stp)/(double)_mid);
_newcolor4 = (int) (_c1[(int) (3)]+(double)((_c2[(int) (3)]-_c1[(int) (3)])*_stp)/(double)_mid);
_canvas.DrawRect(_rect.getObject(),__c.Colors.ARGB(_newcolor1,_newcolor2,_newcolor3,_newcolor4),__c.True,(float) (2));
 }
};
// Wraps the finished bitmap; the same _dr3 is returned here and kept for _asobject.
_dr3.Initialize((android.graphics.Bitmap)(_bmp.getObject()));
return _dr3;
}
/**
 * Only records the sender and reports that no sub is dispatched here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
