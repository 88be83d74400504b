/*
 * Builds a 100 by 100 pixel radial gradient as a BitmapDrawable by painting filled concentric
 * circles whose colors step between two ARGB tints. _initialize does the work: innerInitialize
 * sets up the runtime context and reruns _class_globals, which creates a new _dr3. It then splits
 * both tints with _getargb and paints the rings onto a fresh canvas. The result is kept in _dr3
 * and returned both by _initialize and by _asobject.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class circulardrawable extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static sub lookup table shared by all instances; the first instance to initialize fills it
     * from the class, and every later BA is built with it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only on an instance's first call, but the globals below run on
        // every call, so each _initialize starts with a new _dr3.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.circulardrawable");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it runs through the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", circulardrawable.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _dr3 = null;
public httputils2service _httputils2service = null;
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
public String  _class_globals() throws Exception{
_dr3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
return "";
}
// Splits a packed color into its alpha, red, green and blue components
public int[]  _getargb(int _c) throws Exception{
int[] _result = null;
_result = new int[((int)(4))];
// The unsigned shift keeps alpha in 0..255 even though the masked value is negative as an int;
// 0x80FF4000 gives {128, 255, 64, 0}.
_result[(int)(0)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_c,(int)(0xff000000)),(int)(24));
_result[(int)(1)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_c,(int)(0xff0000)),(int)(16));
_result[(int)(2)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_c,(int)(0xff00)),(int)(8));
_result[(int)(3)] = anywheresoftware.b4a.keywords.Common.Bit.And(_c,(int)(0xff));
return _result;
}
public anywheresoftware.b4a.objects.drawable.BitmapDrawable  _initialize(anywheresoftware.b4a.BA _ba,int _starttintcolor,int _endtintcolor,float _fractionoffset) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
int[] _cstart = null;
int[] _cend = null;
int _iterations = 0;
int _i = 0;
int _c = 0;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_bw.InitializeMutable((int)(100),(int)(100));
_cvs.Initialize2((android.graphics.Bitmap)(_bw.getObject()));
// Enable anti-aliasing on the canvas' internal paint
_ref.Target = _cvs;
_ref.Target = _ref.GetField("paint");
_ref.RunMethod2("setAntiAlias",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_cstart = _getargb(_starttintcolor);
_cend = _getargb(_endtintcolor);
_r.Initialize((int)(0),(int)(0),(int)(100),(int)(100));
_cvs.DrawRect((android.graphics.Rect)(_r.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float)(2));
// The ring count makes the radii run from 50*fractionoffset+1 up to about 50. For fractionoffset
// 0.2 this gives 40 rings with radii 50 down to 11. At 1 or above the count is 0 or less, so the
// loop is skipped, and the division by it never happens.
_iterations = (int)(50*(1-_fractionoffset));
// Draw concentric circles from the outside in, interpolating between the two colors
{
final int step20 = -1;
final int limit20 = (int) (1);
_i = _iterations ;
for (;_i >= limit20 ;_i = _i + step20 ) {
// Each channel is start + i*(end-start)/iterations, truncated to int. The outermost ring (i =
// iterations) gets the end color and ring 1 is one step from the start color; alpha 255 to 0 over
// 40 rings gives 127 at i = 20.
_c = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (_cstart[(int)(0)]+(double)(_i*(_cend[(int)(0)]-_cstart[(int)(0)]))/_iterations),(int) (_cstart[(int)(1)]+(double)(_i*(_cend[(int)(1)]-_cstart[(int)(1)]))/_iterations),(int) (_cstart[(int)(2)]+(double)(_i*(_cend[(int)(2)]-_cstart[(int)(2)]))/_iterations),(int) (_cstart[(int)(3)]+(double)(_i*(_cend[(int)(3)]-_cstart[(int)(3)]))/_iterations));
// Drawing from the outside in lets each smaller filled circle cover the middle of the one before.
// Only about a 1 pixel band of each ring shows, and the disc inside radius 50*fractionoffset takes
// ring 1's color.
_cvs.DrawCircle((float)(50),(float)(50),(float)(50*_fractionoffset+_i),_c,anywheresoftware.b4a.keywords.Common.True,(float)(2));
 }
};
// The same _dr3 object is wrapped around the finished bitmap, so _asobject returns this instance.
_dr3.Initialize((android.graphics.Bitmap)(_bw.getObject()));
return _dr3;
}
public anywheresoftware.b4a.objects.drawable.BitmapDrawable  _asobject() throws Exception{
return _dr3;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender but runs nothing: every sub name gets SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
