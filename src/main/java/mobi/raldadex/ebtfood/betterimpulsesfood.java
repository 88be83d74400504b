/*
 * Runs a go/no-go food game on the shared stepgame engine. _activity_create fills a _gamedatainfo
 * with the game's settings, including the trial event name ShowTrial, and passes it to _sg. For
 * each trial, _showtrial picks a healthy or unhealthy picture from the assets, centres it in the
 * stimuli panel and starts the 1500 ms _trialtmr. _answered stops that timer; if the timer ticks
 * first, _trialtmr_tick scores the held-back response as correct for an unhealthy picture and
 * incorrect for a healthy one. The lifecycle code is the same BA glue as the agreement screen,
 * with key presses, pause and resume passed on to stepgame.
 */
package mobi.raldadex.ebtfood;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.text.Html;

public class betterimpulsesfood extends Activity implements B4AActivity{
	public static betterimpulsesfood mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * A single process-wide timer used for every trial. It is started for 1500 ms in _showtrial and
 * stopped by _answered, _trialtmr_tick and _activity_pause.
 */
public static anywheresoftware.b4a.objects.Timer _trialtmr = null;
/**
 * True while the current picture is an unhealthy one (condition 2); _trialtmr_tick uses it to
 * score a trial that ran out without a tap.
 */
public static boolean _stoptrial = false;
/**
 * The stepgame engine that holds the panels, the response button, the trial data and the status;
 * it is created in _globals and set up in _activity_create.
 */
public mobi.raldadex.ebtfood.stepgame _sg = null;
/**
 * Image view for the current picture; it is re-initialized and added to the stimuli panel on every
 * trial.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfood = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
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
public survey _survey = null;
public slideit _slideit = null;
public verbalattention _verbalattention = null;
public reminder _reminder = null;
public occasionalreminders _occasionalreminders = null;
public labelsextra _labelsextra = null;
public unusedstimuli _unusedstimuli = null;
public gamefiles _gamefiles = null;
public rumination _rumination = null;
public betterchoicesgrid _betterchoicesgrid = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As on the agreement screen, processBA is built only on the first create and any paused
        // old instance is finished; the window setup must come before setContentView.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "mobi.raldadex.ebtfood", "mobi.raldadex.ebtfood.betterimpulsesfood");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (betterimpulsesfood).");
                p.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
/**
 * Polls every 5 ms until the layout has a width, then fixes its size and runs afterFirstLayout
 * once.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        if (mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
        mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
        afterFirstLayout = true;
        mostCurrent.afterFirstLayout();
    }
}
    /**
     * Process and instance globals run before activity_create, which needs the _sg engine that
     * _globals creates.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "mobi.raldadex.ebtfood", "mobi.raldadex.ebtfood.betterimpulsesfood");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "mobi.raldadex.ebtfood.betterimpulsesfood", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (betterimpulsesfood) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);        
        BA.LogInfo("** Activity (betterimpulsesfood) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar")
                    .getMethod("setHomeButtonEnabled", boolean.class)
                    .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
       return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return betterimpulsesfood.class;
	}
    /**
     * Because this screen defines activity_keypress, keys reach stepgame's _activitykeypress. Back
     * on API 18 and above is consumed at once and handled later on the handler.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * If stepgame answers false for Back the activity finishes; null or true simply consumes the
	 * key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (betterimpulsesfood) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Once mostCurrent is cleared, a pending ResumeMessage or layout check for this instance
        // does nothing.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * With activityBA still null, afterFirstLayout raises the resume itself; otherwise a
     * ResumeMessage posts it, and that event runs stepgame's _activityresume.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
		    BA.LogInfo("** Activity (betterimpulsesfood) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * One activity_permissionresult per permission, with a result of 0 passed as true.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Creation fails with a RuntimeException if main's initializeProcessGlobals cannot be called by
 * reflection.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Builds the game description in _cd and passes it to stepgame; FirstTime comes from the
 * framework's flag unless applaunch forces it to true.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mobi.raldadex.ebtfood.stepgame._gamedatainfo _cd = null;
// A fresh process that starts here has no player, so the app closes.
if (main._runcount==0) { 
Common.ExitApplication();
}
// gamepanel sets applaunch on every start from the games shelf; such a start opens on the how-to
// screen instead of a saved game.
if ((statemanager._getsetting2(mostCurrent.activityBA,"applaunch",BA.ObjectToString(true))).equals(BA.ObjectToString(true))) { 
_firsttime = true;
}
// Cleared at once, so a later create of this screen that is not a new shelf launch uses the
// framework's first-time flag.
statemanager._setsetting(mostCurrent.activityBA,"applaunch",BA.ObjectToString(false));
// The quitting key is the game prefix plus db._uniqueid; with a uniqueid of 42 it is
// BETTERIMPULSESFOOD42quitting. It is reset to "false" on each create, and savesettings below
// persists both changes.
statemanager._setsetting(mostCurrent.activityBA,"BETTERIMPULSESFOOD"+db._uniqueid+"quitting",BA.ObjectToString(false));
statemanager._savesettings(mostCurrent.activityBA);
_cd = new mobi.raldadex.ebtfood.stepgame._gamedatainfo();
_cd.Initialize();
// The calling activity, object and name tell stepgame which screen it runs on; getObject returns
// this class.
_cd.CallingActivity = mostCurrent._activity;
_cd.CallingObject = getObject();
_cd.CallingActivityName = "betterimpulsesfood";
_cd.GameName = "Choices and Control";
// TopScoresString uses the same BETTERIMPULSESFOOD prefix as the quitting key.
_cd.TopScoresString = "BETTERIMPULSESFOOD";
_cd.Buttons = (int) (1);
// ShowTrial names the per-trial event; _showtrial below handles it and receives the trial index.
_cd.Event = "ShowTrial";
_cd.HowToText = "Tap the button as soon as a healthy food is shown. Do not tap when an unhealthy food is shown: wait until it goes away.";
_cd.Skills = "Trains your brain to inhibit responses to poor food choices and increases your probability of choosing fruits and vegetables.";
_cd.GameIconFile = "ic_launcher.png";
_cd.WithTime = true;
_cd.GameTime = (int) (60);
// condition 1 is a healthy picture, condition 2 an unhealthy one, in equal numbers
_cd.NumConditions = (int) (2);
_cd.FeedbackMs = (int) (400);
_cd.ISIMs = (int) (300);
_cd.IncorrectDecrement = (int) (-1);
_cd.BaseColor = Colors.RGB((int) (230),(int) (120),(int) (30));
_cd.BackColor = Colors.White;
_cd.TextColor = Colors.White;
_cd.TextSize = (int) (24);
_cd.FirstTime = _firsttime;
// stepgame is initialized with _cd before _response1 is relabelled, so the single response button
// reads Tap.
mostCurrent._sg._initialize(mostCurrent.activityBA,_cd);
mostCurrent._sg._response1.setText(BA.ObjectToCharSequence("Tap"));
return "";
}
/**
 * stepgame's answer decides what happens to the key: null or true consumes it, and false on Back
 * closes the screen through HandleKeyDelayed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
return mostCurrent._sg._activitykeypress(_keycode);
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The timer is stopped first so no trial tick fires while the screen is paused; stepgame then
// handles the pause itself.
_trialtmr.setEnabled(false);
mostCurrent._sg._activitypause(_userclosed);
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._sg._activityresume();
return "";
}
/**
 * Called by stepgame on every answer: a tap ends the trial before its time is up.
 */
public static String  _answered(boolean _correct) throws Exception{
// Stopping the timer here means a trial that was answered is not scored a second time by
// _trialtmr_tick.
_trialtmr.setEnabled(false);
return "";
}
public static String  _globals() throws Exception{
// A new engine and image view are made per instance, so a recreated screen does not hold the old
// instance's objects.
mostCurrent._sg = new mobi.raldadex.ebtfood.stepgame();
mostCurrent._imgfood = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Runs per process: the timer is created here but initialized only in _showtrial, and _stoptrial
// starts out false.
_trialtmr = new anywheresoftware.b4a.objects.Timer();
_stoptrial = false;
return "";
}
/**
 * stepgame's trial event: one food picture in the stimuli panel. The button is the right answer
 * only for a healthy picture; an unhealthy one is answered by not tapping until the trial time ends.
 */
public static String  _showtrial(int _trial,boolean _iscreating) throws Exception{
anywheresoftware.b4a.objects.collections.List _pick = null;
String _file = "";
int _size = 0;
// Trial data come back as strings after a restore, so the condition is read as a number.
_stoptrial = (int)(BA.ObjectToNumber(mostCurrent._sg._trialdata.Get(_trial)))==2;
// Example: trial data of "2" at this index gives _stoptrial true, while "1" gives false.
if (_stoptrial) { 
// Stop trial: unusedstimuli is asked for a badfood list with the bounds 1 and 88 and the flag
// true. Only the first entry is used, so an entry of 17 shows food/stop/17.jpg.
_pick = unusedstimuli._get_uu_list(mostCurrent.activityBA,"badfood",(int) (1),(int) (88),true);
_file = "food/stop/"+BA.ObjectToString(_pick.Get((int) (0)))+".jpg";
// Only go trials tag the button "correct"; on a stop picture the button carries a different tag.
mostCurrent._sg._response1.setTag((Object)(""));
 }else {
// Go trial: the same call is made with goodfood and the bounds 1 and 251, so an entry of 5 loads
// food/go/5.jpg.
_pick = unusedstimuli._get_uu_list(mostCurrent.activityBA,"goodfood",(int) (1),(int) (251),true);
_file = "food/go/"+BA.ObjectToString(_pick.Get((int) (0)))+".jpg";
mostCurrent._sg._response1.setTag((Object)("correct"));
 };
// a square picture centred in the panel, 20dip in from its shorter side
_size = (int) (Common.Min(mostCurrent._sg._panels.StimuliPanel.getWidth(),mostCurrent._sg._panels.StimuliPanel.getHeight())-Common.DipToCurrent((int) (40)));
mostCurrent._imgfood.Initialize(mostCurrent.activityBA,"");
// Example: a 400 by 600 px panel at density 1 gives a size of 400 - 40 = 360, a left of (400 -
// 360) / 2 = 20 and a top of (600 - 360) / 2 = 120.
mostCurrent._sg._panels.StimuliPanel.AddView((android.view.View)(mostCurrent._imgfood.getObject()),(int) ((mostCurrent._sg._panels.StimuliPanel.getWidth()-_size)/(double)2),(int) ((mostCurrent._sg._panels.StimuliPanel.getHeight()-_size)/(double)2),_size,_size);
// The bitmap is loaded sampled to about the view size rather than at full resolution.
mostCurrent._imgfood.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),_file,_size,_size).getObject()));
// Each trial re-initializes the timer for 1500 ms with the trialtmr event, so _trialtmr_tick runs
// once unless _answered stops the timer first.
_trialtmr.Initialize(processBA,"trialtmr",(long) (1500));
_trialtmr.setEnabled(true);
return "";
}
public static String  _trialtmr_tick() throws Exception{
// Disabled on the first tick so the timer scores a trial at most once.
_trialtmr.setEnabled(false);
// A trial left running when the game ended scores nothing.
if (Common.Not(mostCurrent._sg._statusdata.Playing)) { 
return "";
 };
// stepgame is asked to disable its buttons before the trial is scored as a held-back response.
mostCurrent._sg._buttons_enabled(false);
// holding back is right on an unhealthy picture and a miss on a healthy one
if (_stoptrial) { 
mostCurrent._sg._answercorrect();
 }else {
mostCurrent._sg._answerincorrect();
 };
return "";
}
}
