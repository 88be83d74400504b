/*
 * Keeps the parent activity, the ad unit id and the two flags passed to _initialize, and does
 * nothing more with them. _show_ad returns at once, and callSub reports every sub as not found.
 * innerInitialize creates the BA once per object and fills the static sub table once per process,
 * then runs class_globals, which resets all fields.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Plain stand-in for the ad service. Ads are never on in this build (main._adsenabled is always
 * False), so it only keeps its arguments and shows nothing.
 */
public class autoad extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance; it is loaded by the first innerInitialize and handed to
     * each later BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Each call runs class_globals, which resets the fields, so any value a caller sets must be
	 * assigned after this call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.autoad");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", mobi.raldadex.ebtfood.autoad.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _parentactivity = null;
public String _adunitid = "";
// The callers pass False for both flags; their meaning is not visible from the calls.
public boolean _flag1 = false;
public boolean _flag2 = false;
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

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports SubNotFound for every sub name, so no sub can be called by
// name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_parentactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_adunitid = "";
_flag1 = false;
_flag2 = false;
return "";
}
/**
 * innerInitialize runs first because it resets the fields through class_globals; the arguments are
 * stored after it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _adunitidin,boolean _flag1in,boolean _flag2in) throws Exception{
innerInitialize(_ba);
_parentactivity = _activity;
_adunitid = _adunitidin;
_flag1 = _flag1in;
_flag2 = _flag2in;
return "";
}
/**
 * Returns at once; nothing is shown.
 */
public String  _show_ad() throws Exception{
return "";
}
}
