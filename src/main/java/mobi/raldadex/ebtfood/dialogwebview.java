/*
 * Shows a dialog over an activity: a dimmed back panel holding a dark front panel with a title, a
 * web view loading a URL or raw HTML, an optional Show Again checkbox, an OK button and, after
 * enough loads, a Rate button. _initialize builds and lays out the views and marks the dialog
 * visible. Both buttons route to _button_click, which calls _hide and, if the checkbox was
 * cleared, saves false under the caller's setting key, so later _initialize calls with that key
 * show nothing. _applycolors restyles views built by _initialize and so must follow it.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class dialogwebview
   extends B4AClass.ImplB4AClass
   implements BA.SubDelegator
{
    /**
     * Sub lookup table, loaded once and shared by every instance through the static field.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public WebViewWrapper _webview1 = null;
    public ButtonWrapper _okbtn = null;
    public ButtonWrapper _ratebtn = null;
    public CompoundButtonWrapper.CheckBoxWrapper _showagaincheck = null;
    public LabelWrapper _titlelabel = null;
    public PanelWrapper _backpnl = null;
    public PanelWrapper _frontpnl = null;
    /**
     * Checkbox state captured by _hide; _button_click reads it only after calling _hide.
     */
    public boolean _showagainresult = false;
    public boolean _modal = false;
    /**
     * True from the end of a shown _initialize until _hide; while true, _initialize does nothing.
     */
    public boolean _visible = false;
    public IntentWrapper _rateintent = null;
    /**
     * Set by _button_click and polled by the modal wait loop in _initialize; cleared each time a
     * dialog is shown.
     */
    public boolean _okclicked = false;
    /**
     * Settings key under which a cleared Show Again box saves false.
     */
    public String _settingstring = "";
    public boolean _coloroverride = false;
    public mobi.raldadex.ebtfood.rectdrawable _rdr = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public db _db = null;
    public misc _misc = null;
    public statemanager _statemanager = null;
    public starter _starter = null;
    public knowledge _knowledge = null;
    public login _login = null;
    public silverlinings _silverlinings = null;
    public scoresync _scoresync = null;
    public agreement _agreement = null;
    public betterchoicesgrid _betterchoicesgrid = null;
    public survey _survey = null;
    public slideit _slideit = null;
    public verbalattention _verbalattention = null;
    public betterimpulsesfood _betterimpulsesfood = null;
    public reminder _reminder = null;
    public occasionalreminders _occasionalreminders = null;
    public labelsextra _labelsextra = null;
    public unusedstimuli _unusedstimuli = null;
    public gamefiles _gamefiles = null;
    public rumination _rumination = null;
/**
 * Builds the BA object on the first call only; later calls keep it and just re-run the globals
 * setup, which recreates every view wrapper.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
    ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.dialogwebview");
    if (htSubs == null) {
        ba.loadHtSubs(this.getClass());
        htSubs = ba.htSubs;
    }
}
// In shell mode the globals are set up by reflection, otherwise through the class_globals event
if (BA.isShellModeRuntimeCheck(ba)) {
    this.getClass().getMethod("_class_globals", mobi.raldadex.ebtfood.dialogwebview.class).invoke(this, new Object[] {null});
} else {
    ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * The front panel takes the stroke color and the title label's background the text color, and both
 * buttons share one drawable from _rdr built from the text color. Expects _initialize to have
 * built and added these views.
 */
public String  _applycolors(int _mytextcolor,int _mystrokecolor) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b = null;
_frontpnl.setColor(_mystrokecolor);
_titlelabel.setColor(_mytextcolor);
_b = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b = _rdr._initialize(ba,_mytextcolor,_mytextcolor,(float) (0.9));
_ratebtn.setBackground((android.graphics.drawable.Drawable)(_b.getObject()));
_okbtn.setBackground((android.graphics.drawable.Drawable)(_b.getObject()));
return "";
}
public String  _button_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// The clicked view is read through Sender; its tag, Positive or Rate as set in _initialize, tells
// the two buttons apart.
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_okclicked = __c.True;
// _hide runs first because it copies the checkbox state into _showagainresult, which the next test
// reads.
_hide();
if (_showagainresult==__c.False) { 
// Saving false here makes _initialize skip this dialog whenever the same setting key is passed
// again.
statemanager._setsetting(ba,_settingstring,BA.ObjectToString(__c.False));
statemanager._savesettings(ba);};
if ((_b.getTag()).equals((Object)("Rate"))) { 
// Marking rated as yes keeps later _initialize calls from adding the Rate button.
statemanager._setsetting(ba,"rated","yes");
statemanager._savesettings(ba);
// Picks the store link by _db._marketplace: Amazon is case 0, Google case 1.
switch (BA.switchObjectToInt(_db._marketplace,"Amazon","Google")) {
case 0: {
_rateintent.Initialize("android.intent.action.VIEW","http://www.amazon.com/gp/mas/dl/android?p=com.example.quizapp");
 break; }
case 1: {
_rateintent.Initialize("android.intent.action.VIEW","market://details?id=com.example.quizapp");
 break; }
}
;
__c.StartActivity(ba,(Object)(_rateintent.getObject()));
 };
return "";
}
public String  _class_globals() throws Exception{
_webview1 = new WebViewWrapper();
_okbtn = new ButtonWrapper();
_ratebtn = new ButtonWrapper();
_showagaincheck = new CompoundButtonWrapper.CheckBoxWrapper();
_titlelabel = new LabelWrapper();
_backpnl = new PanelWrapper();
_frontpnl = new PanelWrapper();
_showagainresult = false;
_modal = false;
_visible = false;
_rateintent = new IntentWrapper();
_okclicked = false;
_settingstring = "";
_coloroverride = false;
_rdr = new mobi.raldadex.ebtfood.rectdrawable();
return "";
}
/**
 * Removing the back panel takes its child views off the activity with it; clearing _visible lets
 * the next _initialize build a new dialog.
 */
public String  _hide() throws Exception{
_showagainresult = _showagaincheck.getChecked();
_backpnl.RemoveView();
_visible = __c.False;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activ,String _path,String _title,boolean _full,boolean _showagaincheckedby,String _okbutton,boolean _modal1,boolean _ishtml,boolean _showagainmenu,String _settingstr) throws Exception{
// The globals, _visible and _backpnl among them, are reset only while no dialog is on screen.
if (_visible==__c.False) { 
innerInitialize(_ba);};
int _margin = 0;
String _rated = "";
String _loadcount = "";
LayoutValues _lv = null;
if (_visible==__c.False) { 
// The setting defaults to the string for true, so the dialog shows unless this key holds the
// string for false.
if ((statemanager._getsetting2(ba,_settingstr,BA.ObjectToString(__c.True))).equals(BA.ObjectToString(__c.False)) == false) { 
_settingstring = _settingstr;
_margin = 0;
_modal = _modal1;
_backpnl.Initialize(ba,"");
// Partly transparent black fill that dims the activity behind the dialog.
_backpnl.setColor(__c.Colors.ARGB((int) (135),(int) (0),(int) (0),(int) (0)));
_frontpnl.Initialize(ba,"");
_titlelabel.Initialize(ba,"");
_titlelabel.setGravity(__c.Gravity.CENTER_HORIZONTAL);
_frontpnl.setColor(__c.Colors.DarkGray);
_titlelabel.setTextColor(__c.Colors.White);
// Both buttons use the Button event prefix, so clicks on either reach _button_click.
_okbtn.Initialize(ba,"Button");
_okbtn.setText(BA.ObjectToCharSequence(_okbutton));
_okbtn.setTag((Object)("Positive"));
_ratebtn.Initialize(ba,"Button");
_ratebtn.setText(BA.ObjectToCharSequence("Rate"));
_ratebtn.setTag((Object)("Rate"));
_showagaincheck.Initialize(ba,"");
_showagaincheck.setText(BA.ObjectToCharSequence("Show Again"));
_showagaincheck.setChecked(_showagaincheckedby);
_showagaincheck.setTextColor(__c.Colors.White);
_webview1.Initialize(ba,"");
if (_full==__c.False) { 
_margin = __c.DipToCurrent((int) (5));};
// With _full false the margin is 5dip: the back panel sits at 15dip,15dip and is 100%x - 30dip
// wide and 100%y - 80dip high. With _full true the margin is 0 and it spans the full width.
_activ.AddView((android.view.View)(_backpnl.getObject()),_margin*3,__c.DipToCurrent((int) (15)),__c.PerXToCurrent((float) (100),ba)-_margin*6,__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (80)));
// The front panel is inset by the margin on each side and by 5dip at top and bottom.
_backpnl.AddView((android.view.View)(_frontpnl.getObject()),_margin,__c.DipToCurrent((int) (5)),_backpnl.getWidth()-_margin*2,_backpnl.getHeight()-__c.DipToCurrent((int) (10)));
_frontpnl.AddView((android.view.View)(_titlelabel.getObject()),_margin*2,__c.DipToCurrent((int) (10)),_frontpnl.getWidth()-_margin*4,__c.DipToCurrent((int) (30)));
// The web view starts 45dip down, below the 30dip title, and leaves 135dip under it for the
// checkbox row and the buttons.
_frontpnl.AddView((android.view.View)(_webview1.getObject()),_margin*2,__c.DipToCurrent((int) (45)),_frontpnl.getWidth()-_margin*4,_frontpnl.getHeight()-__c.DipToCurrent((int) (135)));
_labelsextra._autosizetext(ba,_titlelabel,_title);
if (_showagainmenu) { 
_frontpnl.AddView((android.view.View)(_showagaincheck.getObject()),__c.DipToCurrent((int) (10)),_frontpnl.getHeight()-__c.DipToCurrent((int) (90)),_frontpnl.getWidth()-__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (30)));
 }else {
// Without the checkbox row the web view is 30dip taller, leaving 105dip below it instead of
// 135dip.
_webview1.setHeight((int) (_frontpnl.getHeight()-__c.DipToCurrent((int) (105))));
 };
// The OK button fills the right half: with a 400px front panel at density 1 it starts at x 205 and
// is 400 - 20 - 200 = 180 wide, ending 15 short of the edge.
_frontpnl.AddView((android.view.View)(_okbtn.getObject()),(int) (_frontpnl.getWidth()/(double)2+__c.DipToCurrent((int) (5))),_frontpnl.getHeight()-__c.DipToCurrent((int) (50)),(int) (_frontpnl.getWidth()-__c.DipToCurrent((int) (20))-_frontpnl.getWidth()/(double)2),__c.DipToCurrent((int) (40)));
_rated = _statemanager._getsetting2(ba,"rated","no");
_loadcount = _statemanager._getsetting2(ba,"loadcount",BA.NumberToString(0));
_lv = new LayoutValues();
_lv = __c.GetDeviceLayoutValues(ba);
// The rate button only appears after more than 20 loads and while not yet rated
if (Double.parseDouble(_loadcount)>20 && (_rated).equals("no")) { 
// The Rate button takes the left half: at a 400px width and density 1 it spans x 10 to 205.
_frontpnl.AddView((android.view.View)(_ratebtn.getObject()),__c.DipToCurrent((int) (10)),_frontpnl.getHeight()-__c.DipToCurrent((int) (50)),(int) (_frontpnl.getWidth()/(double)2-__c.DipToCurrent((int) (5))),__c.DipToCurrent((int) (40)));
 };
// _path is a URL when _ishtml is false and HTML markup when it is true.
if (_ishtml==__c.False) { 
_webview1.LoadUrl(_path);
 }else {
_webview1.LoadHtml(_path);
 };
_visible = __c.True;
_okclicked = __c.False;
// Non-modal dialogs return at once and stay open until a button click calls _hide.
if (_modal) { 
// Block here until a button is clicked, still handling UI events
while (_okclicked!=__c.True) {
__c.DoEvents();
 }
;
_showagainresult = _showagaincheck.getChecked();
_hide();
 };
 };
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
