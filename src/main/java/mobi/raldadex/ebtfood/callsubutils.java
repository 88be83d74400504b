/*
 * Runs a named sub on a module after a delay in milliseconds, with or without one argument.
 * _callsubplus2 starts a new timer for each request and stores the module, the sub name and the
 * args in _pending, keyed by that timer. When a timer ticks, _tmr_tick finds its entry, removes it
 * and makes the call. _initialize must run before any _callsubplus call, because it is what
 * initializes _pending.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Calls a sub on a module after a delay. Every call gets its own one-shot timer, so one instance
 * can be re-armed many times and each call fires exactly once.
 */
public class callsubutils extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; it is loaded from the class on the first
     * initialization and reused after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.callsubutils");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Raising class_globals runs _class_globals, which creates _pending; _initialize then
        // initializes it.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", mobi.raldadex.ebtfood.callsubutils.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.Map _pending = null;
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
BA.senderHolder.set(sender);
// The timers raise tmr_tick through the BA; no sub is called by name here.
return BA.SubDelegator.SubNotFound;
}
public String  _callsubplus(Object _module,String _sub,int _delayms) throws Exception{
// __c.Null gives null args, so the tick takes the no-argument branch.
_callsubplus2(_module,_sub,_delayms,(Object[])(__c.Null));
return "";
}
/**
 * The args array reaches the sub as ONE argument (the receiver reads args[0] as the Object[]).
 * Null args means the sub takes no argument.
 */
public String  _callsubplus2(Object _module,String _sub,int _delayms,Object[] _args) throws Exception{
anywheresoftware.b4a.objects.Timer _tmr = null;
// Each call gets its own Timer, so pending calls with different delays never share a timer.
_tmr = new anywheresoftware.b4a.objects.Timer();
// The event prefix "tmr" makes every timer from this method raise _tmr_tick.
_tmr.Initialize(ba,"tmr",(long) (_delayms));
// The entry is stored before the timer is enabled, so a tick always finds its entry.
_pending.Put((Object)(_tmr),(Object)(new Object[]{_module,(Object)(_sub),(Object)(_args)}));
_tmr.setEnabled(__c.True);
return "";
}
public String  _class_globals() throws Exception{
_pending = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_pending.Initialize();
return "";
}
public String  _tmr_tick() throws Exception{
anywheresoftware.b4a.objects.Timer _tmr = null;
Object[] _call = null;
// Sender tells which of the pending timers fired, and that timer is also the key into _pending.
_tmr = (anywheresoftware.b4a.objects.Timer)(__c.Sender(ba));
// Disabling the timer stops it ticking again; removing the entry below drops the last reference
// this class holds to it.
_tmr.setEnabled(__c.False);
_call = (Object[])(_pending.Get((Object)(_tmr)));
_pending.Remove((Object)(_tmr));
// A null third slot means the call came through _callsubplus or passed null args, so the sub is
// called with no argument.
if (_call[2]== null) { 
__c.CallSubNew(ba,_call[0],BA.ObjectToString(_call[1]));
 }else {
__c.CallSubNew2(ba,_call[0],BA.ObjectToString(_call[1]),_call[2]);
 };
return "";
}
}
