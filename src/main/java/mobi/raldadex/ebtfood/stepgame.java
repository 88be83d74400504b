/*
 * Runs a generic timed or trial-counted response game on behalf of a calling activity. The caller
 * fills a _gamedatainfo and passes it to _initialize, which builds the top, stimuli and button
 * panels and restores any saved session. Play runs start_click, then dogametrial (which raises the
 * caller's Event sub), then response_click, answercorrect or answerincorrect, then
 * feedbacktmr_tick, then isitmr_tick, then the next trial, until the time label reaches zero or
 * CurrentTrial equals TrialCount and gamecompleted shows results. The string in
 * _statusdata.Location records the current screen and drives what pause, resume and restore do.
 * Progress is saved as settings keyed by the user id plus GameName.
 */
package mobi.raldadex.ebtfood;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import flm.b4a.betterdialogs.BetterDialogs;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.text.Html;

public class stepgame extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Name-to-method table for this class, loaded once by the first innerInitialize and shared by
     * every instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * When true, viewscreate puts 10 seconds on the clock instead of GameTime.
     */
    public boolean _testing = false;
    /**
     * Game settings from the caller, set in _initialize. It holds the same object the caller
     * passed, so data_restore's change to FirstTime is seen by the caller too.
     */
    public _gamedatainfo _configdata = null;
    public _gamepanels _panels = null;
    /**
     * Location holds one of "howto", "start", "ingame", "instructions", "topscores",
     * "topscores-end" or "gamecompleted". Key presses, pause, resume and restore all branch on it.
     */
    public _statusdatainfo _statusdata = null;
    public _gametimers _timers = null;
    public _ongoinggamedata _ongoinggameinfo = null;
    public _extradata _extragameinfo = null;
    public _extralistdata _extralistinfo = null;
    public anywheresoftware.b4a.objects.collections.Map _extrastringdatamap = null;
    /**
     * Shuffled condition numbers built by setup_trials. Each entry is an Integer after a fresh
     * setup, but a String after data_restore reloads it from settings.
     */
    public anywheresoftware.b4a.objects.collections.List _trialdata = null;
    public anywheresoftware.b4a.objects.LabelWrapper _messagelbl = null;
    public anywheresoftware.b4a.objects.LabelWrapper _response1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _response2 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _response3 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _response4 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _startbutton = null;
    public mobi.raldadex.ebtfood.circulardrawable _cdr = null;
    public mobi.raldadex.ebtfood.rectdrawable _rdr = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _backbuttonimg = null;
    public anywheresoftware.b4a.objects.PanelWrapper _btnback = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnltimescore = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _scoreimg = null;
    public anywheresoftware.b4a.objects.LabelWrapper _scorelbl = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _timeimg = null;
    public anywheresoftware.b4a.objects.LabelWrapper _timelbl = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _correctimg = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _incorrectimg = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cnvs = null;
    public anywheresoftware.b4a.objects.PanelWrapper _stimulicanvas = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _continuebutton = null;
    public anywheresoftware.b4a.objects.LabelWrapper _howtolbl = null;
    public anywheresoftware.b4a.objects.LabelWrapper _howtotextlbl = null;
    public mobi.raldadex.ebtfood.autoad _ad = null;
    public mobi.raldadex.ebtfood.sounds _gamesounds = null;
    public mobi.raldadex.ebtfood.modularmenu _menu = null;
    public anywheresoftware.b4a.phone.Phone _phonevolume = null;
    public mobi.raldadex.ebtfood.panelwebview _wvd = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _instructions = null;
    public anywheresoftware.b4a.objects.LabelWrapper _currentscore = null;
    public anywheresoftware.b4a.objects.LabelWrapper _sequencecount = null;
    public anywheresoftware.b4a.phone.PhoneEvents _pe = null;
    /**
     * Set false on pause and true by the phone's user-present event. activityresume only resumes
     * an in-game session while this is true.
     */
    public boolean _userpresent = false;
    public anywheresoftware.b4a.objects.ImageViewWrapper _gameicon = null;
    public anywheresoftware.b4a.objects.LabelWrapper _gametitle = null;
    public anywheresoftware.b4a.objects.LabelWrapper _skillslbl = null;
    public anywheresoftware.b4a.objects.LabelWrapper _skillstextlbl = null;
    /**
     * Schedules FeedbackTmr_tick and FeedbackonlyTmr_tick after the feedback delay.
     */
    public mobi.raldadex.ebtfood.callsubutils _fbtmr = null;
    /**
     * Schedules ClearPanelFeedback for feedbackonpanel.
     */
    public mobi.raldadex.ebtfood.callsubutils _fbptmr = null;
    /**
     * Schedules ISITmr_tick for the gap between trials.
     */
    public mobi.raldadex.ebtfood.callsubutils _isitmr = null;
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
/**
 * Panels that make up the game screen. HolderPanel fills the activity, and the others are placed
 * inside it by viewscreate, setupbuttons, showhowto and setmessage.
 */
public static class _gamepanels{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.PanelWrapper HolderPanel;
public anywheresoftware.b4a.objects.PanelWrapper StartPanel;
public anywheresoftware.b4a.objects.PanelWrapper TopPanel;
public anywheresoftware.b4a.objects.PanelWrapper StimuliPanel;
public anywheresoftware.b4a.objects.PanelWrapper ButtonPanel;
public anywheresoftware.b4a.objects.PanelWrapper HowToPanel;
public anywheresoftware.b4a.objects.PanelWrapper MessagePanel;
/**
 * Creates empty wrappers only. Each panel still needs its own Initialize(ba, ...) before it can be
 * added to a view tree.
 */
public void Initialize() {
IsInitialized = true;
HolderPanel = new anywheresoftware.b4a.objects.PanelWrapper();
StartPanel = new anywheresoftware.b4a.objects.PanelWrapper();
TopPanel = new anywheresoftware.b4a.objects.PanelWrapper();
StimuliPanel = new anywheresoftware.b4a.objects.PanelWrapper();
ButtonPanel = new anywheresoftware.b4a.objects.PanelWrapper();
HowToPanel = new anywheresoftware.b4a.objects.PanelWrapper();
MessagePanel = new anywheresoftware.b4a.objects.PanelWrapper();
}
@Override
 public String toString() {
   return BA.TypeToString(this, false);
}}
/**
 * Playing and Paused are saved and restored with the rest of the session. LastPersist is the save
 * time in milliseconds, which viewscreate compares with the current time.
 */
public static class _statusdatainfo{
public boolean IsInitialized;
public boolean Paused;
public boolean Playing;
public String Location;
public long LastPersist;
public void Initialize() {
IsInitialized = true;
Paused = false;
Playing = false;
Location = "";
LastPersist = 0L;
}
@Override
 public String toString() {
   return BA.TypeToString(this, false);
}}
/**
 * Buttons takes 0, 1, 2 or 4 in the layout code. FeedbackMs and ISIMs are delays in ms, where 0
 * means the next step runs at once. IncorrectDecrement is added to the score on each wrong answer.
 * Event names the caller's sub run for every trial. TopScoresString keys both the score table and
 * the instructions file. TrialCount ends untimed games. TrialBiasPercent with NumConditions 2
 * selects the biased trial list.
 */
public static class _gamedatainfo{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.ActivityWrapper CallingActivity;
public Object CallingObject;
public String CallingActivityName;
public boolean DarkButtonText;
public boolean TopWhite;
public String GameName;
public String TopScoresString;
public int Buttons;
public boolean SquareButtons;
public int BaseColor;
public int BackColor;
public int TextColor;
public int TextSize;
public boolean WithTextShadow;
public boolean WithTime;
public boolean AnswerByVal;
public int FeedbackMs;
public int ISIMs;
public boolean PersistViews;
public int NumConditions;
public boolean WithSequence;
public int StartSequence;
public int IncorrectDecrement;
public int GameTime;
public String Event;
public String HowToText;
public String Skills;
public String GameIconFile;
public boolean FirstTime;
public int TrialCount;
public boolean Results_Suppress_Accuracy;
public int MaxScore;
public String AmazonID;
public int TrialBiasPercent;
public void Initialize() {
IsInitialized = true;
CallingActivity = new anywheresoftware.b4a.objects.ActivityWrapper();
CallingObject = new Object();
CallingActivityName = "";
DarkButtonText = false;
TopWhite = false;
GameName = "";
TopScoresString = "";
Buttons = 0;
SquareButtons = false;
BaseColor = 0;
BackColor = 0;
TextColor = 0;
TextSize = 0;
WithTextShadow = false;
WithTime = false;
AnswerByVal = false;
FeedbackMs = 0;
ISIMs = 0;
PersistViews = false;
NumConditions = 0;
WithSequence = false;
StartSequence = 0;
IncorrectDecrement = 0;
GameTime = 0;
Event = "";
HowToText = "";
Skills = "";
GameIconFile = "";
FirstTime = false;
TrialCount = 0;
Results_Suppress_Accuracy = false;
MaxScore = 0;
AmazonID = "";
TrialBiasPercent = 0;
}
@Override
 public String toString() {
   return BA.TypeToString(this, false);
}}
/**
 * Live counters for the current game. start_click zeroes them, data_persist saves them and
 * data_restore reloads them.
 */
public static class _ongoinggamedata{
public boolean IsInitialized;
public int currentscore;
public int CurrentCorrect;
public int CurrentIncorrect;
public int CurrentTrial;
public boolean LastCorrect;
/**
 * Only persisted, restored and changed through set_sequence. The game flow here does not advance
 * it.
 */
public int CurrentSequence;
public String CurrentAnswer;
/**
 * Seconds left on the clock, read from the time label's text rather than kept separately.
 */
public int TimeLeft;
public String LastResult;
public void Initialize() {
IsInitialized = true;
currentscore = 0;
CurrentCorrect = 0;
CurrentIncorrect = 0;
CurrentTrial = 0;
LastCorrect = false;
CurrentSequence = 0;
CurrentAnswer = "";
TimeLeft = 0;
LastResult = "";
}
@Override
 public String toString() {
   return BA.TypeToString(this, false);
}}
/**
 * Only TickingTmr is started, and it ticks once per second. The three timers are null until
 * Initialize runs in start_click or resume_click.
 */
public static class _gametimers{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.Timer TickingTmr;
public anywheresoftware.b4a.objects.Timer FeedbackTmr;
public anywheresoftware.b4a.objects.Timer ISITimer;
public void Initialize() {
IsInitialized = true;
TickingTmr = new anywheresoftware.b4a.objects.Timer();
FeedbackTmr = new anywheresoftware.b4a.objects.Timer();
ISITimer = new anywheresoftware.b4a.objects.Timer();
}
@Override
 public String toString() {
   return BA.TypeToString(this, false);
}}
/**
 * Spare counters and lists for the calling game's own state. They are saved and restored together
 * with the standard game data.
 */
public static class _extradata{
public boolean IsInitialized;
public int ExtraNum1;
public int ExtraNum2;
public int ExtraNum3;
public int ExtraNum4;
public void Initialize() {
IsInitialized = true;
ExtraNum1 = 0;
ExtraNum2 = 0;
ExtraNum3 = 0;
ExtraNum4 = 0;
}
@Override
 public String toString() {
   return BA.TypeToString(this, false);
}}
public static class _extralistdata{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.List List1;
public anywheresoftware.b4a.objects.collections.List List2;
public anywheresoftware.b4a.objects.collections.List List3;
public anywheresoftware.b4a.objects.collections.List List4;
public void Initialize() {
IsInitialized = true;
List1 = new anywheresoftware.b4a.objects.collections.List();
List2 = new anywheresoftware.b4a.objects.collections.List();
List3 = new anywheresoftware.b4a.objects.collections.List();
List4 = new anywheresoftware.b4a.objects.collections.List();
}
@Override
 public String toString() {
   return BA.TypeToString(this, false);
}}
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Subs called by name, such as callsubutils' delayed calls, arrive here in upper case. Only
        // these six are dispatched.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "CLEARPANELFEEDBACK"))
            return _clearpanelfeedback((Object[]) args[0]);
        if (BA.fastSubCompare(sub, "FEEDBACKONLYTMR_TICK"))
            return _feedbackonlytmr_tick();
        if (BA.fastSubCompare(sub, "FEEDBACKTMR_TICK"))
            return _feedbacktmr_tick();
        if (BA.fastSubCompare(sub, "ISITMR_TICK"))
            return _isitmr_tick();
        if (BA.fastSubCompare(sub, "RESPONSE_CLICK"))
            return _response_click();
        if (BA.fastSubCompare(sub, "WVD_CLOSED"))
            return _wvd_closed();
        return BA.SubDelegator.SubNotFound;
    }
/**
 * Builds the BA context only once per instance, and loads the sub table only once per process. It
 * then runs class_globals: through reflection in shell mode, otherwise as an event.
 */
private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.stepgame");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", mobi.raldadex.ebtfood.stepgame.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _a_animationend() throws Exception{
__c.Log("animation end");
 return "";
}
/**
 * The menu key opens the menu everywhere except the how-to, instructions and top-score screens.
 * Back closes the menu first, then the web view, and only then quits the game. The volume keys
 * step the music stream. Returning true tells the activity the key was consumed.
 */
public boolean  _activitykeypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,__c.KeyCodes.KEYCODE_MENU,__c.KeyCodes.KEYCODE_BACK,__c.KeyCodes.KEYCODE_VOLUME_UP,__c.KeyCodes.KEYCODE_VOLUME_DOWN)) {
case 0: {
if (__c.Not(_statusdata.Location.equals("howto")) && __c.Not(_statusdata.Location.equals("instructions")) && __c.Not(_statusdata.Location.equals("topscores"))) { 
_menu._keymenupress();
 };
 break; }
case 1: {
if (_menu._menushowing) { 
_menu._closemenu();
 }else if (_wvd._visible) { 
_wvd._hide();
 }else {
_quit_click();
 };
 break; }
case 2: {
_vol_up();
 break; }
case 3: {
_vol_down();
 break; }
default: {
 // key not handled here
return false; }
}
;
return __c.True;
}
/**
 * In game, pause both stops the clock and saves. On every other screen the state is only saved, so
 * the screen can be rebuilt on return.
 */
public String  _activitypause(boolean _userclosed) throws Exception{
_userpresent = __c.False;
if (_statusdata.Location.equals("ingame")) { 
_pause();
 }else {
_data_persist();
 };
return "";
}
/**
 * A game in progress resumes only if the user-present event has come in since the pause. A
 * finished game makes the calling activity rebuild from scratch.
 */
public String  _activityresume() throws Exception{
__c.Log("in step game activityresume paused="+BA.ObjectToString(_statusdata.Paused)+" location="+_statusdata.Location);
if (_statusdata.Location.equals("ingame") && _userpresent) { 
_resume_click();
 };
if (_statusdata.Location.equals("gamecompleted")) { 
_configdata.CallingActivity.RemoveAllViews();
__c.CallSubNew2(ba,(Object)(_configdata.CallingActivityName),"activity_create",(Object)(__c.True));
 };
return "";
}
/**
 * Tells the caller's "answered" sub, if it has one, that the answer was right. Then it counts the
 * hit, adds one point and shows the score in the label for the current mode. It advances the
 * trial, then moves to the next step: at once when FeedbackMs is 0, otherwise after showing the
 * check image for FeedbackMs. The delayed step comes back through callSub as FEEDBACKTMR_TICK.
 */
public String  _answercorrect() throws Exception{
if (__c.SubExists(ba,_configdata.CallingObject,"answered")) { 
_misc._logm(ba,"subexists");
__c.CallSubNew2(ba,_configdata.CallingObject,"answered",(Object)(__c.True));
 }else {
_misc._logm(ba,"sub not exists");
 };
_ongoinggameinfo.CurrentCorrect = (int) (_ongoinggameinfo.CurrentCorrect+1);
_ongoinggameinfo.currentscore = (int) (_ongoinggameinfo.currentscore+1);
if (__c.Not(_configdata.WithSequence)) { 
_labelsextra._autosizetext(ba,_scorelbl,BA.NumberToString(__c.Round(_ongoinggameinfo.currentscore)));
 }else {
_labelsextra._autosizetext(ba,_currentscore,BA.NumberToString(__c.Round(_ongoinggameinfo.currentscore)));
 };
_ongoinggameinfo.LastCorrect = __c.True;
_gamesounds._correct();
_ongoinggameinfo.CurrentTrial = (int) (_ongoinggameinfo.CurrentTrial+1);
if (_configdata.FeedbackMs==0) { 
_feedbacktmr_tick();
 }else {
_correctimg.BringToFront();
_correctimg.setVisible(__c.True);
_fbtmr._callsubplus(this,"FeedbackTmr_tick",_configdata.FeedbackMs);
 };
return "";
}
/**
 * Mirror of answercorrect for a wrong answer. The score changes by IncorrectDecrement, so 0 leaves
 * it unchanged, while -1 takes a score of 5 down to 4.
 */
public String  _answerincorrect() throws Exception{
if (__c.SubExists(ba,_configdata.CallingObject,"answered")) { 
__c.CallSubNew2(ba,_configdata.CallingObject,"answered",(Object)(__c.False));
 };
_ongoinggameinfo.CurrentIncorrect = (int) (_ongoinggameinfo.CurrentIncorrect+1);
_ongoinggameinfo.currentscore = (int) (_ongoinggameinfo.currentscore+_configdata.IncorrectDecrement);
if (__c.Not(_configdata.WithSequence)) { 
_labelsextra._autosizetext(ba,_scorelbl,BA.NumberToString(__c.Round(_ongoinggameinfo.currentscore)));
 }else {
_labelsextra._autosizetext(ba,_currentscore,BA.NumberToString(__c.Round(_ongoinggameinfo.currentscore)));
 };
 // without a timer the time label shows the error count
if (__c.Not(_configdata.WithTime) && __c.Not(_configdata.WithSequence)) { 
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(_ongoinggameinfo.CurrentIncorrect));
 };
_ongoinggameinfo.LastCorrect = __c.False;
_gamesounds._incorrect();
_ongoinggameinfo.CurrentTrial = (int) (_ongoinggameinfo.CurrentTrial+1);
if (_configdata.FeedbackMs==0) { 
_feedbacktmr_tick();
 }else {
_incorrectimg.BringToFront();
_incorrectimg.setVisible(__c.True);
_fbtmr._callsubplus(this,"FeedbackTmr_tick",_configdata.FeedbackMs);
 };
return "";
}
public String  _btnback_click() throws Exception{
_quit_click();
return "";
}
/**
 * Buttons 1 enables response1, 2 enables response1 and response2, and 4 enables all four. A value
 * of 3 enables only the first two, and 0 enables none.
 */
public String  _buttons_enabled(boolean _e) throws Exception{
if (_configdata.Buttons>0) { 
_response1.setEnabled(_e);
 };
if (_configdata.Buttons>1) { 
_response2.setEnabled(_e);
 };
if (_configdata.Buttons==4) { 
_response3.setEnabled(_e);
_response4.setEnabled(_e);
 };
return "";
}
/**
 * Keeps the combined height of the stimuli and button panels fixed. With a 500 px stimuli panel
 * and a 100 px button panel, hiding the buttons makes the stimuli panel 600 px, and showing them
 * again brings it back to 500 px. Repeat calls with the same value change nothing.
 */
public String  _buttons_visible(boolean _v) throws Exception{
if (_v==__c.True) { 
if (__c.Not(_panels.ButtonPanel.getVisible())) { 
_panels.StimuliPanel.setHeight((int) (_panels.StimuliPanel.getHeight()-_panels.ButtonPanel.getHeight()));
 };
_panels.ButtonPanel.setVisible(__c.True);
 }else {
if (_panels.ButtonPanel.getVisible()) { 
_panels.StimuliPanel.setHeight((int) (_panels.StimuliPanel.getHeight()+_panels.ButtonPanel.getHeight()));
 };
_panels.ButtonPanel.setVisible(__c.False);
 };
return "";
}
/**
 * Gives every field a fresh, uninitialized wrapper, and starts with the user counted as present.
 */
public String  _class_globals() throws Exception{
_testing = false;
_configdata = new _gamedatainfo();
_panels = new _gamepanels();
_statusdata = new _statusdatainfo();
_timers = new _gametimers();
_ongoinggameinfo = new _ongoinggamedata();
_extragameinfo = new _extradata();
_extralistinfo = new _extralistdata();
_extrastringdatamap = new anywheresoftware.b4a.objects.collections.Map();
_trialdata = new anywheresoftware.b4a.objects.collections.List();
_messagelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_response1 = new anywheresoftware.b4a.objects.LabelWrapper();
_response2 = new anywheresoftware.b4a.objects.LabelWrapper();
_response3 = new anywheresoftware.b4a.objects.LabelWrapper();
_response4 = new anywheresoftware.b4a.objects.LabelWrapper();
_startbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_cdr = new mobi.raldadex.ebtfood.circulardrawable();
_rdr = new mobi.raldadex.ebtfood.rectdrawable();
_backbuttonimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btnback = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltimescore = new anywheresoftware.b4a.objects.PanelWrapper();
_scoreimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_scorelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_timeimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_timelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_correctimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_incorrectimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cnvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_stimulicanvas = new anywheresoftware.b4a.objects.PanelWrapper();
_continuebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_howtolbl = new anywheresoftware.b4a.objects.LabelWrapper();
_howtotextlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_ad = new mobi.raldadex.ebtfood.autoad();
_gamesounds = new mobi.raldadex.ebtfood.sounds();
_menu = new mobi.raldadex.ebtfood.modularmenu();
_phonevolume = new anywheresoftware.b4a.phone.Phone();
_wvd = new mobi.raldadex.ebtfood.panelwebview();
_instructions = new anywheresoftware.b4a.objects.ButtonWrapper();
_currentscore = new anywheresoftware.b4a.objects.LabelWrapper();
_sequencecount = new anywheresoftware.b4a.objects.LabelWrapper();
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
_userpresent = __c.True;
_gameicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_gametitle = new anywheresoftware.b4a.objects.LabelWrapper();
_skillslbl = new anywheresoftware.b4a.objects.LabelWrapper();
_skillstextlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_fbtmr = new mobi.raldadex.ebtfood.callsubutils();
_fbptmr = new mobi.raldadex.ebtfood.callsubutils();
_isitmr = new mobi.raldadex.ebtfood.callsubutils();
return "";
}
/**
 * Run by the delayed call from feedbackonpanel, with the panel's view as the only parameter.
 * Setting a transparent color replaces the check or clear image set as the background.
 */
public String  _clearpanelfeedback(Object[] _params) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_params[(int) (0)]));
_pnl.setColor(__c.Colors.Transparent);
return "";
}
/**
 * Leaves the how-to screen for the start screen. The start button may not exist yet, so enabling
 * it is guarded.
 */
public String  _continuebutton_click() throws Exception{
_statusdata.Location = "start";
try { 
_startbutton.setEnabled(__c.True);
 } 
       catch (Exception e4) {
			ba.setLastException(e4);   };
_panels.HowToPanel.RemoveView();
return "";
}
/**
 * Saves each item under uniqueid+GameName+name+index, then saves the item count under the key
 * ending in "size". A 3-item "TrialData" list writes TrialData0, TrialData1, TrialData2 and
 * TrialDatasize=3. An uninitialized list writes nothing at all, so any previously saved entries
 * stay as they were.
 */
public String  _data_list_persist(anywheresoftware.b4a.objects.collections.List _thelist,String _name) throws Exception{
int _i = 0;
if (__c.Not(_thelist.IsInitialized())) { 
return "";
 };
{
final int step2 = 1;
final int limit2 = (int) (_thelist.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+_name+BA.NumberToString(_i),BA.ObjectToString(_thelist.Get(_i)));
 }
};
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+_name+"size",BA.NumberToString(_thelist.getSize()));
return "";
}
/**
 * Reverses data_list_persist. The count is parsed as a double, so "3" reads as 3, and each item
 * comes back as a String. A missing count defaults to 0, which gives an empty but initialized
 * list.
 */
public anywheresoftware.b4a.objects.collections.List  _data_list_restore(String _name) throws Exception{
int _i = 0;
int _size = 0;
anywheresoftware.b4a.objects.collections.List _thelist = null;
_size = (int)(Double.parseDouble(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+_name+"size",BA.NumberToString(0))));
_thelist = new anywheresoftware.b4a.objects.collections.List();
_thelist.Initialize();
if (_size>0) { 
{
final int step3 = 1;
final int limit3 = (int) (_size-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
_thelist.Add((Object)(_statemanager._getsetting(ba,_db._uniqueid+_configdata.GameName+_name+BA.NumberToString(_i))));
 }
};
 };
return _thelist;
}
/**
 * Writes the status, counters, extra numbers, Location and current time as separate settings under
 * uniqueid+GameName, then writes the five lists. The time label is saved only in timed games.
 * savesettings comes last so everything is stored in one go. The saved time feeds the 10-second
 * rule in viewscreate.
 */
public String  _data_persist() throws Exception{
__c.Log("data-persist "+_statusdata.Location);
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"StatusData.Paused",BA.ObjectToString(_statusdata.Paused));
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"StatusData.Playing",BA.ObjectToString(_statusdata.Playing));
if (_configdata.WithTime) { 
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"timeLbl.Text",_timelbl.getText());
 };
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.CurrentAnswer",_ongoinggameinfo.CurrentAnswer);
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.CurrentCorrect",BA.NumberToString(_ongoinggameinfo.CurrentCorrect));
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.CurrentIncorrect",BA.NumberToString(_ongoinggameinfo.CurrentIncorrect));
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.CurrentScore",BA.NumberToString(_ongoinggameinfo.currentscore));
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.CurrentTrial",BA.NumberToString(_ongoinggameinfo.CurrentTrial));
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.CurrentSequence",BA.NumberToString(_ongoinggameinfo.CurrentSequence));
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.LastCorrect",BA.ObjectToString(_ongoinggameinfo.LastCorrect));
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.LastResult",_ongoinggameinfo.LastResult);
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"ExtraGameInfo.ExtraNum1",BA.NumberToString(_extragameinfo.ExtraNum1));
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"ExtraGameInfo.ExtraNum2",BA.NumberToString(_extragameinfo.ExtraNum2));
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"ExtraGameInfo.ExtraNum3",BA.NumberToString(_extragameinfo.ExtraNum3));
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"ExtraGameInfo.ExtraNum4",BA.NumberToString(_extragameinfo.ExtraNum4));
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"StatusData.Location",_statusdata.Location);
_statemanager._setsetting(ba,_db._uniqueid+_configdata.GameName+"LastPersistTime",BA.NumberToString(DateTime.getNow()));
_data_list_persist(_trialdata,"TrialData");
_data_list_persist(_extralistinfo.List1,"ExtraListInfo.List1");
_data_list_persist(_extralistinfo.List2,"ExtraListInfo.List2");
_data_list_persist(_extralistinfo.List3,"ExtraListInfo.List3");
_data_list_persist(_extralistinfo.List4,"ExtraListInfo.List4");
_statemanager._savesettings(ba);
return "";
}
/**
 * On the first run nothing is read: the session starts on the how-to screen and FirstTime is
 * cleared for later calls. Otherwise every saved value is read back with a default for each
 * missing key. The sequence defaults to StartSequence, the Location to "howto" and the clock to
 * GameTime. In timed games TimeLeft is then taken from the restored label.
 */
public String  _data_restore() throws Exception{
__c.Log("data-restore "+BA.ObjectToString(_configdata.FirstTime));
if (__c.Not(_configdata.FirstTime)) { 
_statusdata.Paused = BA.ObjectToBoolean(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"StatusData.Paused",BA.ObjectToString(__c.False)));
_statusdata.Playing = BA.ObjectToBoolean(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"StatusData.Playing",BA.ObjectToString(__c.False)));
_ongoinggameinfo.CurrentAnswer = _statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.CurrentAnswer","");
_ongoinggameinfo.CurrentCorrect = (int)(Double.parseDouble(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.CurrentCorrect",BA.NumberToString(0))));
_ongoinggameinfo.CurrentIncorrect = (int)(Double.parseDouble(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.CurrentIncorrect",BA.NumberToString(0))));
_ongoinggameinfo.currentscore = (int)(Double.parseDouble(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.CurrentScore",BA.NumberToString(0))));
if (__c.Not(_configdata.WithSequence)) { 
_labelsextra._autosizetext(ba,_scorelbl,BA.NumberToString(_ongoinggameinfo.currentscore));
 };
_ongoinggameinfo.CurrentSequence = (int)(Double.parseDouble(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.CurrentSequence",BA.NumberToString(_configdata.StartSequence))));
_ongoinggameinfo.CurrentTrial = (int)(Double.parseDouble(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.CurrentTrial",BA.NumberToString(0))));
_ongoinggameinfo.LastCorrect = BA.ObjectToBoolean(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.LastCorrect",BA.ObjectToString(__c.False)));
_ongoinggameinfo.LastResult = _statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"OngoingGameInfo.LastResult","");
_extragameinfo.ExtraNum1 = (int)(Double.parseDouble(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"ExtraGameInfo.ExtraNum1",BA.NumberToString(0))));
_extragameinfo.ExtraNum2 = (int)(Double.parseDouble(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"ExtraGameInfo.ExtraNum2",BA.NumberToString(0))));
_extragameinfo.ExtraNum3 = (int)(Double.parseDouble(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"ExtraGameInfo.ExtraNum3",BA.NumberToString(0))));
_extragameinfo.ExtraNum4 = (int)(Double.parseDouble(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"ExtraGameInfo.ExtraNum4",BA.NumberToString(0))));
_statusdata.Location = _statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"StatusData.Location","howto");
if (_configdata.WithTime) { 
_labelsextra._autosizetext(ba,_timelbl,_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"timeLbl.Text",BA.NumberToString(_configdata.GameTime)));
 // an expired or not running game starts again with the full time
if ((double)(Double.parseDouble(_timelbl.getText()))<=0 || __c.Not(_statusdata.Playing) && _configdata.WithTime) { 
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(_configdata.GameTime));
 };
 };
if (_configdata.WithTime) { 
_ongoinggameinfo.TimeLeft = (int)(Double.parseDouble(_timelbl.getText()));};
_statusdata.LastPersist = (long)(Double.parseDouble(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"LastPersistTime",BA.NumberToString(0))));
_trialdata = _data_list_restore("TrialData");
_extralistinfo.List1 = _data_list_restore("ExtraListInfo.List1");
_extralistinfo.List2 = _data_list_restore("ExtraListInfo.List2");
_extralistinfo.List3 = _data_list_restore("ExtraListInfo.List3");
_extralistinfo.List4 = _data_list_restore("ExtraListInfo.List4");
 }else {
_statusdata.Paused = __c.False;
_statusdata.Playing = __c.False;
_statusdata.Location = "howto";
_configdata.FirstTime = __c.False;
 };
__c.Log("data-restore end "+_statusdata.Location);
return "";
}
/**
 * Stops only the one-second clock. Before start or resume the timer field is still null, and the
 * resulting exception is caught and recorded.
 */
public String  _disable_timers() throws Exception{
try { 
_timers.TickingTmr.setEnabled(__c.False);
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
 };
return "";
}
/**
 * Asks the caller to draw the trial by calling its Event sub with the trial number and whether
 * views are being created. Loading the stimuli layout afterwards makes sure the feedback images
 * exist.
 */
public String  _dogametrial(boolean _iscreating) throws Exception{
__c.LogColor("stepgame do trial game trial "+BA.NumberToString(_ongoinggameinfo.CurrentTrial),__c.Colors.Green);
__c.CallSubNew3(ba,_configdata.CallingObject,_configdata.Event,(Object)(_ongoinggameinfo.CurrentTrial),(Object)(_iscreating));
if (__c.Not(_correctimg.IsInitialized())) { 
_panels.StimuliPanel.LoadLayout("stimuli",ba);};
return "";
}
/**
 * Shows the check or cross image and hides it again after FeedbackMs. It changes no score, trial
 * count or game flow. When a correct answer passes playsound false, the sound comes from
 * correct_nocount instead of correct.
 */
public String  _feedbackonly(boolean _iscorrect,boolean _playsound) throws Exception{
if (_iscorrect) { 
if (_playsound) { 
_gamesounds._correct();
 }else {
_gamesounds._correct_nocount();
 };
_correctimg.BringToFront();
_correctimg.setVisible(__c.True);
_fbtmr._callsubplus(this,"FeedbackonlyTmr_tick",_configdata.FeedbackMs);
 }else {
_gamesounds._incorrect();
_incorrectimg.BringToFront();
_incorrectimg.setVisible(__c.True);
_fbtmr._callsubplus(this,"FeedbackonlyTmr_tick",_configdata.FeedbackMs);
 };
return "";
}
/**
 * Lays the feedback images over a given view before showing them.
 */
public String  _feedbackonlyover(anywheresoftware.b4a.objects.ConcreteViewWrapper _over,boolean _iscorrect,boolean _playsound) throws Exception{
_positionfeedbackover(_over);
_feedbackonly(_iscorrect,_playsound);
return "";
}
public String  _feedbackonlytmr_tick() throws Exception{
_correctimg.setVisible(__c.False);
_incorrectimg.setVisible(__c.False);
return "";
}
/**
 * Marks a single panel instead of showing the shared images. The checkmark or button_clear bitmap
 * is scaled to the panel's size. Invalidate and DoEvents make it draw immediately.
 * ClearPanelFeedback removes it after FeedbackMs.
 */
public String  _feedbackonpanel(anywheresoftware.b4a.objects.PanelWrapper _pnl,boolean _iscorrect,boolean _playsound) throws Exception{
if (_iscorrect) { 
if (_playsound) { 
_gamesounds._correct();
 }else {
_gamesounds._correct_nocount();
 };
_pnl.SetBackgroundImageNew(__c.LoadBitmapSample(__c.File.getDirAssets(),"checkmark.png",_pnl.getWidth(),_pnl.getHeight()).getObject());
 }else {
_gamesounds._incorrect();
_pnl.SetBackgroundImageNew(__c.LoadBitmapSample(__c.File.getDirAssets(),"button_clear.png",_pnl.getWidth(),_pnl.getHeight()).getObject());
 };
_pnl.Invalidate();
__c.DoEvents();
_fbptmr._callsubplus2(this,"ClearPanelFeedback",_configdata.FeedbackMs,new Object[]{(Object)(_pnl.getObject())});
return "";
}
/**
 * Same marking as feedbackonpanel but with no sound, and nothing clears the image afterwards.
 */
public String  _feedbackonpanelnosound(anywheresoftware.b4a.objects.PanelWrapper _pnl,boolean _iscorrect) throws Exception{
if (_iscorrect) { 
_pnl.SetBackgroundImageNew(__c.LoadBitmapSample(__c.File.getDirAssets(),"checkmark.png",_pnl.getWidth(),_pnl.getHeight()).getObject());
 }else {
_pnl.SetBackgroundImageNew(__c.LoadBitmapSample(__c.File.getDirAssets(),"button_clear.png",_pnl.getWidth(),_pnl.getHeight()).getObject());
 };
_pnl.Invalidate();
__c.DoEvents();
return "";
}
/**
 * Runs after answer feedback. An untimed game ends when the trial counter reaches TrialCount, so
 * with TrialCount 20 the twentieth answer completes it. Otherwise the stimuli are cleared unless
 * PersistViews is set. The next trial then starts at once when ISIMs is 0, or after ISIMs with the
 * stimuli hidden. Errors are recorded, not thrown.
 */
public String  _feedbacktmr_tick() throws Exception{
__c.Log("should clear");
try { 
_correctimg.setVisible(__c.False);
_incorrectimg.setVisible(__c.False);
if (__c.Not(_configdata.WithTime) && _ongoinggameinfo.CurrentTrial==_configdata.TrialCount) { 
_gamecompleted();
 }else {
if (__c.Not(_configdata.PersistViews)) { 
_panels.StimuliPanel.RemoveAllViews();
 };
if (_configdata.ISIMs==0) { 
_isitmr_tick();
 }else {
_panels.StimuliPanel.setVisible(__c.False);
_isitmr._callsubplus(this,"ISITmr_tick",_configdata.ISIMs);
 };
 };
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
 };
return "";
}
/**
 * Accuracy is correct over all answers times 100, so 18 right and 2 wrong give 90.0. It is saved
 * rounded to 3 places and shown rounded to 1. The state is saved as completed before the results
 * dialog opens. Once the dialog closes, a positive answer rebuilds the calling activity, a
 * negative one finishes it, and any other answer stays on this screen.
 */
public String  _gamecompleted() throws Exception{
BetterDialogs _bd = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
float _percent = 0f;
String _results_1 = "";
int _result = 0;
String _perfect = "";
_bd = new BetterDialogs();
_disable_timers();
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("Raw Score"),(Object)(_ongoinggameinfo.currentscore));
_percent = (float) (((double)_ongoinggameinfo.CurrentCorrect/(double)(_ongoinggameinfo.CurrentCorrect+_ongoinggameinfo.CurrentIncorrect))*100);
 // the top score is saved only once per completed game
if (__c.Not(_statusdata.Location.equals("gamecompleted"))) { 
_db._save_top_score(ba,_configdata.TopScoresString,BA.NumberToString(_ongoinggameinfo.currentscore),BA.NumberToString(__c.Round2(_percent,3)),BA.NumberToString(1),_db._version);
 };
if (__c.Not(_configdata.Results_Suppress_Accuracy)) { 
_results_1 = "<BR><b>Percent Accuracy:</b> "+BA.NumberToString(__c.Round2(_percent,1));
_data.Put((Object)("Percent Accuracy"),(Object)(__c.Round2(_percent,1)));
 };
_statusdata.Paused = __c.False;
_statusdata.Playing = __c.False;
_statusdata.Location = "gamecompleted";
if (_configdata.WithTime) { 
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(_configdata.GameTime));
 };
_data_persist();
_perfect = "";
if (_configdata.MaxScore==_ongoinggameinfo.currentscore) { 
_perfect = "You obtained a perfect score! Your true abilities are somewhere above the standardized score and percentile shown below.";
 };
_result = _misc._show_game_results(ba,_configdata.TopScoresString,"%",_perfect,_data);
_statusdata.Location = "start";
if (_result==__c.DialogResponse.POSITIVE) { 
_configdata.CallingActivity.RemoveAllViews();
__c.CallSubNew(ba,_configdata.CallingActivityName,"globals");
__c.CallSubNew2(ba,_configdata.CallingActivityName,"activity_create",(Object)(__c.True));
 };
if (_result==__c.DialogResponse.NEGATIVE) { 
_configdata.CallingActivity.Finish();
 };
return "";
}
/**
 * Exits the application when the main run count is 0. Phone events use the "phoneEvent" prefix,
 * which routes to phoneevent_userpresent. Extra data and delayed callers are set up before
 * viewscreate, because viewscreate restores saved lists into them. The menu is added last, on top
 * of the finished views.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,mobi.raldadex.ebtfood.stepgame._gamedatainfo _cd) throws Exception{
innerInitialize(_ba);
if (_main._runcount==0) { 
__c.ExitApplication();};
_pe.Initialize(ba,"phoneEvent");
_configdata = _cd;
_extragameinfo.Initialize();
_extralistinfo.Initialize();
_extrastringdatamap.Initialize();
_extralistinfo.List1.Initialize();
_extralistinfo.List2.Initialize();
_extralistinfo.List3.Initialize();
_extralistinfo.List4.Initialize();
_fbtmr._initialize(ba);
_fbptmr._initialize(ba);
_isitmr._initialize(ba);
_gamesounds._initialize(ba);
_viewscreate();
_menuadd();
return "";
}
/**
 * Saves the instructions location and pauses a running game. It then opens the game's HTML help,
 * named after TopScoresString in lower case, so "Memory" loads instructions/memory.html. The space
 * test uses the same 130 dp and 250 dp margins as the ad check in viewscreate.
 */
public String  _instructions_click() throws Exception{
int _instuse = 0;
_statusdata.Location = "instructions";
_data_persist();
if (_statusdata.Playing) { 
_pause();
 };
 // on short screens the instructions are shown without an ad
_instuse = (int) (__c.PerYToCurrent(100f,ba)-__c.DipToCurrent(130)-_response1.getHeight());
if (_instuse<__c.DipToCurrent(250)) { 
_wvd._initialize(ba,this,_configdata.CallingActivity,"Instructions","file:///android_asset/instructions/"+_configdata.TopScoresString.toLowerCase()+".html","",_configdata.BaseColor,_configdata.BackColor,__c.True,__c.False);
 }else {
_wvd._initialize(ba,this,_configdata.CallingActivity,"Instructions","file:///android_asset/instructions/"+_configdata.TopScoresString.toLowerCase()+".html","",_configdata.BaseColor,_configdata.BackColor,__c.True,_main._adsenabled);
 };
return "";
}
/**
 * Starts the next trial after the gap between trials. It reloads the stimuli layout, shows the
 * panel and enables the answer buttons. The caller's Event sub runs only while Playing, with
 * creation set to false.
 */
public String  _isitmr_tick() throws Exception{
_panels.StimuliPanel.LoadLayout("stimuli",ba);
_panels.StimuliPanel.setVisible(__c.True);
_timers.ISITimer.setEnabled(__c.False);
_buttons_enabled(__c.True);
__c.Log("isi timer tick");
if (_statusdata.Playing) { 
__c.CallSubNew3(ba,_configdata.CallingActivityName,_configdata.Event,(Object)(_ongoinggameinfo.CurrentTrial),(Object)(__c.False));
if (_configdata.WithTextShadow) { 
_views_applytextshadow();};
 };
return "";
}
/**
 * Builds the menu once per instance. "Upgrade to Pro" is added only when ads are enabled. Each
 * item passes an id string, and this class has _click subs with the matching names for top scores,
 * instructions, pro, more, restart and quit.
 */
public String  _menuadd() throws Exception{
if (__c.Not(_menu.IsInitialized())) { 
_menu._initialize(ba,(int) (8),__c.DipToCurrent(43),_configdata.CallingActivity,this);
_menu._addmenuitem("Top Scores",__c.LoadBitmap(__c.File.getDirAssets(),"topscores.png"),"TopScores");
_menu._addmenuitem("Instructions",__c.LoadBitmap(__c.File.getDirAssets(),"10.png"),"Instructions");
if (_main._adsenabled) { 
_menu._addmenuitem("Upgrade to Pro",__c.LoadBitmap(__c.File.getDirAssets(),"13.png"),"Pro");
 };
_menu._addmenuitem("More Example Apps",__c.LoadBitmap(__c.File.getDirAssets(),"more.png"),"More");
_menu._addmenuitem("Start Over",__c.LoadBitmap(__c.File.getDirAssets(),"restart.png"),"Restart");
_menu._addmenuitem("Quit to Main Menu",__c.LoadBitmap(__c.File.getDirAssets(),"12.png"),"Quit");
 };
return "";
}
public String  _more_click() throws Exception{
_misc._moreapps(ba);
return "";
}
/**
 * While playing, puts a 150 dp round Resume button in the middle of the screen, with its click
 * routed to resume_click through the "resume" prefix. Any older start button is removed first so
 * only one is shown. When not playing, pause only clears the flag. The state is saved in both
 * cases.
 */
public String  _pause() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _dr = null;
__c.Log("pause");
_disable_timers();
if (_statusdata.Playing) { 
_statusdata.Paused = __c.True;
if (_startbutton.IsInitialized()) { 
_startbutton.RemoveView();};
_startbutton.Initialize(ba,"resume");
_panels.HolderPanel.AddView((android.view.View)(_startbutton.getObject()),(int) (__c.PerXToCurrent(100f,ba)/2.0-__c.DipToCurrent(75)),(int) (__c.PerYToCurrent(100f,ba)/2.0-__c.DipToCurrent(75)),__c.DipToCurrent(150),__c.DipToCurrent(150));
_dr = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_dr = _cdr._initialize(ba,_configdata.BaseColor,_configdata.BaseColor,(float) (0.9));
_startbutton.setBackground(_dr.getObject());
_startbutton.setTextSize((float) (30));
_startbutton.setTextColor(_configdata.TextColor);
_startbutton.setText(BA.ObjectToCharSequence("Resume"));
 }else {
_statusdata.Paused = __c.False;
 };
_data_persist();
return "";
}
/**
 * Fired when the device is unlocked. A paused in-game session resumes at once.
 */
public String  _phoneevent_userpresent(anywheresoftware.b4a.objects.IntentWrapper _i) throws Exception{
_userpresent = __c.True;
__c.Log("User present");
if (_statusdata.Location.equals("ingame") && _statusdata.Paused && _userpresent) { 
_resume_click();
 };
return "";
}
/**
 * Gives both feedback images the exact bounds of the target view. The view's left, top, width and
 * height are copied, so the image covers it fully.
 */
public String  _positionfeedbackover(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
 // the feedback images only exist once the stimuli layout is loaded
try { 
_correctimg.setLeft(_v.getLeft());
 } 
       catch (Exception e2) {
			ba.setLastException(e2);
_panels.StimuliPanel.LoadLayout("stimuli",ba);
 };
_correctimg.setLeft(_v.getLeft());
_correctimg.setWidth(_v.getWidth());
_correctimg.setTop(_v.getTop());
_correctimg.setHeight(_v.getHeight());
_incorrectimg.setLeft(_v.getLeft());
_incorrectimg.setWidth(_v.getWidth());
_incorrectimg.setTop(_v.getTop());
_incorrectimg.setHeight(_v.getHeight());
return "";
}
public String  _pro_click() throws Exception{
_misc._proapp(ba);
return "";
}
/**
 * Stops the clock if playing and saves the session as not playing, on the how-to screen, so the
 * next visit starts over. The shared quit routine then leaves the calling activity.
 */
public String  _quit_click() throws Exception{
if (_statusdata.Playing) { 
_disable_timers();
 };
_statusdata.Paused = __c.False;
_statusdata.Playing = __c.False;
_statusdata.Location = "howto";
_data_persist();
_misc._quit_click(ba,_configdata.CallingActivity);
return "";
}
/**
 * Without ads this goes to the pro app page, and with ads it opens the rating page.
 */
public String  _rate_click() throws Exception{
if (__c.Not(_main._adsenabled)) { 
_misc._proapp(ba);
 }else {
_misc._rateapp(ba);
 };
return "";
}
/**
 * The tapped label comes from the event sender. If the caller defines Response_Click, the tap is
 * passed to it unjudged. Otherwise all buttons are disabled so one trial cannot be answered twice,
 * until isitmr_tick enables them again. The answer is judged by comparing the label text with
 * CurrentAnswer when AnswerByVal is set, or by a tag of "correct".
 */
public String  _response_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _clicked = null;
_clicked = new anywheresoftware.b4a.objects.LabelWrapper();
_clicked.setObject((android.widget.TextView)(__c.Sender(ba)));
if (__c.SubExists(ba,_configdata.CallingObject,"Response_Click")) { 
__c.CallSubNew2(ba,_configdata.CallingActivityName,"Response_Click",(Object)(_clicked));
 }else {
_buttons_enabled(__c.False);
if (_configdata.AnswerByVal) { 
if ((_clicked.getText()).equals(_ongoinggameinfo.CurrentAnswer)) { 
_answercorrect();
 }else {
_answerincorrect();
 };
 }else {
if ((_clicked.getTag()).equals((Object)("correct"))) { 
_answercorrect();
 }else {
_answerincorrect();
 };
 };
 };
return "";
}
/**
 * Saves a fresh, not-playing session on the start screen, then has the calling activity rebuild
 * every view.
 */
public String  _restart_click() throws Exception{
_statusdata.Paused = __c.False;
_statusdata.Playing = __c.False;
_statusdata.Location = "start";
_data_persist();
_disable_timers();
_configdata.CallingActivity.RemoveAllViews();
__c.CallSubNew2(ba,_configdata.CallingActivityName,"activity_create",(Object)(__c.True));
return "";
}
/**
 * Reloads the saved counters before showing anything, so the score and trial continue from the
 * pause. The current trial is redrawn with creation set to true. The timers are recreated because
 * a pause only disabled them. In timed games the clock continues from the restored label.
 */
public String  _resume_click() throws Exception{
_misc._logm(ba,"in step game resume_click");
_data_restore();
_statusdata.Location = "ingame";
_panels.StartPanel.RemoveView();
if (_startbutton.IsInitialized()) { 
_startbutton.RemoveView();};
_statusdata.Paused = __c.False;
_statusdata.Playing = __c.True;
_panels.StimuliPanel.RemoveAllViews();
if (_configdata.PersistViews) { 
__c.CallSubNew2(ba,_configdata.CallingObject,"CreateStimuliViews",(Object)(__c.True));};
_dogametrial(__c.True);
if (_configdata.WithTextShadow) { 
_views_applytextshadow();};
_buttons_enabled(__c.True);
_timers.Initialize();
_timers.TickingTmr.Initialize(ba,"TickingTmr",(long) (1000));
if (_configdata.WithTime) { 
_timers.TickingTmr.setEnabled(__c.True);
 }else {
_timers.TickingTmr.setEnabled(__c.False);
 };
try { 
if (__c.Not(_configdata.WithSequence)) { 
_labelsextra._autosizetext(ba,_scorelbl,BA.NumberToString(__c.Round(_ongoinggameinfo.currentscore)));
 }else {
_labelsextra._autosizetext(ba,_currentscore,BA.NumberToString(__c.Round(_ongoinggameinfo.currentscore)));
 };
if (__c.Not(_configdata.WithTime) && __c.Not(_configdata.WithSequence)) { 
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(_ongoinggameinfo.CurrentIncorrect));
 };
 } 
       catch (Exception e31) {
			ba.setLastException(e31);   };
return "";
}
/**
 * Lets the caller set the score directly. Only the sequence-mode score label is updated.
 */
public String  _set_score(int _scoreval) throws Exception{
_ongoinggameinfo.currentscore = _scoreval;
_labelsextra._autosizetext(ba,_currentscore,BA.NumberToString(__c.Round(_ongoinggameinfo.currentscore)));
return "";
}
/**
 * Lets the caller set the sequence count and update its label.
 */
public String  _set_sequence(int _seq) throws Exception{
_ongoinggameinfo.CurrentSequence = _seq;
_labelsextra._autosizetext(ba,_sequencecount,BA.NumberToString(__c.Round(_ongoinggameinfo.CurrentSequence)));
return "";
}
public String  _set2buttontext(String _a,String _b) throws Exception{
_response1.setText(BA.ObjectToCharSequence(_a));
_response2.setText(BA.ObjectToCharSequence(_b));
return "";
}
/**
 * Square buttons also get a sans-serif face and text size 20. Round buttons keep the size set in
 * setupbuttons.
 */
public String  _set4buttontext(String _a,String _b,String _c,String _d) throws Exception{
if (_configdata.SquareButtons) { 
_response1.setTypeface(__c.Typeface.SANS_SERIF);
_response2.setTypeface(__c.Typeface.SANS_SERIF);
_response3.setTypeface(__c.Typeface.SANS_SERIF);
_response4.setTypeface(__c.Typeface.SANS_SERIF);
_response1.setText(BA.ObjectToCharSequence(_a));
_response2.setText(BA.ObjectToCharSequence(_b));
_response3.setText(BA.ObjectToCharSequence(_c));
_response4.setText(BA.ObjectToCharSequence(_d));
_response1.setTextSize((float) (20));
_response2.setTextSize((float) (20));
_response3.setTextSize((float) (20));
_response4.setTextSize((float) (20));
 }else {
_response1.setText(BA.ObjectToCharSequence(_a));
_response2.setText(BA.ObjectToCharSequence(_b));
_response3.setText(BA.ObjectToCharSequence(_c));
_response4.setText(BA.ObjectToCharSequence(_d));
 };
return "";
}
/**
 * Clears both tags, then marks the button numbered 1 or 2 as correct. Any other value leaves no
 * button tagged, so every tag-judged answer counts as wrong.
 */
public String  _setcorrect2button(int _b) throws Exception{
_response1.setTag((Object)(""));
_response2.setTag((Object)(""));
switch (_b) {
case 1: {
_response1.setTag((Object)("correct"));
 break; }
case 2: {
_response2.setTag((Object)("correct"));
 break; }
}
;
return "";
}
/**
 * Four-button version of setcorrect2button, taking 1 to 4.
 */
public String  _setcorrect4button(int _b) throws Exception{
_response1.setTag((Object)(""));
_response2.setTag((Object)(""));
_response3.setTag((Object)(""));
_response4.setTag((Object)(""));
switch (_b) {
case 1: {
_response1.setTag((Object)("correct"));
 break; }
case 2: {
_response2.setTag((Object)("correct"));
 break; }
case 3: {
_response3.setTag((Object)("correct"));
 break; }
case 4: {
_response4.setTag((Object)("correct"));
 break; }
}
;
return "";
}
/**
 * The first call creates a 50 dp message bar under the top panel and moves the stimuli panel 50 dp
 * down and 50 dp shorter to fit it. Later calls only update the text and text color, so bg takes
 * effect only on the first call. The label's 20-alpha black adds a light dark tint over the bar
 * color.
 */
public String  _setmessage(String _txt,int _bg,int _txtcolor) throws Exception{
if ((_panels.MessagePanel.IsInitialized()) && (_messagelbl.IsInitialized())) { 
_labelsextra._autosizetext(ba,_messagelbl,_txt);
_messagelbl.setTextColor(_txtcolor);
_messagelbl.setColor(__c.Colors.ARGB(20,(int) (0),(int) (0),(int) (0)));
 }else {
_misc._logm(ba,"adjusting stimuli panel height");
_panels.MessagePanel.Initialize(ba,"");
_panels.HolderPanel.AddView((android.view.View)(_panels.MessagePanel.getObject()),(int) (0),(int) (_panels.TopPanel.getTop()+_panels.TopPanel.getHeight()),__c.PerXToCurrent(100f,ba),__c.DipToCurrent(50));
_panels.MessagePanel.setColor(_bg);
_messagelbl.Initialize(ba,"");
_panels.MessagePanel.AddView((android.view.View)(_messagelbl.getObject()),(int) (0),(int) (0),_panels.MessagePanel.getWidth(),_panels.MessagePanel.getHeight());
_messagelbl.setTextColor(_txtcolor);
_messagelbl.setColor(__c.Colors.ARGB(20,(int) (0),(int) (0),(int) (0)));
_messagelbl.setGravity(__c.Gravity.CENTER);
_labelsextra._autosizetext(ba,_messagelbl,_txt);
 // make room for the message panel below the top panel
_panels.StimuliPanel.setTop((int) (_panels.StimuliPanel.getTop()+__c.DipToCurrent(50)));
_panels.StimuliPanel.setHeight((int) (_panels.StimuliPanel.getHeight()-__c.DipToCurrent(50)));
 };
return "";
}
/**
 * Calls the TextView method setShadowLayer through reflection with radius, x offset, y offset and
 * color.
 */
public String  _settextshadow(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _r,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_v.getObject());
_ref.RunMethod4("setShadowLayer",new Object[]{(Object)(_r),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * With NumConditions above 1, builds 40 blocks, each holding 10 entries per condition, and
 * shuffles each block into the list in turn. Two conditions give 800 trials, 10 of each in every
 * block of 20. With one condition or none the list is left empty. A positive TrialBiasPercent with
 * exactly two conditions uses the biased version.
 */
public String  _setup_trials() throws Exception{
anywheresoftware.b4a.objects.collections.List _usetrials = null;
int _j = 0;
int _i = 0;
int _id = 0;
if (_configdata.TrialBiasPercent>0 && _configdata.NumConditions==2) { 
_setup_trials_biased();
 }else {
_usetrials = new anywheresoftware.b4a.objects.collections.List();
_usetrials.Initialize();
_trialdata.Initialize();
if (_configdata.NumConditions>1) { 
{
final int step5 = 1;
final int limit5 = (int) (40);
for (_j = (int) (1) ; (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5))  ) {
{
final int step6 = 1;
final int limit6 = _configdata.NumConditions;
for (_i = (int) (1) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))  ) {
{
final int step7 = 1;
final int limit7 = (int) (10);
for (_id = (int) (1) ; (step7 > 0 && _id <= limit7) || (step7 < 0 && _id >= limit7); _id = ((int)(0 + _id + step7))  ) {
_usetrials.Add((Object)(_i));
 }
};
 }
};
 // move the block into the trial list in random order
while (_usetrials.getSize()>0) {
// Rnd's upper bound is excluded, so the index stays between 0 and size-1.
_id = __c.Rnd((int) (0),_usetrials.getSize());
_trialdata.Add(_usetrials.Get(_id));
_usetrials.RemoveAt(_id);
 }
 }
};
 };
 };
return "";
}
/**
 * Builds 3 blocks, each shuffled on its own as in setup_trials. With TrialBiasPercent 25 and two
 * conditions, each block has 100 entries of condition 1 and 25 of condition 2, giving 375 trials
 * of which 300 are condition 1.
 */
public String  _setup_trials_biased() throws Exception{
int _j = 0;
int _i = 0;
int _id = 0;
anywheresoftware.b4a.objects.collections.List _usetrials = null;
_usetrials = new anywheresoftware.b4a.objects.collections.List();
_usetrials.Initialize();
_trialdata.Initialize();
if (_configdata.NumConditions>1) { 
{
final int step5 = 1;
final int limit5 = (int) (3);
for (_j = (int) (1) ; (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5))  ) {
{
final int step6 = 1;
final int limit6 = _configdata.NumConditions;
for (_i = (int) (1) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))  ) {
 // condition 1 gets 100 entries, the others TrialBiasPercent entries
if (_i==1) { 
{
final int step10 = 1;
final int limit10 = (int) (100);
for (_id = (int) (1) ; (step10 > 0 && _id <= limit10) || (step10 < 0 && _id >= limit10); _id = ((int)(0 + _id + step10))  ) {
_usetrials.Add((Object)(_i));
 }
};
 }else {
{
final int step12 = 1;
final int limit12 = _configdata.TrialBiasPercent;
for (_id = (int) (1) ; (step12 > 0 && _id <= limit12) || (step12 < 0 && _id >= limit12); _id = ((int)(0 + _id + step12))  ) {
_usetrials.Add((Object)(_i));
 }
};
 };
 }
};
while (_usetrials.getSize()>0) {
_id = __c.Rnd((int) (0),_usetrials.getSize());
_trialdata.Add(_usetrials.Get(_id));
_usetrials.RemoveAt(_id);
 }
 }
};
 };
return "";
}
/**
 * Colors and sizes only as many response labels as Buttons says. Text is white, or black when
 * DarkButtonText is set. It then covers the area under the top panel with a start panel holding a
 * 150 dp round button. The button reads Resume with the "resume" prefix if a paused session was
 * saved, and Start with the "start" prefix otherwise. Answer buttons stay disabled until play
 * begins.
 */
public String  _setupbuttons() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _dr = null;
int _textcolor = 0;
if (_configdata.SquareButtons) { 
_dr = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_dr = _rdr._initialize(ba,_configdata.BaseColor,_configdata.BaseColor,(float) (0.9));
 }else {
_dr = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_dr = _cdr._initialize(ba,_configdata.BaseColor,_configdata.BaseColor,(float) (0.9));
 };
_textcolor = __c.Colors.White;
if (_configdata.DarkButtonText) { 
_textcolor = __c.Colors.Black;};
if (_configdata.Buttons==4) { 
_misc._applybackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_response1.getObject())),_configdata.BaseColor);
_misc._applybackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_response2.getObject())),_configdata.BaseColor);
_misc._applybackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_response3.getObject())),_configdata.BaseColor);
_misc._applybackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_response4.getObject())),_configdata.BaseColor);
_response1.setTextColor(_textcolor);
_response2.setTextColor(_textcolor);
_response3.setTextColor(_textcolor);
_response4.setTextColor(_textcolor);
_response1.setTextSize((float) (_configdata.TextSize));
_response2.setTextSize((float) (_configdata.TextSize));
_response3.setTextSize((float) (_configdata.TextSize));
_response4.setTextSize((float) (_configdata.TextSize));
 }else if(_configdata.Buttons==2) { 
_misc._applybackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_response1.getObject())),_configdata.BaseColor);
_misc._applybackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_response2.getObject())),_configdata.BaseColor);
_response1.setTextColor(_textcolor);
_response2.setTextColor(_textcolor);
_response1.setTextSize((float) (_configdata.TextSize));
_response2.setTextSize((float) (_configdata.TextSize));
 }else if(_configdata.Buttons==1) { 
_misc._applybackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_response1.getObject())),_configdata.BaseColor);
_response1.setTextColor(_textcolor);
_response1.setTextSize((float) (_configdata.TextSize));
 };
// Only the saved Paused flag is read here. A full data_restore runs only for a paused session.
_statusdata.Paused = BA.ObjectToBoolean(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"StatusData.Paused",BA.ObjectToString(__c.False)));
if (_statusdata.Paused) { 
_data_restore();
_startbutton.Initialize(ba,"resume");
_panels.StartPanel.Initialize(ba,"");
_panels.StartPanel.setColor(_configdata.BackColor);
_panels.HolderPanel.AddView((android.view.View)(_panels.StartPanel.getObject()),(int) (0),(int) (_panels.TopPanel.getTop()+_panels.TopPanel.getHeight()),__c.PerXToCurrent(100f,ba),__c.PerYToCurrent(100f,ba)-(_panels.TopPanel.getTop()+_panels.TopPanel.getHeight()));
// The vertical position is half of the screen height minus the top panel height, less 75 dp, which
// centres the button in the start panel.
_panels.StartPanel.AddView((android.view.View)(_startbutton.getObject()),(int) (__c.PerXToCurrent(100f,ba)/2.0-__c.DipToCurrent(75)),(int) ((__c.PerYToCurrent(100f,ba)-_panels.TopPanel.getHeight())/2.0-__c.DipToCurrent(75)),__c.DipToCurrent(150),__c.DipToCurrent(150));
_dr = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_dr = _cdr._initialize(ba,_configdata.BaseColor,_configdata.BaseColor,(float) (0.9));
_startbutton.setBackground(_dr.getObject());
_startbutton.setTextSize((float) (30));
_startbutton.setTextColor(_configdata.TextColor);
_startbutton.setText(BA.ObjectToCharSequence("Resume"));
 }else {
_startbutton.Initialize(ba,"start");
_panels.StartPanel.Initialize(ba,"");
_panels.StartPanel.setColor(_configdata.BackColor);
_panels.HolderPanel.AddView((android.view.View)(_panels.StartPanel.getObject()),(int) (0),(int) (_panels.TopPanel.getTop()+_panels.TopPanel.getHeight()),__c.PerXToCurrent(100f,ba),__c.PerYToCurrent(100f,ba)-(_panels.TopPanel.getTop()+_panels.TopPanel.getHeight()));
_panels.StartPanel.AddView((android.view.View)(_startbutton.getObject()),(int) (__c.PerXToCurrent(100f,ba)/2.0-__c.DipToCurrent(75)),(int) ((__c.PerYToCurrent(100f,ba)-_panels.TopPanel.getHeight())/2.0-__c.DipToCurrent(75)),__c.DipToCurrent(150),__c.DipToCurrent(150));
_dr = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_dr = _cdr._initialize(ba,_configdata.BaseColor,_configdata.BaseColor,(float) (0.9));
_startbutton.setBackground(_dr.getObject());
_startbutton.setTextSize((float) (30));
_startbutton.setTextColor(_configdata.TextColor);
_startbutton.setText(BA.ObjectToCharSequence("Start"));
 };
_buttons_enabled(__c.False);
return "";
}
/**
 * Shows the last saved result when the app returns to a finished game. Cancel leads to the
 * top-scores routine and negative finishes the calling activity.
 */
public String  _show_results() throws Exception{
int _result = 0;
_statusdata.Location = "gamecompleted";
_result = _misc._show_last_result(ba);
_statusdata.Location = "start";
if (_result==__c.DialogResponse.CANCEL) { 
_topscores_click();
 };
if (_result==__c.DialogResponse.NEGATIVE) { 
_configdata.CallingActivity.Finish();
 };
return "";
}
/**
 * Runs only when no paused session is saved, so a paused game goes straight to its Resume button.
 * It disables Start, covers the area under the top panel with the "howto" layout, and converts the
 * HowToText and Skills HTML for display. Text is fitted with a cap of 35, or 45 for the title.
 */
public String  _showhowto() throws Exception{
Html _h = null;
_statusdata.Paused = BA.ObjectToBoolean(_statemanager._getsetting2(ba,_db._uniqueid+_configdata.GameName+"StatusData.Paused",BA.ObjectToString(__c.False)));
if (__c.Not(_statusdata.Paused)) { 
try { 
_startbutton.setEnabled(__c.False);
 } 
       catch (Exception e6) {
			ba.setLastException(e6);  };
_statusdata.Location = "howto";
_panels.HowToPanel.Initialize(ba,"");
_panels.HolderPanel.AddView((android.view.View)(_panels.HowToPanel.getObject()),(int) (0),(int) (_panels.TopPanel.getTop()+_panels.TopPanel.getHeight()),__c.PerXToCurrent(100f,ba),__c.PerYToCurrent(100f,ba)-(_panels.TopPanel.getTop()+_panels.TopPanel.getHeight()));
_panels.HowToPanel.LoadLayout("howto",ba);
if (_continuebutton.IsInitialized()) { 
_misc._applybackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_continuebutton.getObject())),_configdata.BaseColor);
 };
if (_instructions.IsInitialized()) { 
_misc._applybackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_instructions.getObject())),_configdata.BaseColor);
 };
_panels.HowToPanel.setColor(_configdata.BackColor);
_howtolbl.setTextColor(_configdata.BaseColor);
_labelsextra._autosizetextwithmax(ba,_howtolbl,"How To",(int) (35));
_skillslbl.setTextColor(_configdata.BaseColor);
_skillslbl.setColor(_configdata.BackColor);
_labelsextra._autosizetextwithmax(ba,_skillslbl,"Skills",(int) (35));
_h = new Html();
_labelsextra._autosizetextwithmax(ba,_howtotextlbl,BA.ObjectToString(_h.FromHtml(_configdata.HowToText)),(int) (35));
_labelsextra._autosizetextwithmax(ba,_skillstextlbl,BA.ObjectToString(_h.FromHtml(_configdata.Skills)),(int) (35));
_howtotextlbl.setTextColor(__c.Colors.RGB((int) (69),(int) (69),(int) (69)));
_skillstextlbl.setTextColor(__c.Colors.RGB((int) (69),(int) (69),(int) (69)));
_gametitle.setTextColor(_configdata.BaseColor);
_labelsextra._autosizetextwithmax(ba,_gametitle,_configdata.GameName,(int) (45));
_howtolbl.setTextColor(_configdata.BaseColor);
_howtolbl.setColor(_configdata.BackColor);
 // both text labels use the smaller of the two text sizes
if (_howtotextlbl.getTextSize()>_skillstextlbl.getTextSize()) { 
_howtotextlbl.setTextSize(_skillstextlbl.getTextSize());
 }else {
_skillstextlbl.setTextSize(_howtotextlbl.getTextSize());
 };
_gameicon.SetBackgroundImageNew(__c.LoadBitmapSample(__c.File.getDirAssets(),_configdata.GameIconFile,_gameicon.getWidth(),_gameicon.getHeight()).getObject());
 };
return "";
}
/**
 * Calls the caller's optional OnGameStart hook. It then builds a new trial list and zeroes the
 * counters. The first trial is drawn with creation set to false, and in timed games the one-second
 * clock starts. The initial TimeLeft is read from the time label that viewscreate set.
 */
public String  _start_click() throws Exception{
_misc._logm(ba,"in step game start_click");
_statusdata.Location = "ingame";
if (__c.SubExists(ba,_configdata.CallingObject,"OnGameStart")) { 
__c.CallSubNew(ba,_configdata.CallingObject,"OnGameStart");
 };
_panels.StartPanel.RemoveView();
_setup_trials();
_statusdata.Playing = __c.True;
_ongoinggameinfo.Initialize();
_ongoinggameinfo.CurrentCorrect = (int) (0);
_ongoinggameinfo.CurrentIncorrect = (int) (0);
_ongoinggameinfo.currentscore = (int) (0);
_ongoinggameinfo.CurrentTrial = (int) (0);
if (_configdata.WithTime) { 
_ongoinggameinfo.TimeLeft = (int)(Double.parseDouble(_timelbl.getText()));};
if (_configdata.PersistViews) { 
__c.CallSubNew2(ba,_configdata.CallingObject,"CreateStimuliViews",(Object)(__c.False));};
_dogametrial(__c.False);
if (_configdata.WithTextShadow) { 
_views_applytextshadow();};
_buttons_enabled(__c.True);
_gamesounds._start();
_timers.Initialize();
_timers.TickingTmr.Initialize(ba,"TickingTmr",(long) (1000));
if (_configdata.WithTime) { 
_timers.TickingTmr.setEnabled(__c.True);
 }else {
_timers.TickingTmr.setEnabled(__c.False);
 };
return "";
}
/**
 * Counts the label down by one each second. "30" becomes 29, while TimeLeft records the 30 shown
 * before the step. The value never goes below 0. A label of exactly 15 plays the ending sound. At
 * 0 the clock stops and the game completes.
 */
public String  _tickingtmr_tick() throws Exception{
int _newtime = 0;
if (_startbutton.IsInitialized()) { 
_startbutton.RemoveView();};
_newtime = (int) (__c.Round(Double.parseDouble(_timelbl.getText())-1));
_ongoinggameinfo.TimeLeft = (int)(Double.parseDouble(_timelbl.getText()));
if (_newtime<0) { 
_newtime = (int) (0);};
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(_newtime));
if ((_timelbl.getText()).equals(BA.NumberToString(15))) { 
_gamesounds._ending();};
if ((double)(Double.parseDouble(_timelbl.getText()))<=0) { 
_timers.TickingTmr.setEnabled(__c.False);
_gamecompleted();
 };
return "";
}
/**
 * Location always ends as "start" here, and the state is saved.
 */
public String  _topscores_click() throws Exception{
if (__c.Not(_statusdata.Location.equals("topscores-end"))) { 
_statusdata.Location = "topscores";
 };
_statusdata.Location = "start";
_data_persist();
return "";
}
/**
 * Visits each top-level view of the calling activity as a panel. Every text view below it gets a 1
 * dp gray shadow.
 */
public String  _views_applytextshadow() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _i = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_configdata.CallingActivity.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
_p.setObject((ViewGroup)(_configdata.CallingActivity.Get(_i)));
_views_recursepanel(_p);
 }
};
return "";
}
/**
 * Button extends TextView in Android, so buttons get the shadow too. Nested panels are walked
 * recursively, each through its own wrapper.
 */
public String  _views_recursepanel(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_p.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
_v.setObject((android.view.View)(_p.Get(_i)));
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_settextshadow(_v,__c.DipToCurrent(1),__c.DipToCurrent(1),__c.DipToCurrent(1),__c.Colors.Gray);
 };
if (_v.getObjectOrNull() instanceof android.view.ViewGroup) { 
_views_recursepanel((anywheresoftware.b4a.objects.PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject()))));
 };
 }
};
return "";
}
/**
 * Rebuilds the whole screen. Buttons start at 100 dp and shrink to fit the width: four take
 * (width-10 dp)/4, so a 360 dp screen gives 87 dp. Two take width/3, which gives 120 dp and keeps
 * 100 dp. With ads, a 50 dp gap is left when height-130 dp-button height is at least 250 dp, as on
 * a 640 dp screen where the result is 423 dp. The top layout depends on the time and sequence
 * modes, and the saved session picks the first screen.
 */
public String  _viewscreate() throws Exception{
String _panel3top = "";
int _buttonheight = 0;
_panels.Initialize();
if (_panels.HolderPanel.IsInitialized()) { 
_panels.HolderPanel.RemoveView();};
_panels.HolderPanel.Initialize(ba,"");
_panels.TopPanel.Initialize(ba,"");
_panels.StimuliPanel.Initialize(ba,"");
_panels.ButtonPanel.Initialize(ba,"");
// The ad offset is kept as text and parsed wherever a panel is positioned.
_panel3top = "0";
_buttonheight = __c.DipToCurrent(100);
if (_configdata.Buttons==4) { 
if ((__c.PerXToCurrent(100f,ba)-__c.DipToCurrent(10))/4.0<_buttonheight) { 
_buttonheight = (int) ((__c.PerXToCurrent(100f,ba)-__c.DipToCurrent(10))/4.0);
 };
 }else if(_configdata.Buttons==2) { 
if (__c.PerXToCurrent(100f,ba)/3.0<_buttonheight) { 
_buttonheight = (int) (__c.PerXToCurrent(100f,ba)/3.0);};
 };
 // leave room for an ad banner above the top panel when the screen is tall enough
if (_main._adsenabled) { 
if (__c.PerYToCurrent(100f,ba)-__c.DipToCurrent(130)-_buttonheight<__c.DipToCurrent(250)) { 
_panel3top = BA.NumberToString(0);
 }else {
_panel3top = BA.NumberToString(__c.DipToCurrent(50));
 };
 };
_configdata.CallingActivity.AddView((android.view.View)(_panels.HolderPanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent(100f,ba),__c.PerYToCurrent(100f,ba));
_panels.HolderPanel.AddView((android.view.View)(_panels.TopPanel.getObject()),(int) (0),(int) (Double.parseDouble(_panel3top)),__c.PerXToCurrent(100f,ba),__c.DipToCurrent(60));
if (_configdata.Buttons==0) { 
// With no buttons the stimuli panel takes everything below the 60 dp top panel.
_panels.HolderPanel.AddView((android.view.View)(_panels.StimuliPanel.getObject()),(int) (0),(int) (_panels.TopPanel.getHeight()+Double.parseDouble(_panel3top)),__c.PerXToCurrent(100f,ba),(int) (__c.PerYToCurrent(100f,ba)-__c.DipToCurrent(60)-Double.parseDouble(_panel3top)));
 }else {
 // square buttons in portrait take two rows
if (_configdata.Buttons==4 && _configdata.SquareButtons && __c.PerYToCurrent(100f,ba)>__c.PerXToCurrent(100f,ba)) { 
_panels.HolderPanel.AddView((android.view.View)(_panels.StimuliPanel.getObject()),(int) (0),(int) (_panels.TopPanel.getHeight()+Double.parseDouble(_panel3top)),__c.PerXToCurrent(100f,ba),(int) (__c.PerYToCurrent(100f,ba)-__c.DipToCurrent(60)-(_buttonheight*2)-Double.parseDouble(_panel3top)));
 }else {
_panels.HolderPanel.AddView((android.view.View)(_panels.StimuliPanel.getObject()),(int) (0),(int) (_panels.TopPanel.getHeight()+Double.parseDouble(_panel3top)),__c.PerXToCurrent(100f,ba),(int) (__c.PerYToCurrent(100f,ba)-__c.DipToCurrent(60)-_buttonheight-Double.parseDouble(_panel3top)));
 };
 };
if (_configdata.Buttons==4 && _configdata.SquareButtons && __c.PerYToCurrent(100f,ba)>__c.PerXToCurrent(100f,ba)) { 
_panels.HolderPanel.AddView((android.view.View)(_panels.ButtonPanel.getObject()),(int) (0),(int) (_panels.StimuliPanel.getTop()+_panels.StimuliPanel.getHeight()),__c.PerXToCurrent(100f,ba),(int) (_buttonheight*2));
 }else {
_panels.HolderPanel.AddView((android.view.View)(_panels.ButtonPanel.getObject()),(int) (0),(int) (_panels.StimuliPanel.getTop()+_panels.StimuliPanel.getHeight()),__c.PerXToCurrent(100f,ba),_buttonheight);
 };
_panels.HolderPanel.setColor(__c.Colors.White);
if (_configdata.WithTime) { 
if (_configdata.TopWhite) { 
_panels.TopPanel.LoadLayout("timescorelight",ba);
 }else {
_panels.TopPanel.LoadLayout("timescore",ba);
 };
 }else {
if (_configdata.WithSequence) { 
if (_configdata.TopWhite) { 
_panels.TopPanel.LoadLayout("sequencescorelight",ba);
 }else {
_panels.TopPanel.LoadLayout("sequencescore",ba);
 };
 }else {
_panels.TopPanel.LoadLayout("errorscore",ba);
 };
 };
if (_configdata.Buttons==4) { 
if (__c.Not(_configdata.SquareButtons)) { 
_panels.ButtonPanel.LoadLayout("fourbutton",ba);
 }else {
_panels.ButtonPanel.LoadLayout("fourbuttonsquare",ba);
 };
 }else if(_configdata.Buttons==2) { 
_panels.ButtonPanel.LoadLayout("twobutton",ba);
 }else if(_configdata.Buttons==1) { 
_panels.ButtonPanel.LoadLayout("onebutton",ba);
 };
_panels.StimuliPanel.LoadLayout("stimuli",ba);
_pnltimescore.setColor(_configdata.BaseColor);
if (_configdata.WithTime) { 
if (__c.Not(_testing)) { 
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(_configdata.GameTime));
 }else {
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(10));
 };
// TimeLeft mirrors the clock label from the start.
_ongoinggameinfo.TimeLeft = (int)(Double.parseDouble(_timelbl.getText()));
 }else {
if (_configdata.WithSequence) { 
_labelsextra._autosizetext(ba,_sequencecount,BA.NumberToString(_configdata.StartSequence));
 }else {
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(0));
 };
 };
_setupbuttons();
try { 
_data_restore();
__c.Log("location="+_statusdata.Location);
 // a save older than 10 seconds or left on the how-to screen shows the how-to screen again
if ((DateTime.getNow()-_statusdata.LastPersist>10000 || _statusdata.Location.equals("howto")) && __c.Not(_statusdata.Location.equals("start"))) { 
_showhowto();
 }else {
// A recent save reopens the screen it was on. An in-game session stays as loaded and waits for
// resume. Any other location becomes "start".
switch (BA.switchObjectToInt(_statusdata.Location,"gamecompleted","instructions","topscores","ingame")) {
case 0: {
_show_results();
 break; }
case 1: {
_instructions_click();
 break; }
case 2: {
_topscores_click();
 break; }
case 3: {
 break; }
default: {
_statusdata.Location = "start";
 break; }
}
;
 };
 } 
       catch (Exception e43) {
			// Any restore error falls back to the how-to screen.
			ba.setLastException(e43);
_showhowto();
 };
// The score label is reset to 0 after restore. A resumed game shows its real score again in
// resume_click.
if (__c.Not(_configdata.WithSequence)) { 
_labelsextra._autosizetext(ba,_scorelbl,"0");
 }else {
_labelsextra._autosizetext(ba,_currentscore,"0");
 };
_views_applytextshadow();
return "";
}
/**
 * Steps the music stream down by a tenth of its maximum and shows the system volume UI. With a
 * maximum of 15 and a volume of 7, 7-1.5 is truncated to 5.
 */
public String  _vol_down() throws Exception{
_phonevolume.SetVolume(_phonevolume.STREAM_MUSIC,(int) (_phonevolume.GetVolume(_phonevolume.STREAM_MUSIC)-_phonevolume.GetMaxVolume(_phonevolume.STREAM_MUSIC)*0.1),__c.True);
return "";
}
/**
 * Steps the music stream up by a tenth of its maximum. With a maximum of 15 and a volume of 7,
 * 7+1.5 is truncated to 8.
 */
public String  _vol_up() throws Exception{
_phonevolume.SetVolume(_phonevolume.STREAM_MUSIC,(int) (_phonevolume.GetVolume(_phonevolume.STREAM_MUSIC)+_phonevolume.GetMaxVolume(_phonevolume.STREAM_MUSIC)*0.1),__c.True);
return "";
}
/**
 * When the instructions view closes, a paused game resumes, and any other state goes back to the
 * start screen.
 */
public String  _wvd_closed() throws Exception{
if (_statusdata.Paused) { 
_resume_click();
 }else {
_statusdata.Location = "start";
 };
return "";
}
}
