/*
 * Plays game feedback sounds and keeps a streak of consecutive correct answers, which picks a
 * higher level-up clip for every 20 in a row. _initialize must run first: it builds the BA, whose
 * class_globals creates the players, and then loads each player's asset clip. _correct raises the
 * streak, while _incorrect and _start reset it. Every path that plays a sound first reads the
 * per-user "soundon" setting, keyed by db's unique id and defaulting to true. Playback errors are
 * stored with setLastException instead of being thrown.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class sounds extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance. The static sub map is loaded only for the first
     * instance and then reused. Either branch then runs class_globals, which replaces every player
     * with a new, uninitialized wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.sounds");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", mobi.raldadex.ebtfood.sounds.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _heartbeat = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _ding = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _intro = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _up2 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _up3 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _up4 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _up5 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _up6 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _correctmp = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _incorrectmp = null;
/**
 * Count of consecutive correct answers. Only _correct increments it, and _reset, called by
 * _incorrect and _start, sets it to zero.
 */
public int _inarow = 0;
public boolean _running = false;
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
_heartbeat = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_ding = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_intro = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_up2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_up3 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_up4 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_up5 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_up6 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_correctmp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_incorrectmp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_inarow = (int) (0);
_running = __c.False;
return "";
}
/**
 * The streak is incremented before playing, so the 20th correct answer in a row (19 becomes 20)
 * already hears the first level-up clip.
 */
public String  _correct() throws Exception{
_inarow = (int) (_inarow+1);
_correctplay();
return "";
}
/**
 * Plays the clip for the current streak without advancing it.
 */
public String  _correct_nocount() throws Exception{
_correctplay();
return "";
}
public String  _correctplay() throws Exception{
boolean _result = false;
_result = __c.True;
// The stored value is compared as text with the string form of True, and True is also the default,
// so a missing setting counts as sound on.
if ((_statemanager._getsetting2(getActivityBA(),(_db._uniqueid)+"soundon",BA.ObjectToString(__c.True))).equals(BA.ObjectToString(__c.True))) { 
// the sound played steps up every 20 answers in a row
try { if (_inarow>19 && _inarow<40) { 
// Each branch skips Play while its clip is still playing, so quick answers do not restart a clip.
if (__c.Not(_ding.IsPlaying())) { 
_ding.Play();};
 }else if(_inarow>39 && _inarow<60) { 
if (__c.Not(_up2.IsPlaying())) { 
_up2.Play();};
 }else if(_inarow>59 && _inarow<80) { 
if (__c.Not(_up3.IsPlaying())) { 
_up3.Play();};
 }else if(_inarow>79 && _inarow<100) { 
if (__c.Not(_up4.IsPlaying())) { 
_up4.Play();};
 }else if(_inarow>99 && _inarow<120) { 
if (__c.Not(_up5.IsPlaying())) { 
_up5.Play();};
 }else if(_inarow>119) { 
if (__c.Not(_up6.IsPlaying())) { 
_up6.Play();};
 }else {
if (__c.Not(_correctmp.IsPlaying())) { 
_correctmp.Play();};
 };
 } 
       catch (Exception e) {
			// Any exception in the tier block clears _result, which sends control to the fallback
			// that plays the plain correct sound.
			ba.setLastException(e);_result = __c.False;
 };
// fall back to the plain sound if the streak sound failed
if (__c.Not(_result)) { 
// If the tier block failed on _correctmp itself, this calls the same player again, and a second
// failure is only recorded.
try { if (__c.Not(_correctmp.IsPlaying())) { 
_correctmp.Play();};
 } 
       catch (Exception e) {
			ba.setLastException(e);};
 };
 };
return "";
}
public String  _ending() throws Exception{
if ((_statemanager._getsetting2(getActivityBA(),(_db._uniqueid)+"soundon",BA.ObjectToString(__c.True))).equals(BA.ObjectToString(__c.True))) { 
// Unlike the other sounds, the heartbeat plays without an IsPlaying check.
try { _heartbeat.Play();
 } 
       catch (Exception e) {
			ba.setLastException(e);};
 };
return "";
}
public String  _incorrect() throws Exception{
// The streak is reset before the sound setting is checked, so a wrong answer ends the streak even
// with sound off.
_reset();
if ((_statemanager._getsetting2(getActivityBA(),(_db._uniqueid)+"soundon",BA.ObjectToString(__c.True))).equals(BA.ObjectToString(__c.True))) { 
try { if (__c.Not(_incorrectmp.IsPlaying())) { 
_incorrectmp.Play();};
 } 
       catch (Exception e) {
			ba.setLastException(e);};
 };
return "";
}
/**
 * Must be called before any other sub. innerInitialize runs class_globals, which creates the
 * player objects that the Initialize calls below need.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
try { _correctmp.Initialize();
_incorrectmp.Initialize();
_heartbeat.Initialize();
_ding.Initialize();
_up2.Initialize();
_up3.Initialize();
_up4.Initialize();
_up5.Initialize();
_up6.Initialize();
_intro.Initialize();
 } 
       catch (Exception e) {
			// All ten Initialize calls share one try, so a failure leaves the players after it
			// uninitialized.
			ba.setLastException(e);};
// Each Load has its own try, so a missing or unreadable asset leaves only that player without a
// clip. A later Play on it throws, and the callers catch that.
try { _correctmp.Load(__c.File.getDirAssets(),"ding.mp3");
 } 
       catch (Exception e) {
			ba.setLastException(e);};
try { _intro.Load(__c.File.getDirAssets(),"start.ogg");
 } 
       catch (Exception e) {
			ba.setLastException(e);};
try { _incorrectmp.Load(__c.File.getDirAssets(),"buzz.mp3");
 } 
       catch (Exception e) {
			ba.setLastException(e);};
try { _heartbeat.Load(__c.File.getDirAssets(),"countdown.ogg");
 } 
       catch (Exception e) {
			ba.setLastException(e);};
try { _ding.Load(__c.File.getDirAssets(),"levelup1.ogg");
 } 
       catch (Exception e) {
			ba.setLastException(e);};
try { _up2.Load(__c.File.getDirAssets(),"levelup2.ogg");
 } 
       catch (Exception e) {
			ba.setLastException(e);};
try { _up3.Load(__c.File.getDirAssets(),"levelup3.ogg");
 } 
       catch (Exception e) {
			ba.setLastException(e);};
try { _up4.Load(__c.File.getDirAssets(),"levelup4.ogg");
 } 
       catch (Exception e) {
			ba.setLastException(e);};
try { _up5.Load(__c.File.getDirAssets(),"levelup5.ogg");
 } 
       catch (Exception e) {
			ba.setLastException(e);};
try { _up6.Load(__c.File.getDirAssets(),"levelup6.ogg");
 } 
       catch (Exception e) {
			ba.setLastException(e);};
return "";
}
public String  _reset() throws Exception{
_inarow = (int) (0);
return "";
}
public String  _start() throws Exception{
// Starting a round always clears the streak, even when the intro is not played because sound is
// off.
_reset();
if ((_statemanager._getsetting2(getActivityBA(),(_db._uniqueid)+"soundon",BA.ObjectToString(__c.True))).equals(BA.ObjectToString(__c.True))) { 
try { _intro.Play();
 } 
       catch (Exception e) {
			ba.setLastException(e);};
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
