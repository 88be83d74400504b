/*
 * Counts each _initialize as one play and, on qualifying runs, asks the user to rate the app,
 * keeping every counter and answer in statemanager settings. _initialize bumps playcount, decides
 * whether to ask, runs up to two dialogs and records the outcome. It then calls main's rb_finished
 * sub when that sub exists, whether or not anything was shown. _reset puts all five settings back
 * to their starting values, so the asking starts over.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class reviewbugger extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.reviewbugger");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", mobi.raldadex.ebtfood.reviewbugger.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _playcount = 0;
public String _rateshown = "";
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
public String  _class_globals() throws Exception{
_playcount = 0;
_rateshown = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _appname,int _minplays,int _maxasks) throws Exception{
innerInitialize(_ba);
int _m = 0;
// Counts are parsed as doubles and truncated, matching how they are written with NumberToString.
_playcount = (int)(Double.parseDouble(_statemanager._getsetting2(getActivityBA(),"playcount",BA.NumberToString(0))));
_rateshown = _statemanager._getsetting2(getActivityBA(),"rateshown","0");
// Fixes the format of DateTime.Date, so rateshown holds a yyyy-MM-dd day. Its starting value "0"
// never matches a day, so the date test passes until a day is stored.
__c.DateTime.setDateFormat("yyyy-MM-dd");
_playcount = (int) (_playcount+1);
// The new count is stored before the check, so plays are counted whether or not a dialog appears.
_statemanager._setsetting(getActivityBA(),"playcount",BA.NumberToString(_playcount));
__c.Log("playcount "+BA.NumberToString(_playcount));
__c.Log("rated "+_statemanager._getsetting2(getActivityBA(),"rated","no"));
__c.Log("rateshown "+_rateshown);
__c.Log("DateTime.Date(DateTime.Now) "+__c.DateTime.Date(__c.DateTime.getNow()));
// ask at most once a day, only if not yet rated, after enough plays and while the ask limit is not reached
if ((__c.Not(__c.DateTime.Date(__c.DateTime.getNow()).equals(_rateshown)) && statemanager._getsetting2(getActivityBA(),"rated","no").equals("no")) && _playcount>_minplays && Double.parseDouble(_statemanager._getsetting2(getActivityBA(),"rateaskcount",BA.NumberToString(0)))<_maxasks) { 
// The ask is counted and today is stored before any dialog, so a dismissed or declined prompt
// still uses up that day and one of the asks.
_statemanager._setsetting(getActivityBA(),"rateaskcount",BA.NumberToString((int)(Double.parseDouble(_statemanager._getsetting2(getActivityBA(),"rateaskcount",BA.NumberToString(0))))+1));
_statemanager._setsetting(getActivityBA(),"rateshown",__c.DateTime.Date(__c.DateTime.getNow()));
_rateshown = __c.DateTime.Date(__c.DateTime.getNow());
_statemanager._savesettings(getActivityBA());
// once the user said they enjoy the app, skip straight to the rating question
if ((_statemanager._getsetting2(getActivityBA(),"love","")).equals("")) { 
// Yes gives POSITIVE and No gives NEGATIVE. A NEGATIVE falls through to the final check below,
// which marks rated as declined without the thank-you message.
_m = __c.Msgbox2(BA.ObjectToCharSequence("Have you enjoyed your experience with "+_appname+" so far?"),BA.ObjectToCharSequence("Feedback"),"Yes","","No",(android.graphics.Bitmap)(__c.Null),getActivityBA());
 }else {
_m = __c.DialogResponse.POSITIVE;
 };
if (_m==__c.DialogResponse.POSITIVE) { 
// Rate gives POSITIVE, Later gives CANCEL and Don't Ask Again gives NEGATIVE. Later leaves rated
// at "no", so the prompt can return on another day until the ask limit is reached. love is set to
// yes whatever the answer, so the first question is skipped from then on.
_m = __c.Msgbox2(BA.ObjectToCharSequence("We hope you can take a moment to support the development of "+_appname+" by providing a rating in the store. Would you like to rate "+_appname+" now?"),BA.ObjectToCharSequence(_appname+" Rating"),"Rate","Later","Don't Ask Again",(android.graphics.Bitmap)(__c.Null),getActivityBA());
_statemanager._setsetting(getActivityBA(),"love","yes");
_statemanager._savesettings(getActivityBA());
 }else 
{ 
// Reached only when the first dialog returns CANCEL rather than Yes or No.
if (_m==__c.DialogResponse.CANCEL) { 
_statemanager._setsetting(getActivityBA(),"rated","declined");
_statemanager._savesettings(getActivityBA());
__c.Msgbox(BA.ObjectToCharSequence("Thank you"),BA.ObjectToCharSequence("Thank you for your feedback."),getActivityBA());
 }};
if (_m==__c.DialogResponse.POSITIVE) { 
// This setting is not saved here; the save after the if block persists it.
_statemanager._setsetting(getActivityBA(),"rated","yes");
_misc._rateapp(getActivityBA());
 };
if (_m==__c.DialogResponse.NEGATIVE) { 
_statemanager._setsetting(getActivityBA(),"rated","declined");
_statemanager._savesettings(getActivityBA());
 };
 };
_statemanager._savesettings(getActivityBA());
// main's rb_finished is looked up and called after every _initialize, so main learns this run has
// finished.
if (__c.SubExists(ba,main.getObject(),"rb_finished")) { 
__c.Log("trying to call rb_finished sub");
__c.CallSubNew(ba,main.getObject(),"rb_finished");
 }else {
__c.Log("rb_finished sub not found");
 };
return "";
}
/**
 * Restores the defaults that _initialize reads, so counting, asks and the first question all begin
 * again. The settings are saved at once.
 */
public String  _reset() throws Exception{
__c.Log("resetting review bugger");
_statemanager._setsetting(getActivityBA(),"rateshown","0");
_statemanager._setsetting(getActivityBA(),"playcount",BA.NumberToString(0));
_statemanager._setsetting(getActivityBA(),"love","");
_statemanager._setsetting(getActivityBA(),"rateaskcount",BA.NumberToString(0));
_statemanager._setsetting(getActivityBA(),"rated","no");
_statemanager._savesettings(getActivityBA());
return "";
}
/**
 * Only records the sender and reports SubNotFound; no sub is dispatched here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
