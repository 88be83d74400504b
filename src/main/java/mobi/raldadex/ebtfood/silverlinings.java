/*
 * Runs a timed spelling game in one Android activity: each trial shows a clue word and four
 * buttons that hold chunks of its opposite, and the player taps the chunks in order before a
 * 180-second clock runs out. Lifecycle methods build a process-wide BA and, after the first layout
 * pass, a per-activity BA, then raise named events such as activity_create that the static
 * underscore methods handle. Game state lives in static fields and in mostCurrent's _gamedata and
 * _statusdata, and _location records which screen to rebuild after recreation. Pausing saves that
 * state through statemanager, _data_restore reads it back, and three timers drive the clock and
 * trial flow.
 */
package mobi.raldadex.ebtfood;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class silverlinings extends Activity implements B4AActivity{
	/**
	 * The instance that the static event handlers work on. It is set in onCreate and onResume and
	 * cleared in onPause, so static code that runs after a pause can find it null.
	 */
	public static silverlinings mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero layout width and started the create
	 * sequence. onCreate resets it to false, so each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It chooses whether
	 * onCreate builds processBA, and its value is passed on as the FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether an activity_keypress handler exists. Null means it has not been looked up
     * yet, so the lookup runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Read in onCreate: fullScreen sets FLAG_FULLSCREEN, and includeTitle false requests a window
	 * without a title bar.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One-second timer whose tick handler, _t_tick, counts the time label down by one and ends the
 * game at zero.
 */
public static anywheresoftware.b4a.objects.Timer _t = null;
/**
 * 300 ms timer. _t2_tick turns itself off on its first tick, so each enable gives one delayed tick
 * that re-enables the buttons and clears the feedback image.
 */
public static anywheresoftware.b4a.objects.Timer _t2 = null;
/**
 * 200 ms timer. _t3_tick turns itself off and then shows the next trial, or ends the game when no
 * time is left.
 */
public static anywheresoftware.b4a.objects.Timer _t3 = null;
/**
 * Total score of the last finished game, copied in _win and shown again by _show_results1.
 */
public static int _lastscore1 = 0;
public static String _lastresult = "";
/**
 * Counts the _activity_create runs since the last quit, which resets it to zero. It is separate
 * from main's _runcount, which _activity_create checks before anything else.
 */
public static int _runcount = 0;
/**
 * Screen state string. The shown code uses home, howto, ingame, instructions, instructions-ingame,
 * topscores, topscores-ingame, results1 and results2, and _activity_create and _wvd_closed branch
 * on it.
 */
public static String _location = "";
/**
 * The longest prefix of the current answer spelled correctly so far. It is written back into
 * lblbottomnum when a trial is redrawn or resumed.
 */
public static String _curranswer = "";
/**
 * Four-slot copies of the chunk labels' text and tags. _data_persist saves them and
 * _show_current_stimuli(True) puts them back on the labels.
 */
public static String[] _buttontext = null;
public static int[] _buttontags = null;
/**
 * Trial entries in the form answer,clue, taken from antonyms.txt. _gamedata.trialposition indexes
 * into this list.
 */
public static anywheresoftware.b4a.objects.collections.List _triallist = null;
/**
 * Trial positions, stored as text, of the trials that had at least one wrong tap. _win lists the
 * words at these positions.
 */
public static anywheresoftware.b4a.objects.collections.List _errorlist = null;
/**
 * How many chunks of the current trial have been placed correctly, from 0 up to 4. On 4 the trial
 * is scored and the count goes back to 0.
 */
public static int _responsecount = 0;
/**
 * 1 while the current trial has had no wrong tap and 0 after one. A completed trial adds it to
 * both bonus points and total score.
 */
public static int _itembonus = 0;
/**
 * The current answer's chunks in spelling order. Each chunk label's tag is an index into this
 * list, and _lblanswer_click compares that index with _responsecount.
 */
public static anywheresoftware.b4a.objects.collections.List _origlist = null;
/**
 * _basecolor (medium gray) tints panels, text and the circular button backgrounds, and _backcolor
 * (white) fills the activity and overlay panels. Both are set in _globals.
 */
public static int _basecolor = 0;
public static int _backcolor = 0;
public static String _howtotext = "";
public anywheresoftware.b4a.objects.PanelWrapper _playpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _tspnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstart = null;
public anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _soundlabel = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _helpview = null;
public anywheresoftware.b4a.objects.ButtonWrapper _startbtn = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _button1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _scorelbl = null;
public anywheresoftware.b4a.objects.PanelWrapper _stimuli = null;
public anywheresoftware.b4a.objects.LabelWrapper _timelbl = null;
public anywheresoftware.b4a.objects.PanelWrapper _frontpnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _triallbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _scoretextlbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _timetextlbl = null;
public anywheresoftware.b4a.phone.Phone _phonevolume = null;
public anywheresoftware.b4a.objects.ButtonWrapper _more = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rate = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btncardmatch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btncarmatch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btndicematch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnpeoplematch = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblanswer1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblanswer2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblanswer3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblanswer4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbottomnum = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbloperator = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltopnum = null;
public mobi.raldadex.ebtfood.panelwebview _wvd = null;
public mobi.raldadex.ebtfood.autoad _ad = null;
/**
 * Per-instance records. _statusdata holds flags, _gamedata holds counters and _appdata holds fixed
 * settings. _globals recreates all three for each new instance, so values that must outlive a
 * recreation go through statemanager.
 */
public _statusinfo5 _statusdata = null;
public _gameinfo5 _gamedata = null;
public _appinfo5 _appdata = null;
public anywheresoftware.b4a.objects.collections.List _genlist = null;
public anywheresoftware.b4a.objects.collections.List _genrlist = null;
public mobi.raldadex.ebtfood.sounds _gamesounds = null;
/**
 * Lines of antonyms.txt not yet drawn. _setup_trials removes each line it draws, so no line is
 * picked twice in one setup.
 */
public anywheresoftware.b4a.objects.collections.List _worddat = null;
/**
 * Feedback images loaded from assets in _globals. A tap sets one of them as frontpnl's background,
 * and _t2_tick later replaces it with transparency.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _right = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _wrong = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _startbmp = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _resume = null;
/**
 * In-app menu of type modularmenu. It is built in _activity_create only when it is not yet
 * initialized and is opened by the menu key or by button1.
 */
public mobi.raldadex.ebtfood.modularmenu _menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _btnback = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltimescore = null;
public anywheresoftware.b4a.objects.ButtonWrapper _continuebutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _howtopanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _howtolbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _howtotextlbl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _instructions = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * References to other modules of the app. The shown code reads fields through them, such as
 * _main._adsenabled, _main._runcount and _db._uniqueid, and calls helpers on statemanager, misc
 * and labelsextra.
 */
public mobi.raldadex.ebtfood.main _main = null;
public mobi.raldadex.ebtfood.db _db = null;
public mobi.raldadex.ebtfood.misc _misc = null;
public mobi.raldadex.ebtfood.statemanager _statemanager = null;
public mobi.raldadex.ebtfood.starter _starter = null;
public mobi.raldadex.ebtfood.knowledge _knowledge = null;
public mobi.raldadex.ebtfood.login _login = null;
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first creation in the process builds processBA and loads the event subs of this
        // class. Later creations reuse processBA and instead finish any earlier instance that is
        // still alive.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "mobi.raldadex.ebtfood", "mobi.raldadex.ebtfood.silverlinings");
			processBA.loadHtSubs(this.getClass());
            // The density is stored so that later dip-based sizes scale to this screen.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (silverlinings).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView adds content.
		// Moving these calls below setContentView would throw.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Drops the old activity BA reference. afterFirstLayout installs a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is handed to the starter helper. When the call returns true, wl is also posted here
        // with a 5 ms delay, and it then waits for the layout itself.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, so event handlers that size views by
	 * percent of the screen see real dimensions. It stops early if another instance already laid
	 * out or if no instance is current.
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
			// Fixes the layout's params to its measured size so later child additions do not
			// change the root size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout. In that case
        // this stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "mobi.raldadex.ebtfood", "mobi.raldadex.ebtfood.silverlinings");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for views created by this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // This branch runs only in shell mode. It raises SHELL once and CREATE with the BA
        // objects, then reinitializes the activity wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "mobi.raldadex.ebtfood.silverlinings", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before the activity globals are raised. _globals must run
        // before activity_create, because that handler uses the wrappers _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (silverlinings) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as FirstTime and then cleared, so only the first create in the process
        // sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can replace or leave this instance, so it is checked again before
		// resume is raised.
		if (this != mostCurrent)
			return;
        // onResume ran before activityBA existed and so posted no resume. activity_resume is
        // therefore raised here directly, right after create.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (silverlinings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on and is called by reflection. Failures are
        // only printed, so older devices keep working.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items until onCreateOptionsMenu turns them into real MenuItems. The list is
	 * created on the first add.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when an activity_actionbarhomeclick handler
            // exists. Reflection keeps this from failing on platforms without an ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the collected items are skipped.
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
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar show in
				        // the action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so it matches the lowercase sub names,
			// which get a _click suffix.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar's up or home item. It is routed to the
    // activity_actionbarhomeclick event.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item's title as sender when a menu item is tapped. Returning
	 * true marks the click as handled.
	 */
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
    /**
     * Returns the class, which this module passes as its own module reference to the menu and _wvd
     * initializers.
     */
    public static Class<?> getObject() {
		return silverlinings.class;
	}
	/**
	 * Returns true when the key is consumed, or null so that onKeyDown falls back to the default
	 * handling. A hook can consume the key before any event is raised.
	 */
	private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key's keypress event is posted rather than raised inside
			// onKeyDown, and true is returned at once so the system does not also act on back.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return null;
	}
	/**
	 * Raises activity_keypress. A null or true result means the key is consumed. A false result
	 * for the back key finishes the activity, and false for other keys lets default handling run.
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
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Null from the handler means no decision was made, so the platform default runs.
		Boolean res = onKeyDownHandler(keyCode, event);
        if (res == null)
			return super.onKeyDown(keyCode, event);
		else
			return res;
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Works like onKeyDown with activity_keyup: a true or null result from the event consumes
        // the key, and false falls through to the default.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing was set up if the first layout never finished, so there is nothing to pause.
        if (_activity == null)
            return;
        // Dismisses any open message box before the pause event, so the handler does not run with
        // a dialog on screen.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (silverlinings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed: true when the activity is going away for good,
        // false for a temporary pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes a pending ResumeMessage or WaitForLayout for this instance do
        // nothing.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())	{		
            // Only a paused instance that is not finishing is remembered, so the next onCreate can
            // finish it.
            previousOne = new WeakReference<Activity>(this);
        }
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference means a later onCreate does not try to finish this destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Posting the resume puts it after any work already queued on the handler.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the posted instance is still mostCurrent when the message
     * runs. A pause or a newer instance in between cancels it, and the weak reference lets a dead
     * activity be collected.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (silverlinings) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result goes to the BA first, for callbacks waiting on it, and then to the hook,
        // which gets only the codes and not the data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which _globals handles by creating this instance's wrappers
		// and app settings.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission. A grant result of 0,
        // PackageManager.PERMISSION_GRANTED, is passed as true.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls initializeProcessGlobals on the app's main class by reflection. Any failure, such as a
 * missing class or method, is rethrown unchecked and stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static String  _activity_create(boolean _firsttime) throws Exception{
mobi.raldadex.ebtfood.circulardrawable _circle = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _background = null;
// Handler for the activity_create event. It rebuilds every view from scratch on each call and,
// when _statusdata.starting is true, also resets the game counters.
Common.Log("activity create location="+_location);
Common.Log("current answer = "+_curranswer);
mostCurrent._activity.setColor(_backcolor);
// When main's run count is zero, the app is shut down through ExitApplication.
if (mostCurrent._main._runcount==0) { 
Common.ExitApplication();
 };
// applaunch defaults to true, so a launch with no saved value counts as a first run. It is set to
// false at the end of this method.
if ((mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"applaunch",BA.ObjectToString(Common.True))).equals(BA.ObjectToString(Common.True))) { 
_firsttime = Common.True;
 };
// Reads the saved paused flag under a key made of the game name, _db._uniqueid and paused. The
// flag decides whether saved state is restored or a fresh start is prepared.
mostCurrent._statusdata.paused = BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"paused",BA.ObjectToString(Common.False)));
if (mostCurrent._statusdata.paused==Common.True) { 
// A saved paused game is loaded back into memory. If this process has not yet run the create
// sequence since the last quit, the location is set to home rather than going straight into the
// game.
_data_restore();
if (_runcount==0) { 
_location = "home";
 };
 }else {
mostCurrent._statusdata.starting = Common.True;
 };
// Counters are reset on a first run, an explicit start, or on the home or how-to screens. The
// reset happens only when starting ends up true, so a paused game on those screens keeps its
// restored state.
if (_firsttime==Common.True || mostCurrent._statusdata.starting==Common.True || _location.equals("home") || _location.equals("howto")) { 
if (mostCurrent._statusdata.paused==Common.False) { 
mostCurrent._statusdata.starting = Common.True;
 };
if (mostCurrent._statusdata.starting==Common.True) { 
mostCurrent._gamedata.trialposition = (int) (0);
mostCurrent._gamedata.totalscore = (int) (0);
mostCurrent._gamedata.score = (int) (0);
mostCurrent._gamedata.level = BA.NumberToString(Common.Round(1));
mostCurrent._gamedata.lastlevel = (int) (Double.parseDouble("1"));
mostCurrent._gamedata.numcorrect = (int) (0);
mostCurrent._gamedata.numincorrect = (int) (0);
mostCurrent._gamedata.bonuspoints = (int) (0);
mostCurrent._gamedata.currentanswer = (int) (0);
_curranswer = "";
_errorlist.Initialize();
_responsecount = (int) (0);
mostCurrent._gamedata.pausecount = (int) (0);
Common.Log("resetting time left");
// One game lasts 180 seconds. _pause and _quit_click treat a clock of 180 as not yet started and 0
// as finished.
mostCurrent._gamedata.timeleft = (int) (180);
// Saves pausecount as 0 and paused as false at once, so a crash after a reset does not bring back
// the old paused game.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"pausecount",BA.NumberToString(mostCurrent._gamedata.pausecount));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"paused",BA.ObjectToString(Common.False));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
 };
// The root panel is removed and rebuilt on every create, which also discards all child views from
// an earlier call of this method.
if (mostCurrent._p1.IsInitialized()) { 
mostCurrent._p1.RemoveView();
 };
mostCurrent._p1.Initialize(mostCurrent.activityBA,"");
if (mostCurrent._p1.IsInitialized()) { 
mostCurrent._p1.RemoveView();
 };
mostCurrent._p1.Initialize(mostCurrent.activityBA,"");
// With ads on, the root panel is 50 dip shorter. For example, on a 1280 px tall screen at density
// 2 it is 1280 - 100 = 1180 px, which leaves room below it.
if (mostCurrent._main._adsenabled==Common.False) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (50))));
 };
if (mostCurrent._playpnl.IsInitialized()) { 
mostCurrent._playpnl.RemoveView();
 };
mostCurrent._playpnl.Initialize(mostCurrent.activityBA,"");
if (mostCurrent._tspnl.IsInitialized()) { 
mostCurrent._tspnl.RemoveView();
 };
mostCurrent._tspnl.Initialize(mostCurrent.activityBA,"");
// The score and time strip takes the top 60 dip, and the play panel fills the rest of the root
// panel below it.
mostCurrent._p1.AddView((android.view.View)(mostCurrent._tspnl.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
mostCurrent._p1.AddView((android.view.View)(mostCurrent._playpnl.getObject()),(int) (0),mostCurrent._tspnl.getHeight(),mostCurrent._p1.getWidth(),(int) (mostCurrent._p1.getHeight()-mostCurrent._tspnl.getHeight()));
// playlayout holds the answer labels, the clue labels and the match buttons. The timescore layout
// holds scorelbl, timelbl and pnltimescore. Later lines use these wrappers, so both layouts must
// load first.
mostCurrent._playpnl.LoadLayout(mostCurrent._appdata.playlayout,mostCurrent.activityBA);
mostCurrent._tspnl.LoadLayout("timescore",mostCurrent.activityBA);
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,mostCurrent._scorelbl.getText());
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,mostCurrent._timelbl.getText());
mostCurrent._pnltimescore.setColor(_basecolor);
// One circular drawable in the base color is shared as background by all four match image views.
_circle = new mobi.raldadex.ebtfood.circulardrawable();
_background = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_background = _circle._initialize(mostCurrent.activityBA,_basecolor,_basecolor,(float) (0.9));
mostCurrent._btndicematch.setBackground(_background.getObject());
mostCurrent._btncardmatch.setBackground(_background.getObject());
mostCurrent._btnpeoplematch.setBackground(_background.getObject());
mostCurrent._btncarmatch.setBackground(_background.getObject());
_size_view();
// The start panel is shown unless a game is running. The answer labels are blanked so old chunks
// do not show behind it.
if (Common.Not(mostCurrent._statusdata.playing) || _location.equals("home") || _location.equals("howto") || _location.equals("instructions")) { 
mostCurrent._statusdata.playing = Common.False;
mostCurrent._lblanswer1.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblanswer2.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblanswer3.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblanswer4.setText(BA.ObjectToCharSequence(""));
_add_start_panel();
 };
// The ad is set up and shown only when ads are enabled in main.
if (mostCurrent._main._adsenabled==Common.True) { 
mostCurrent._ad._initialize(processBA,mostCurrent._activity,mostCurrent._appdata.admobid,Common.False,Common.False);
mostCurrent._ad._show_ad();
 };
// The timers are recreated in a disabled state on every create. Their event names t, t2 and t3
// route ticks to _t_tick, _t2_tick and _t3_tick.
_t.Initialize(processBA,"t",(long) (1000));
_t.setEnabled(Common.False);
_t2.Initialize(processBA,"t2",(long) (300));
_t2.setEnabled(Common.False);
_t3.Initialize(processBA,"t3",(long) (200));
_t3.setEnabled(Common.False);
Common.Log("here "+_location);
// The saved _location chooses which screen to show again after recreation: the game, how-to,
// instructions, score history or results.
if (_location.equals("ingame")) { 
_resume_game();
 };
// How-to shows on the home screen only on a first run, but always when the location is howto.
if ((_location.equals("home") && _firsttime==Common.True) || _location.equals("howto")) { 
_showhowto();
 };
if (_location.equals("instructions") || _location.equals("instructions-ingame")) { 
_instructions_click();
 };
if (_location.equals("topscores") || _location.equals("topscores-ingame")) { 
_topscores_click();
 };
if (_location.equals("results1")) { 
_show_results1();
 };
// Counts this create. The quitting and applaunch flags are cleared and saved together.
_runcount = (int) (_runcount+1);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"quitting",BA.ObjectToString(Common.False));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"applaunch",BA.ObjectToString(Common.False));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
// The sound module is initialized only once, so its state, such as the streak count, survives
// later creates.
if (Common.Not(mostCurrent._gamesounds.IsInitialized())) { 
mostCurrent._gamesounds._initialize(processBA);
 };
// The menu is built only once per instance. Repeated calls of this method, for example from
// _restart_click, do not add its items again.
if (Common.Not(mostCurrent._menu.IsInitialized())) { 
mostCurrent._menu._initialize(mostCurrent.activityBA,(int) (8),Common.DipToCurrent((int) (43)),mostCurrent._activity,getObject());
mostCurrent._menu._addmenuitem("Top Scores",Common.LoadBitmap(Common.File.getDirAssets(),"topscores.png"),"TopScores");
mostCurrent._menu._addmenuitem("Instructions",Common.LoadBitmap(Common.File.getDirAssets(),"10.png"),"Instructions");
// The upgrade item is added only when ads are enabled.
if (mostCurrent._main._adsenabled==Common.True) { 
mostCurrent._menu._addmenuitem("Upgrade to Pro",Common.LoadBitmap(Common.File.getDirAssets(),"13.png"),"Pro");
 };
mostCurrent._menu._addmenuitem("More Brightleaf Apps",Common.LoadBitmap(Common.File.getDirAssets(),"more.png"),"More");
mostCurrent._menu._addmenuitem("Start Over",Common.LoadBitmap(Common.File.getDirAssets(),"restart.png"),"Restart");
mostCurrent._menu._addmenuitem("Quit to Main Menu",Common.LoadBitmap(Common.File.getDirAssets(),"12.png"),"Quit");
 };
return "";
}
/**
 * Handler for activity_keypress. Menu, back and both volume keys are consumed. Other keys return
 * false, so the default handling runs.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
_result = false;
// switchObjectToInt returns the position of the key code in the argument list, so menu is 0, back
// 1, volume up 2 and volume down 3. Any other key matches no case.
switch (BA.switchObjectToInt(_keycode,Common.KeyCodes.KEYCODE_MENU,Common.KeyCodes.KEYCODE_BACK,Common.KeyCodes.KEYCODE_VOLUME_UP,Common.KeyCodes.KEYCODE_VOLUME_DOWN)) {
case 0: {
_result = Common.True;
// The menu is not opened while the how-to, instructions or score history screens are shown.
if (Common.Not(_location.equals("howto")) && Common.Not(_location.equals("instructions")) && Common.Not(_location.equals("topscores"))) { 
mostCurrent._menu._keymenupress();
 };
 break; }
case 1: {
_result = Common.True;
// Back first closes the _wvd page when it is visible. Only a second back goes on to the quit
// dialog.
if (mostCurrent._wvd._visible==Common.True) { 
mostCurrent._wvd._hide();
 }else {
_quit_click();
 };
 break; }
case 2: {
_result = Common.True;
_vol_up();
 break; }
case 3: {
_result = Common.True;
_vol_down();
 break; }
}
;
return _result;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Every pause goes through _pause, which saves the game only when it is actually in progress.
_pause();
return "";
}
public static String  _activity_resume() throws Exception{
Common.Log("activity_resume location="+_location);
// When starting is true, create has already set up a fresh screen, so there is nothing to resume.
if (mostCurrent._statusdata.starting==Common.False) { 
// If the views were never built for this instance, create runs first so the resume has something
// to act on.
if (Common.Not(mostCurrent._p1.IsInitialized())) { 
_activity_create(Common.False);
 };
// The game resumes only from in-game locations. On overlay, how-to and home screens it stays
// paused until the player acts.
if (mostCurrent._statusdata.paused==Common.True && Common.Not(_location.equals("instructions")) && Common.Not(_location.equals("topscores")) && Common.Not(_location.equals("instructions-ingame")) && Common.Not(_location.equals("topscores-ingame")) && Common.Not(_location.equals("howto")) && Common.Not(_location.equals("home"))) { 
_resume_game();
 };
 };
return "";
}
/**
 * Shows a 150 dip circular button over the whole play panel. It reads Start on home, how-to or
 * instructions, and Resume when a game is paused. In any other state the button is set up but not
 * shown.
 */
public static String  _add_start_panel() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _background = null;
mobi.raldadex.ebtfood.circulardrawable _circle = null;
_background = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_circle = new mobi.raldadex.ebtfood.circulardrawable();
_background = _circle._initialize(mostCurrent.activityBA,_basecolor,_basecolor,(float) (0.9));
mostCurrent._startbtn.Initialize(mostCurrent.activityBA,"Start");
mostCurrent._startbtn.setBackground(_background.getObject());
mostCurrent._startbtn.setText(BA.ObjectToCharSequence("Start"));
mostCurrent._startbtn.setTextSize((float) (30));
if (_location.equals("home") || _location.equals("howto") || _location.equals("instructions")) { 
if (mostCurrent._pnlstart.IsInitialized()==Common.True) { 
mostCurrent._pnlstart.RemoveView();
 };
mostCurrent._pnlstart.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlstart.setColor(_backcolor);
mostCurrent._playpnl.AddView((android.view.View)(mostCurrent._pnlstart.getObject()),(int) (0),(int) (0),mostCurrent._playpnl.getWidth(),mostCurrent._playpnl.getHeight());
// Centres the button. For example, with a play panel of 720 x 1000 px at density 2, x = 360 - 150
// = 210 and y = (1000 - 300) / 2 = 350.
mostCurrent._pnlstart.AddView((android.view.View)(mostCurrent._startbtn.getObject()),(int) ((mostCurrent._playpnl.getWidth()/2.0)-Common.DipToCurrent((int) (150/(double)2))),(int) (((mostCurrent._playpnl.getHeight()-Common.DipToCurrent((int) (150)))/2.0)),Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (150)));
 }else if(mostCurrent._statusdata.paused==Common.True) { 
mostCurrent._startbtn.setText(BA.ObjectToCharSequence("Resume"));
if (mostCurrent._pnlstart.IsInitialized()==Common.True) { 
mostCurrent._pnlstart.RemoveView();
 };
mostCurrent._pnlstart.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlstart.setColor(_backcolor);
mostCurrent._playpnl.AddView((android.view.View)(mostCurrent._pnlstart.getObject()),(int) (0),(int) (0),mostCurrent._playpnl.getWidth(),mostCurrent._playpnl.getHeight());
mostCurrent._pnlstart.AddView((android.view.View)(mostCurrent._startbtn.getObject()),(int) ((mostCurrent._playpnl.getWidth()/2.0)-Common.DipToCurrent((int) (150/(double)2))),(int) (((mostCurrent._playpnl.getHeight()-Common.DipToCurrent((int) (150)))/2.0)),Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (150)));
 };
return "";
}
/**
 * Disables the four match image views. _btn_enable turns them back on, and _t_tick calls
 * _btn_disable when time runs out.
 */
public static String  _btn_disable() throws Exception{
mostCurrent._btndicematch.setEnabled(Common.False);
mostCurrent._btncardmatch.setEnabled(Common.False);
mostCurrent._btncarmatch.setEnabled(Common.False);
mostCurrent._btnpeoplematch.setEnabled(Common.False);
return "";
}
public static String  _btn_enable() throws Exception{
mostCurrent._btndicematch.setEnabled(Common.True);
mostCurrent._btncardmatch.setEnabled(Common.True);
mostCurrent._btncarmatch.setEnabled(Common.True);
mostCurrent._btnpeoplematch.setEnabled(Common.True);
return "";
}
public static String  _btnback_click() throws Exception{
// Behaves exactly like the hardware back key.
_activity_keypress(Common.KeyCodes.KEYCODE_BACK);
return "";
}
public static String  _button1_click() throws Exception{
mostCurrent._menu._keymenupress();
return "";
}
/**
 * Leaves the how-to panel for home. The start button, disabled while how-to was shown, is enabled
 * again, and the score and time labels are re-fitted.
 */
public static String  _continuebutton_click() throws Exception{
mostCurrent._startbtn.setEnabled(Common.True);
_location = "home";
mostCurrent._howtopanel.RemoveView();
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,mostCurrent._scorelbl.getText());
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,mostCurrent._timelbl.getText());
return "";
}
/**
 * Saves a list item by item under keys that end in the list name plus index, and then saves the
 * size. For example, errorlist holding "2" and "5" is saved as errorlist0, errorlist1 and
 * errorlistsize = 2. An uninitialized list is skipped, so nothing is saved for it.
 */
public static String  _data_list_persist(anywheresoftware.b4a.objects.collections.List _list1,String _listname) throws Exception{
int _i = 0;
if (Common.Not(_list1.IsInitialized())) { 
return "";
 };
{
final int step3 = 1;
final int limit3 = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+_listname+BA.NumberToString(_i),BA.ObjectToString(_list1.Get(_i)));
 }
};
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+_listname+"size",BA.NumberToString(_list1.getSize()));
return "";
}
/**
 * Rebuilds a list saved by _data_list_persist. Only as many items as the saved size are read. A
 * missing size gives 0 and so an empty, initialized list. Items come back as strings.
 */
public static anywheresoftware.b4a.objects.collections.List  _data_list_restore(String _listname) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _i = 0;
int _listsize = 0;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_listsize = 0;
_listsize = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+_listname+"size",BA.NumberToString(0))));
_list1.Initialize();
if (_listsize>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_listsize-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_list1.Add((Object)(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+_listname+BA.NumberToString(_i))));
 }
};
 };
return _list1;
}
/**
 * Saves counters, flags and the four button texts and tags under game-and-id-prefixed keys, then
 * commits with _savesettings. _data_restore reads the same keys.
 */
public static String  _data_persist() throws Exception{
int _i = 0;
Common.Log("data persist");
// The streak count is saved only when the sound module exists.
if (mostCurrent._gamesounds.IsInitialized()==Common.True) { 
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"inarow",BA.NumberToString(mostCurrent._gamesounds._inarow));
 };
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"currentimageindx",BA.NumberToString(mostCurrent._gamedata.currentimageindx));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"lastimageindx",BA.NumberToString(mostCurrent._gamedata.lastimageindx));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"level",mostCurrent._gamedata.level);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"numcorrect",BA.NumberToString(mostCurrent._gamedata.numcorrect));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"numincorrect",BA.NumberToString(mostCurrent._gamedata.numincorrect));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"pausecount",BA.NumberToString(mostCurrent._gamedata.pausecount));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"totalscore",BA.NumberToString(mostCurrent._gamedata.totalscore));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"trialposition",BA.NumberToString(mostCurrent._gamedata.trialposition));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"lastlevel",BA.NumberToString(mostCurrent._gamedata.lastlevel));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"timeleft",BA.NumberToString(mostCurrent._gamedata.timeleft));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"bonuspoints",BA.NumberToString(mostCurrent._gamedata.bonuspoints));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"paused",BA.ObjectToString(mostCurrent._statusdata.paused));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"starting",BA.ObjectToString(mostCurrent._statusdata.starting));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"menuadded",BA.ObjectToString(mostCurrent._statusdata.menuadded));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"playing",BA.ObjectToString(mostCurrent._statusdata.playing));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"instructionsshown",BA.ObjectToString(mostCurrent._statusdata.instructionsshown));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"levelswitched",BA.ObjectToString(mostCurrent._statusdata.levelswitched));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"buttontext1",mostCurrent._lblanswer1.getText());
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"buttontext2",mostCurrent._lblanswer2.getText());
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"buttontext3",mostCurrent._lblanswer3.getText());
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"buttontext4",mostCurrent._lblanswer4.getText());
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"buttontag1",BA.ObjectToString(mostCurrent._lblanswer1.getTag()));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"buttontag2",BA.ObjectToString(mostCurrent._lblanswer2.getTag()));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"buttontag3",BA.ObjectToString(mostCurrent._lblanswer3.getTag()));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"buttontag4",BA.ObjectToString(mostCurrent._lblanswer4.getTag()));
{
final int step34 = 1;
final int limit34 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit34 ;_i = _i + step34 ) {
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"buttontext"+BA.NumberToString(_i),_buttontext[_i]);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"buttontag"+BA.NumberToString(_i),BA.NumberToString(_buttontags[_i]));
 }
};
// Settings are committed once, after all values are set.
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
/**
 * Loads what _data_persist and _data_list_persist saved. Each read has a default (0, 1, 180, false
 * or true), so a value that was never saved does not stop the restore.
 */
public static String  _data_restore() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _list1 = null;
Common.Log("data_restore");
if (mostCurrent._gamesounds.IsInitialized()==Common.True) { 
mostCurrent._gamesounds._inarow = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"inarow",BA.NumberToString(0))));
 };
mostCurrent._gamedata.currentimageindx = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"currentimageindx",BA.NumberToString(0))));
mostCurrent._gamedata.lastimageindx = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"lastimageindx",BA.NumberToString(0))));
mostCurrent._gamedata.level = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"level",BA.NumberToString(1));
mostCurrent._gamedata.numcorrect = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"numcorrect",BA.NumberToString(0))));
mostCurrent._gamedata.numincorrect = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"numincorrect",BA.NumberToString(0))));
mostCurrent._gamedata.pausecount = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"pausecount",BA.NumberToString(0))));
mostCurrent._gamedata.totalscore = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"totalscore",BA.NumberToString(0))));
mostCurrent._gamedata.trialposition = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"trialposition",BA.NumberToString(0))));
mostCurrent._gamedata.lastlevel = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"lastlevel",BA.NumberToString(0))));
// The clock is restored only when the game is not starting. The check uses the in-memory starting
// flag, because the saved one is read further down.
if (Common.Not(mostCurrent._statusdata.starting)) { 
// The saved time is rounded to a whole number. If the time label exists it shows the value right
// away.
mostCurrent._gamedata.timeleft = (int) (Common.Round(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"timeleft",BA.NumberToString(180)))));
if (mostCurrent._timelbl.IsInitialized()==Common.True) { 
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(Common.Round(mostCurrent._gamedata.timeleft)));
 };
 };
mostCurrent._gamedata.bonuspoints = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"bonuspoints",BA.NumberToString(0))));
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _data_list_restore("triallist");
// An empty saved trial list does not replace the one in memory. The error and chunk lists are
// always replaced.
if (_list1.getSize()>0) { 
_triallist = _list1;
 };
_errorlist = _data_list_restore("errorlist");
_origlist = _data_list_restore("origlist");
if (mostCurrent._scorelbl.IsInitialized()==Common.True) { 
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,BA.NumberToString(Common.Round(mostCurrent._gamedata.totalscore)));
 };
// Flags are read last, so they override the values used by the checks above. Callers such as
// _resume_game set playing and paused again after this call.
mostCurrent._statusdata.paused = BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"paused",BA.ObjectToString(Common.False)));
mostCurrent._statusdata.starting = BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"starting",BA.ObjectToString(Common.True)));
mostCurrent._statusdata.menuadded = BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"menuadded",BA.ObjectToString(Common.False)));
mostCurrent._statusdata.playing = BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"playing",BA.ObjectToString(Common.False)));
mostCurrent._statusdata.instructionsshown = BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"instructionsshown",BA.ObjectToString(Common.False)));
mostCurrent._statusdata.levelswitched = BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"levelswitched",BA.ObjectToString(Common.False)));
{
final int step37 = 1;
final int limit37 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit37 ;_i = _i + step37 ) {
// Button texts default to empty and tags to 0 when they were never saved.
_buttontext[_i] = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"buttontext"+BA.NumberToString(_i),"");
_buttontags[_i] = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"buttontag"+BA.NumberToString(_i),BA.NumberToString(0))));
 }
};
return "";
}
/**
 * Handler for the globals event. It gives the new instance fresh view wrappers and records and
 * sets the fixed app settings. game SILVERLININGS is the prefix of every settings key and,
 * lowercased, names the instructions page in assets.
 */
public static String  _globals() throws Exception{
mostCurrent._playpnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tspnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlstart = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._soundlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._helpview = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._startbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._scorelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._stimuli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._timelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._frontpnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._triallbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scoretextlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timetextlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._phonevolume = new anywheresoftware.b4a.phone.Phone();
mostCurrent._more = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncardmatch = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btncarmatch = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btndicematch = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnpeoplematch = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblanswer1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblanswer2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblanswer3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblanswer4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbottomnum = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbloperator = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltopnum = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wvd = new mobi.raldadex.ebtfood.panelwebview();
mostCurrent._ad = new mobi.raldadex.ebtfood.autoad();
mostCurrent._statusdata = new _statusinfo5();
mostCurrent._gamedata = new _gameinfo5();
mostCurrent._appdata = new _appinfo5();
mostCurrent._appdata.Initialize();
mostCurrent._appdata.playlayout = "vocabstarplayscreen";
mostCurrent._appdata.version = "1.0";
mostCurrent._appdata.game = "SILVERLININGS";
mostCurrent._appdata.admobid = "YOUR_ADMOB_ID";
mostCurrent._appdata.pausemax = (int) (5);
mostCurrent._appdata.score2lbl = "Bonus Points";
mostCurrent._appdata.apptitle = "Silver Linings";
mostCurrent._appdata.packagename = "raldadex.vocabstar";
mostCurrent._appdata.testmode = Common.False;
mostCurrent._genlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._genrlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._gamesounds = new mobi.raldadex.ebtfood.sounds();
mostCurrent._worddat = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._right = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._wrong = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._right.Initialize(Common.File.getDirAssets(),"checkmark.png");
mostCurrent._wrong.Initialize(Common.File.getDirAssets(),"button_clear.png");
mostCurrent._startbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._resume = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._menu = new mobi.raldadex.ebtfood.modularmenu();
mostCurrent._btnback = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltimescore = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._continuebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._howtopanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._howtolbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._howtotextlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._instructions = new anywheresoftware.b4a.objects.ButtonWrapper();
// RGB(100,100,100) is a medium gray.
_basecolor = Common.Colors.RGB((int) (100),(int) (100),(int) (100));
_backcolor = Common.Colors.White;
// How-to text in HTML. _showhowto converts it with Html.FromHtml before putting it on the label.
_howtotext = "Spell the word the word with the four buttons that has the opposite and positive meaning of the word shown.  Focus on speed and accuracy to get a higher score.<BR><BR><B>Helps Improve:</B> Knowledge of Word Relationships and Mental Access to Positive Concepts";
return "";
}
/**
 * Returns the index of the next item with the same text as the item at itemindex, or -1 when no
 * other item has it. The list is copied so the caller's list is left unchanged. For example, in
 * [h, a, h, a] with itemindex 0, the first h is blanked and the result is 2.
 */
public static int  _indexofexclude(anywheresoftware.b4a.objects.collections.List _list1,int _itemindex) throws Exception{
anywheresoftware.b4a.objects.collections.List _list2 = null;
String _itext = "";
_list2 = new anywheresoftware.b4a.objects.collections.List();
_itext = "";
_list2.Initialize();
_list2.AddAll(_list1);
_itext = BA.ObjectToString(_list1.Get(_itemindex));
_list2.Set(_itemindex,(Object)(""));
return _list2.IndexOf((Object)(_itext));
}
public static String  _instructions_click() throws Exception{
// Opening instructions during a game pauses it, and the -ingame location lets closing the page
// return to the game. Opening them again while already there keeps that location.
if (_location.equals("ingame")) { 
_location = "instructions-ingame";
_pause();
 }else if(Common.Not(_location.equals("instructions-ingame"))) { 
_location = "instructions";
 };
// The page loads from assets/instructions/ and is named after the lowercased game name.
mostCurrent._wvd._initialize(mostCurrent.activityBA,getObject(),mostCurrent._activity,"Instructions","file:///android_asset/instructions/"+mostCurrent._appdata.game.toLowerCase()+".html","",_basecolor,Common.Colors.White,Common.False,mostCurrent._main._adsenabled);
return "";
}
public static String  _lblanswer_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _thelabel = null;
int _thetag = 0;
String _correctstring = "";
String _currentansstring = "";
_thelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_thetag = 0;
_correctstring = "";
_currentansstring = "";
// Taps are ignored when no game is running. The check on 4 is only a guard, since the click that
// places the fourth chunk sets _responsecount back to 0.
if (Common.Not(mostCurrent._statusdata.playing) || _responsecount==4) { 
return "";
 };
// The wrapper is pointed at the label that raised the click, so one handler serves all four answer
// labels.
_thelabel.Initialize(mostCurrent.activityBA,"LBLANSWER");
_thelabel.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
_thetag = (int) (BA.ObjectToNumber(_thelabel.getTag()));
// The first tap of a trial starts it with the bonus available.
if (_responsecount==0) { 
_itembonus = (int) (1);
 };
_correctstring = BA.ObjectToString(mostCurrent._lblbottomnum.getTag());
// _curranswer moves forward only when the shown text plus this chunk matches the start of the
// answer. The answer is kept in lblbottomnum's tag. A wrong tap leaves _curranswer as it was.
_currentansstring = mostCurrent._lblbottomnum.getText()+_thelabel.getText();
if (_currentansstring.length()<=_correctstring.length()) { 
_correctstring = _correctstring.substring((int) (0),_currentansstring.length());
if ((_currentansstring).equals(_correctstring)) { 
_curranswer = mostCurrent._lblbottomnum.getText()+_thelabel.getText();
 };
 };
Common.Log("word "+_correctstring);
Common.Log("curr ans "+_curranswer);
Common.Log("response count "+BA.NumberToString(_responsecount));
Common.Log("button tag "+BA.NumberToString(_thetag));
Common.Log(BA.ObjectToString(_origlist));
// A tap is correct when the label's tag equals _responsecount, or when a chunk with the same text
// sits at that position. This handles repeated chunks: for haha, both h labels get tag 0, because
// IndexOf returns the first match, and the duplicate check maps tag 0 to 2, so an h is also
// accepted as the third chunk.
if (_thetag!=_responsecount && _indexofexclude(_origlist,_thetag)!=_responsecount) { 
// One wrong tap loses the trial's bonus, even if the trial is completed later.
_itembonus = (int) (0);
mostCurrent._frontpnl.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._wrong.getObject()));
mostCurrent._gamesounds._incorrect();
// _errorlist stores trial positions as text, as a restored list holds them, not words, and each
// position at most once. _win later looks these positions up in _triallist to list the missed words.
if (_errorlist.IndexOf((Object)(BA.NumberToString(mostCurrent._gamedata.trialposition)))==-1) { 
_errorlist.Add((Object)(BA.NumberToString(mostCurrent._gamedata.trialposition)));
 };
 }else {
// A correct chunk is added to the shown text and the count moves up. The sound that counts toward
// the streak plays only when the fourth chunk completes a trial without errors.
mostCurrent._lblbottomnum.setText(BA.ObjectToCharSequence(mostCurrent._lblbottomnum.getText()+_thelabel.getText()));
_responsecount = (int) (_responsecount+1);
if (_responsecount==4 && _itembonus==1) { 
mostCurrent._gamesounds._correct();
 }else {
mostCurrent._gamesounds._correct_nocount();
 };
 };
// Every tap, right or wrong, keeps the clock running and starts t2, whose single tick after 300 ms
// clears the feedback image.
_t.setEnabled(Common.True);
_t2.setEnabled(Common.True);
// On the fourth correct chunk the trial is scored: 1 point, plus 1 bonus point if there was no
// error. A clean trial adds 2 to the total and 1 to the bonus. The counters are then reset, and t3
// shows the next trial after 200 ms.
if (_responsecount==4) { 
mostCurrent._gamedata.bonuspoints = (int) (mostCurrent._gamedata.bonuspoints+_itembonus);
mostCurrent._frontpnl.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._right.getObject()));
mostCurrent._gamedata.totalscore = (int) (mostCurrent._gamedata.totalscore+1+_itembonus);
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,BA.NumberToString(mostCurrent._gamedata.totalscore));
mostCurrent._gamedata.trialposition = (int) (mostCurrent._gamedata.trialposition+1);
_curranswer = "";
_itembonus = (int) (1);
_responsecount = (int) (0);
_t3.setEnabled(Common.True);
 };
return "";
}
/**
 * Replaces panel1 with a new full-screen panel that has the named layout loaded.
 */
public static String  _loadlayouttopanel(String _layoutname) throws Exception{
if (mostCurrent._panel1.IsInitialized()==Common.True) { 
mostCurrent._panel1.RemoveView();
 };
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._panel1.LoadLayout(_layoutname,mostCurrent.activityBA);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
public static String  _more_click() throws Exception{
mostCurrent._misc._moreapps(mostCurrent.activityBA);
return "";
}
public static String  _pause() throws Exception{
mobi.raldadex.ebtfood.circulardrawable _circle = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _background = null;
// Nothing is saved when the player has chosen to quit, or when the clock shows 180 (not started)
// or 0 (finished).
if (mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"quitting",BA.ObjectToString(Common.False)).equals(BA.ObjectToString(Common.True)) || mostCurrent._timelbl.getText().equals(BA.NumberToString(180)) || mostCurrent._timelbl.getText().equals(BA.NumberToString(0))) {
 }else if(mostCurrent._statusdata.playing) { 
// A running game is not paused when the endinglevel setting is true or while it is still starting.
if (mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"endinglevel","false").equals("true") || mostCurrent._statusdata.starting==Common.True) {
 }else {
// The pause count is taken from the saved value and then increased, so pauses across recreations
// add up.
mostCurrent._gamedata.pausecount = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"pausecount",BA.NumberToString(0))));
mostCurrent._gamedata.pausecount = (int) (mostCurrent._gamedata.pausecount+1);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"pausecount",BA.NumberToString(mostCurrent._gamedata.pausecount));
if (mostCurrent._startbtn.IsInitialized()==Common.True) { 
mostCurrent._startbtn.RemoveView();
 };
mostCurrent._startbtn.Initialize(mostCurrent.activityBA,"Start");
// A 200 dip Resume button is placed near the screen centre. For example, at 1080 x 1920 px and
// density 3, x = 540 - 300 = 240 and y = (1920 - 288) / 2 - 300 = 516. Its Start event leads back
// to _start_click, which resumes because paused is true.
mostCurrent._playpnl.AddView((android.view.View)(mostCurrent._startbtn.getObject()),(int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2)-Common.DipToCurrent((int) (200/(double)2))),(int) (((Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (96)))/(double)2)-Common.DipToCurrent((int) (200/(double)2))),Common.DipToCurrent((int) (200)),Common.DipToCurrent((int) (200)));
_circle = new mobi.raldadex.ebtfood.circulardrawable();
_background = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_background = _circle._initialize(mostCurrent.activityBA,_basecolor,_basecolor,(float) (0.9));
mostCurrent._startbtn.setBackground(_background.getObject());
mostCurrent._startbtn.setText(BA.ObjectToCharSequence("Resume"));
mostCurrent._startbtn.setVisible(Common.True);
// paused is set before _data_persist so the saved flag is true, which is what _activity_create
// checks to restore the game.
mostCurrent._statusdata.paused = Common.True;
_data_list_persist(_errorlist,"errorlist");
_data_list_persist(_triallist,"triallist");
_data_list_persist(_origlist,"origlist");
_data_persist();
// Timers stop last, after the state is saved.
_t.setEnabled(Common.False);
_t2.setEnabled(Common.False);
_t3.setEnabled(Common.False);
 };
 };
return "";
}
public static String  _pause_click() throws Exception{
_pause();
return "";
}
public static String  _pro_click() throws Exception{
mostCurrent._misc._proapp(mostCurrent.activityBA);
return "";
}
/**
 * Initial values for the static state. _location starts as howto, so the first create shows the
 * how-to panel. The button texts are filled with empty strings so they can be saved before any
 * trial has run.
 */
public static String  _process_globals() throws Exception{
_t = new anywheresoftware.b4a.objects.Timer();
_t2 = new anywheresoftware.b4a.objects.Timer();
_t3 = new anywheresoftware.b4a.objects.Timer();
_lastscore1 = 0;
_lastresult = "";
_runcount = 0;
_runcount = (int) (0);
_location = "";
_curranswer = "";
_curranswer = "";
_location = "howto";
_buttontext = new String[(int) (4)];
java.util.Arrays.fill(_buttontext,"");
_buttontags = new int[(int) (4)];
_triallist = new anywheresoftware.b4a.objects.collections.List();
_errorlist = new anywheresoftware.b4a.objects.collections.List();
_responsecount = 0;
_itembonus = 0;
_origlist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _quit_click() throws Exception{
String _result = "";
// A game counts as in progress when playing is true, or when the clock is strictly between 0 and
// 180 outside the home, how-to and instructions screens. When playing is true the label is not
// parsed, because the condition stops early.
if (mostCurrent._statusdata.playing==Common.True || ((Double.parseDouble(mostCurrent._timelbl.getText())>0 && Double.parseDouble(mostCurrent._timelbl.getText())<180) && Common.Not(_location.equals("home")) && Common.Not(_location.equals("howto")) && Common.Not(_location.equals("instructions")))) { 
_result = "";
// Msgbox2 is modal and returns the DialogResponse code of the button pressed. Only No, which is
// NEGATIVE, discards the game. Yes, or closing the dialog another way, saves it through _pause.
_result = BA.NumberToString(Common.Msgbox2(BA.ObjectToCharSequence("Save current game progress to resume later?"),BA.ObjectToCharSequence("Question"),"Yes","","No",(Bitmap) Common.Null,mostCurrent.activityBA));
if ((_result).equals(BA.NumberToString(Common.DialogResponse.NEGATIVE))) { 
// Discarding sets the quitting flag, which makes any later _pause skip saving. _data_persist then
// saves the cleared flags and commits the quitting flag with them.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"quitting",BA.ObjectToString(Common.True));
mostCurrent._statusdata.paused = Common.False;
mostCurrent._statusdata.paused = Common.False;
mostCurrent._statusdata.playing = Common.False;
_location = "howto";
_runcount = (int) (0);
_data_persist();
 }else {
_pause();
 };
 }else {
// Outside a game, quitting also goes straight to the same reset: quitting flag set, flags cleared,
// location howto and run count 0.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"quitting",BA.ObjectToString(Common.True));
mostCurrent._statusdata.paused = Common.False;
mostCurrent._statusdata.paused = Common.False;
mostCurrent._statusdata.playing = Common.False;
_location = "howto";
_runcount = (int) (0);
_data_persist();
 };
// All three timers stop before misc's quit runs, so no tick fires during the exit.
_t.setEnabled(Common.False);
_t2.setEnabled(Common.False);
_t3.setEnabled(Common.False);
mostCurrent._misc._quit_click(mostCurrent.activityBA,mostCurrent._activity);
return "";
}
public static String  _rate_click() throws Exception{
// With ads disabled this calls _proapp, and with ads enabled _rateapp.
if (mostCurrent._main._adsenabled==Common.False) { 
mostCurrent._misc._proapp(mostCurrent.activityBA);
 }else {
mostCurrent._misc._rateapp(mostCurrent.activityBA);
 };
return "";
}
/**
 * Starts a new game. Clearing paused and setting starting makes _activity_create reset every
 * counter and the clock. The howto location makes it show the how-to panel again.
 */
public static String  _restart_click() throws Exception{
mostCurrent._statusdata.wininvoked = Common.False;
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"paused","false");
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._statusdata.paused = Common.False;
mostCurrent._statusdata.starting = Common.True;
mostCurrent._gamedata.level = BA.NumberToString(Common.Round(1));
_location = "howto";
_activity_create(Common.True);
return "";
}
/**
 * Goes back into a paused game: loads the saved state, shows the saved answer prefix, redraws the
 * saved chunk labels without a new split, and starts the clock.
 */
public static String  _resume_game() throws Exception{
Common.Log("resume game current answer = "+_curranswer);
_location = "ingame";
if (mostCurrent._startbtn.IsInitialized()==Common.True) { 
mostCurrent._startbtn.RemoveView();
 };
_data_restore();
mostCurrent._lblbottomnum.setText(BA.ObjectToCharSequence(_curranswer));
// The flags are set after _data_restore, which would otherwise overwrite them with the saved
// values.
mostCurrent._statusdata.playing = Common.True;
mostCurrent._statusdata.paused = Common.False;
_show_current_stimuli(Common.True);
_t.setEnabled(Common.True);
return "";
}
/**
 * Calls TextView.setShadowLayer(radius, dx, dy, color) by reflection on the wrapped view. The type
 * names in the string array select that overload.
 */
public static String  _settextshadow(anywheresoftware.b4a.objects.ConcreteViewWrapper _text,float _cblur,float _dx,float _dy,int _shadowcolor) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_text.getObject());
_ref.RunMethod4("setShadowLayer",new Object[]{(Object)(_cblur),(Object)(_dx),(Object)(_dy),(Object)(_shadowcolor)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
public static String  _setup_trials() throws Exception{
String _item = "";
int _i = 0;
int _itemindx = 0;
String[] _temp = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _r = null;
// DoEvents lets the progress dialog draw before the file is read on the same thread.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Building word list.  Please wait..."));
Common.DoEvents();
mostCurrent._genlist.Initialize();
_triallist.Initialize();
_r = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
mostCurrent._worddat = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._gamedata.totalscore = (int) (0);
_r.Initialize(Common.File.OpenInput(Common.File.getDirAssets(),"antonyms.txt").getObject());
mostCurrent._worddat.Initialize();
// antonyms.txt is split on CRLF into lines. Each line holds an answer, a comma and then the clue.
mostCurrent._worddat.AddAll(Common.ArrayToList(Regex.Split(Common.CRLF,_r.ReadAll())));
{
final int step24 = 1;
final int limit24 = (int) (120);
_i = (int) (1) ;
// Makes 120 random draws without replacement. Rnd's upper bound is exclusive, so every remaining
// line can be drawn. Only lines whose answer has at least 4 characters are kept, so each answer
// can be split into four chunks. The trial list can end up with fewer than 120 entries.
for (;_i <= limit24 ;_i = _i + step24 ) {
_itemindx = Common.Rnd((int) (0),mostCurrent._worddat.getSize());
_item = BA.ObjectToString(mostCurrent._worddat.Get(_itemindx));
mostCurrent._worddat.RemoveAt(_itemindx);
_temp = Regex.Split(",",_item);
if (_temp[(int) (0)].length()>=4) { 
_triallist.Add((Object)(_item));
 };
 }
};
// The trial list is saved at once, so a pause or recreation during the first trial can restore it.
_data_list_persist(_triallist,"triallist");
Common.ProgressDialogHide();
return "";
}
public static String  _show_current_stimuli(boolean _instarting) throws Exception{
String _clue = "";
String _answ = "";
int _length = 0;
int _correctbutton = 0;
String _lengthstart = "";
String _lengthlength = "";
double _rndbutton = 0;
String _dat = "";
anywheresoftware.b4a.objects.collections.List _choices = null;
int _i = 0;
_choices = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lbltopnum.setTextColor(_basecolor);
mostCurrent._lblbottomnum.setTextColor(_basecolor);
// Reads the entry at trialposition and removes quote characters. The answer is the text before the
// first comma and the clue is the rest, so a clue may contain commas but an answer may not.
_dat = BA.ObjectToString(_triallist.Get((int) (0+mostCurrent._gamedata.trialposition)));
_dat = _dat.replace(Common.QUOTE,"");
_clue = _dat.substring((int) (_dat.indexOf(",")+1));
_answ = _dat.substring((int) (0),_dat.indexOf(","));
_length = _answ.length();
if (_instarting==Common.False) { 
// Chunks are floor(length/4) characters long. The remainder is added to one chunk, picked at
// random. With no remainder that is chunk 0, which then gets no extra characters.
if (_length%4>0) { 
_correctbutton = Common.Rnd((int) (0),(int) (4));
 }else {
_correctbutton = (int) (0);
 };
_choices.Initialize();
_origlist.Initialize();
{
final int step19 = 1;
final int limit19 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
// Chunks after the longer one start later by the remainder. For beauty, with length 6, base 1 and
// remainder 2, picking chunk 2 gives b, e, aut and y.
_lengthstart = BA.NumberToString((_i*Common.Floor(_length/(double)4)));
_lengthlength = BA.NumberToString(0);
if (_i==_correctbutton) { 
_lengthlength = BA.NumberToString(_length%4);
 }else if(_i>_correctbutton) { 
_lengthstart = BA.NumberToString(Double.parseDouble(_lengthstart)+_length%4);
 };
// When a chunk would reach the end of the answer, the rest of the string is taken instead, so the
// last chunk always ends at the final character.
if (Double.parseDouble(_lengthstart)+Common.Floor(_length/(double)4)+Double.parseDouble(_lengthlength)+1>_answ.length()) { 
_choices.Add((Object)(_answ.substring((int) (Double.parseDouble(_lengthstart)))));
 }else {
_choices.Add((Object)(_answ.substring((int) (Double.parseDouble(_lengthstart)),(int) (Double.parseDouble(_lengthstart)+Common.Floor(_length/(double)4)+Double.parseDouble(_lengthlength)))));
 };
 }
};
// _origlist keeps the chunks in spelling order before any are removed from _choices.
_origlist.AddAll(_choices);
// Each label gets a random chunk from those left. Its tag is that chunk's index in _origlist,
// where repeated chunks get the index of the first copy. The text and tag are copied into the
// arrays so they can be saved.
_rndbutton = Common.Rnd((int) (0),_choices.getSize());
mostCurrent._lblanswer1.setText(BA.ObjectToCharSequence(_choices.Get((int) (_rndbutton))));
mostCurrent._lblanswer1.setTag((Object)(_origlist.IndexOf(_choices.Get((int) (_rndbutton)))));
_buttontext[(int) (0)] = mostCurrent._lblanswer1.getText();
_buttontags[(int) (0)] = (int) (BA.ObjectToNumber(mostCurrent._lblanswer1.getTag()));
_choices.RemoveAt((int) (_rndbutton));
_rndbutton = Common.Rnd((int) (0),_choices.getSize());
mostCurrent._lblanswer2.setText(BA.ObjectToCharSequence(_choices.Get((int) (_rndbutton))));
mostCurrent._lblanswer2.setTag((Object)(_origlist.IndexOf(_choices.Get((int) (_rndbutton)))));
_buttontext[(int) (1)] = mostCurrent._lblanswer2.getText();
_buttontags[(int) (1)] = (int) (BA.ObjectToNumber(mostCurrent._lblanswer2.getTag()));
_choices.RemoveAt((int) (_rndbutton));
_rndbutton = Common.Rnd((int) (0),_choices.getSize());
mostCurrent._lblanswer3.setText(BA.ObjectToCharSequence(_choices.Get((int) (_rndbutton))));
mostCurrent._lblanswer3.setTag((Object)(_origlist.IndexOf(_choices.Get((int) (_rndbutton)))));
_buttontext[(int) (2)] = mostCurrent._lblanswer3.getText();
_buttontags[(int) (2)] = (int) (BA.ObjectToNumber(mostCurrent._lblanswer3.getTag()));
_choices.RemoveAt((int) (_rndbutton));
// Only one chunk is left at this point, so the fourth label needs no random pick.
mostCurrent._lblanswer4.setText(BA.ObjectToCharSequence(_choices.Get((int) (0))));
mostCurrent._lblanswer4.setTag((Object)(_origlist.IndexOf(_choices.Get((int) (0)))));
_buttontext[(int) (3)] = mostCurrent._lblanswer4.getText();
_buttontags[(int) (3)] = (int) (BA.ObjectToNumber(mostCurrent._lblanswer4.getTag()));
_choices.RemoveAt((int) (0));
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._lbltopnum,"Spell the opposite of: \n\n"+_clue);
mostCurrent._lblbottomnum.setText(BA.ObjectToCharSequence(_curranswer));
// The answer is stored in lblbottomnum's tag, where _lblanswer_click reads it to check prefixes.
mostCurrent._lblbottomnum.setTag((Object)(_answ));
 }else {
// The resume path rebuilds _origlist from the saved tags and puts the saved texts and tags back on
// the labels. The clue is shown without the prompt text.
_origlist.Initialize();
_origlist.AddAll(Common.ArrayToList(_buttontags));
mostCurrent._lblanswer1.setText(BA.ObjectToCharSequence(_buttontext[(int) (0)]));
mostCurrent._lblanswer1.setTag((Object)(_buttontags[(int) (0)]));
mostCurrent._lblanswer2.setText(BA.ObjectToCharSequence(_buttontext[(int) (1)]));
mostCurrent._lblanswer2.setTag((Object)(_buttontags[(int) (1)]));
mostCurrent._lblanswer3.setText(BA.ObjectToCharSequence(_buttontext[(int) (2)]));
mostCurrent._lblanswer3.setTag((Object)(_buttontags[(int) (2)]));
mostCurrent._lblanswer4.setText(BA.ObjectToCharSequence(_buttontext[(int) (3)]));
mostCurrent._lblanswer4.setTag((Object)(_buttontags[(int) (3)]));
mostCurrent._lbltopnum.setText(BA.ObjectToCharSequence(_clue));
mostCurrent._lblbottomnum.setText(BA.ObjectToCharSequence(_curranswer));
mostCurrent._lblbottomnum.setTag((Object)(_answ));
_btn_enable();
 };
return "";
}
public static String  _show_instructions() throws Exception{
// How-to is shown only when this create sequence has not run since the last quit.
if (_runcount==0) { 
_showhowto();};
return "";
}
public static String  _show_next() throws Exception{
// Disables the match buttons and starts t2, whose tick re-enables them after 300 ms while time
// remains.
_btn_disable();
_t2.setEnabled(Common.True);
return "";
}
/**
 * Shows the last game's raw score in misc's results dialog. It then clears paused and playing,
 * sets starting, and rebuilds the screen at home with a reset.
 */
public static String  _show_results1() throws Exception{
anywheresoftware.b4a.objects.collections.Map _results = null;
_results = new anywheresoftware.b4a.objects.collections.Map();
_results.Initialize();
_results.Put((Object)("Raw Score"),(Object)(_lastscore1));
mostCurrent._misc._show_game_results_ok(mostCurrent.activityBA,mostCurrent._appdata.game,"%","",_results);
mostCurrent._statusdata.wininvoked = Common.False;
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"paused","false");
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._statusdata.paused = Common.False;
mostCurrent._statusdata.playing = Common.False;
mostCurrent._statusdata.starting = Common.True;
_location = "home";
_activity_create(Common.True);
return "";
}
public static String  _showhowto() throws Exception{
uk.co.martinpearman.b4a.text.Html _html = null;
mobi.raldadex.ebtfood.rectdrawable _rect = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _background = null;
Common.Log("showing how to");
// The start button is disabled while how-to is open. Any exception here, for example from a button
// that was never initialized, is stored in the BA and not thrown.
try {
mostCurrent._startbtn.setEnabled(Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
_location = "howto";
mostCurrent._howtopanel.Initialize(mostCurrent.activityBA,"");
// How-to covers the play panel at full width and height and is brought to front, so the start
// panel below cannot be tapped.
mostCurrent._playpnl.AddView((android.view.View)(mostCurrent._howtopanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._playpnl.getHeight());
mostCurrent._howtopanel.LoadLayout("howto",mostCurrent.activityBA);
mostCurrent._tspnl.LoadLayout("timescore",mostCurrent.activityBA);
mostCurrent._pnltimescore.setColor(_basecolor);
_rect = new mobi.raldadex.ebtfood.rectdrawable();
_background = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// One rectangular drawable is shared by both buttons. Each is set only if the how-to layout
// created it.
_background = _rect._initialize(mostCurrent.activityBA,_basecolor,_basecolor,(float) (0.9));
if (mostCurrent._continuebutton.IsInitialized()) { 
mostCurrent._continuebutton.setBackground(_background.getObject());
 };
if (mostCurrent._instructions.IsInitialized()) { 
mostCurrent._instructions.setBackground(_background.getObject());
 };
mostCurrent._howtopanel.setColor(_backcolor);
mostCurrent._howtolbl.setTextColor(_basecolor);
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._howtolbl,"How To");
_html = new uk.co.martinpearman.b4a.text.Html();
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._howtotextlbl,BA.ObjectToString(_html.FromHtml(_howtotext)));
mostCurrent._howtotextlbl.setTextColor(_basecolor);
mostCurrent._howtolbl.setTextColor(_basecolor);
mostCurrent._howtolbl.setColor(_backcolor);
// The strip shows a score of 0 and the current time left, matching a game that has not started.
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,BA.NumberToString(0));
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(mostCurrent._gamedata.timeleft));
mostCurrent._howtopanel.BringToFront();
// Text shadows are applied after the layouts load, so the new labels get them too.
_views_applytextshadow();
return "";
}
public static String  _size_view() throws Exception{
return "";
}
/**
 * Event handler for the Start button. A paused game resumes, after saving paused as false, and
 * otherwise a new game starts with the start sound. In both cases the start panel is removed and
 * the clock and buttons are enabled.
 */
public static String  _start_click() throws Exception{
_location = "ingame";
mostCurrent._statusdata.starting = Common.False;
mostCurrent._pnlstart.RemoveView();
_t.setEnabled(Common.True);
_btn_enable();
if (mostCurrent._statusdata.paused==Common.True) { 
mostCurrent._statusdata.playing = Common.True;
mostCurrent._statusdata.paused = Common.False;
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"paused",BA.ObjectToString(mostCurrent._statusdata.paused));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
_resume_game();
 }else {
mostCurrent._statusdata.playing = Common.True;
mostCurrent._gamesounds._start();
_start_game();
 };
return "";
}
public static String  _start_game() throws Exception{
_location = "ingame";
// Saves the pause count and a paused flag of false before building trials, so a recreation during
// setup starts fresh.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"pausecount",BA.NumberToString(mostCurrent._gamedata.pausecount));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"paused",BA.ObjectToString(Common.False));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._gamedata.trialposition = (int) (0);
mostCurrent._gamedata.currentimageindx = (int) (0);
mostCurrent._gamedata.lastimageindx = (int) (0);
// Trials are built before the first stimulus is shown, because _show_current_stimuli reads
// _triallist at trialposition 0.
_setup_trials();
_show_current_stimuli(Common.False);
return "";
}
public static String  _t_tick() throws Exception{
// The time label's text is the clock itself: each tick parses it, subtracts 1 and writes it back,
// for example 180 becomes 179, and timeleft copies the new value.
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(Common.Round(Double.parseDouble(mostCurrent._timelbl.getText())-1)));
mostCurrent._gamedata.timeleft = (int) (Double.parseDouble(mostCurrent._timelbl.getText()));
// The ending sound plays once, when the label reads exactly 15.
if ((mostCurrent._timelbl.getText()).equals(BA.NumberToString(Common.Round(15)))) { 
mostCurrent._gamesounds._ending();
 };
// At zero or below, the game ends through _win. The wininvoked flag keeps _win from running a
// second time if t2 or t3 also reach it.
if (Double.parseDouble(mostCurrent._timelbl.getText())<=0) { 
if (Common.Not(mostCurrent._statusdata.wininvoked)) { 
_win();};
_t.setEnabled(Common.False);
_btn_disable();
 };
return "";
}
public static String  _t2_tick() throws Exception{
// While time remains, the single tick re-enables the buttons and sets frontpnl and stimuli
// transparent, which replaces the feedback image. With no time left it ends the game instead.
if (Double.parseDouble(mostCurrent._timelbl.getText())>0) { 
_btn_enable();
mostCurrent._frontpnl.setColor(Common.Colors.Transparent);
mostCurrent._stimuli.setColor(Common.Colors.Transparent);
_t2.setEnabled(Common.False);
 }else {
_t2.setEnabled(Common.False);
if (Common.Not(mostCurrent._statusdata.wininvoked)) { 
_win();};
 };
return "";
}
public static String  _t3_tick() throws Exception{
// The timer turns itself off first, so only one new trial is shown per completed trial.
_t3.setEnabled(Common.False);
if (Double.parseDouble(mostCurrent._timelbl.getText())>0) { 
_show_current_stimuli(Common.False);
 }else {
if (Common.Not(mostCurrent._statusdata.wininvoked)) { 
_win();};
 };
return "";
}
public static String  _topscores_click() throws Exception{
// Works like _instructions_click but shows the score history HTML that misc builds for this game.
if (_location.equals("ingame")) { 
_location = "topscores-ingame";
_pause();
 }else if(Common.Not(_location.equals("topscores-ingame"))) { 
_location = "topscores";
 };
mostCurrent._wvd._initialize(mostCurrent.activityBA,getObject(),mostCurrent._activity,"Score History","",mostCurrent._misc._ts_html(mostCurrent.activityBA,mostCurrent._appdata.game),_basecolor,Common.Colors.White,Common.False,mostCurrent._main._adsenabled);
return "";
}
public static String  _views_applytextshadow() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ipnl = null;
_ipnl = new anywheresoftware.b4a.objects.PanelWrapper();
{
// Each top-level child of the activity is handled as a ViewGroup and searched for text views.
final BA.IterableList group3 = mostCurrent._activity;
final int groupLen3 = group3.getSize();
for (int index3 = 0;index3 < groupLen3 ;index3++){
_ipnl.setObject((ViewGroup)(group3.Get(index3)));
_views_recursepanel(_ipnl);
 }
};
return "";
}
/**
 * Walks the panel depth first. Every TextView, buttons included, gets a 1 dip gray shadow, and
 * every ViewGroup child is searched in turn.
 */
public static String  _views_recursepanel(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int groupLen3 = _pnl.getSize();
for (int index3 = 0;index3 < groupLen3 ;index3++){
_vw.setObject((View)(_pnl.Get(index3)));
if (_vw.getObjectOrNull() instanceof TextView) { 
_settextshadow(_vw,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (1)),Common.Colors.Gray);
 };
if (_vw.getObjectOrNull() instanceof ViewGroup) { 
_views_recursepanel((anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(_vw.getObject())));
 };
 }
};
return "";
}
public static String  _vol_down() throws Exception{
// Steps the music stream by 10% of its maximum, with the result truncated to an int. For example,
// with a maximum of 15 the step is 1.5, so 7 becomes 5.
mostCurrent._phonevolume.SetVolume(mostCurrent._phonevolume.STREAM_MUSIC,(int) (mostCurrent._phonevolume.GetVolume(mostCurrent._phonevolume.STREAM_MUSIC)-mostCurrent._phonevolume.GetMaxVolume(mostCurrent._phonevolume.STREAM_MUSIC)*0.1),Common.True);
return "";
}
public static String  _vol_up() throws Exception{
// Raises the music stream by 10% of its maximum, with the result truncated to an int. For example,
// with a maximum of 15 the step is 1.5, so 7 becomes 8. The final True shows the system volume UI.
mostCurrent._phonevolume.SetVolume(mostCurrent._phonevolume.STREAM_MUSIC,(int) (mostCurrent._phonevolume.GetVolume(mostCurrent._phonevolume.STREAM_MUSIC)+mostCurrent._phonevolume.GetMaxVolume(mostCurrent._phonevolume.STREAM_MUSIC)*0.1),Common.True);
return "";
}
public static String  _win() throws Exception{
anywheresoftware.b4a.objects.collections.Map _results = null;
String _result = "";
int _i = 0;
String _dat = "";
String _clue = "";
// The location is first set to results1, and the timers stop and the state is saved before the
// score is recorded, so a recreation during the dialogs does not restart the clock.
_location = "results1";
mostCurrent._statusdata.wininvoked = Common.True;
_t.setEnabled(Common.False);
_t2.setEnabled(Common.False);
_t3.setEnabled(Common.False);
mostCurrent._statusdata.playing = Common.False;
_data_persist();
// Saves the total score, bonus points, level and app version as a top-score entry for this game.
mostCurrent._db._save_top_score(mostCurrent.activityBA,mostCurrent._appdata.game,BA.NumberToString(mostCurrent._gamedata.totalscore),BA.NumberToString(mostCurrent._gamedata.bonuspoints),mostCurrent._gamedata.level,mostCurrent._appdata.version);
_lastscore1 = mostCurrent._gamedata.totalscore;
_results = new anywheresoftware.b4a.objects.collections.Map();
_results.Initialize();
_results.Put((Object)("Raw Score"),(Object)(_lastscore1));
mostCurrent._misc._show_game_results_ok(mostCurrent.activityBA,mostCurrent._appdata.game,"%","",_results);
mostCurrent._statusdata.playing = Common.False;
_result = "";
// Builds an HTML page listing each word on which an error was made. Each position in _errorlist is
// parsed back to a number and looked up in _triallist. The answer is shown in bold, followed by
// its clue with quotes removed.
_result = "<html><body><p><b>You finished! You obtained "+BA.NumberToString(mostCurrent._gamedata.bonuspoints)+" bonus points with a score of "+BA.NumberToString(mostCurrent._gamedata.totalscore)+".</p><p>Words on which you made errors:</b></p>";
{
final int step15 = 1;
final int limit15 = (int) (_errorlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_dat = BA.ObjectToString(_triallist.Get((int) (BA.ObjectToNumber(_errorlist.Get((int) (0+_i))))));
_clue = _dat.substring((int) (_dat.indexOf(",")+1)).replace(Common.QUOTE,"");
_result = _result+"<p><b>"+_dat.substring((int) (0),_dat.indexOf(","))+"</b> - "+_clue+"</b></p>";
 }
};
_result = _result+"</body></html>";
// The flags are reset so the next create starts a fresh game, and paused is saved as false so the
// finished game is not restored.
mostCurrent._statusdata.wininvoked = Common.False;
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._appdata.game+mostCurrent._db._uniqueid+"paused","false");
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._statusdata.paused = Common.False;
mostCurrent._statusdata.playing = Common.False;
mostCurrent._statusdata.starting = Common.True;
// With errors, the results page stays open at location results2, and _wvd_closed later moves to
// home. Without errors the home screen is rebuilt at once.
_location = "results2";
if (_errorlist.getSize()>0) { 
mostCurrent._wvd._initialize(mostCurrent.activityBA,getObject(),mostCurrent._activity,"Results","",_result,_basecolor,Common.Colors.White,Common.False,mostCurrent._main._adsenabled);
 }else {
_location = "home";
_activity_create(Common.True);
 };
return "";
}
public static String  _wvd_closed() throws Exception{
Common.Log("wvd_close location="+_location);
// When the page was opened from a game, or the game is paused, play resumes through _resume_game.
// Otherwise each overlay location maps back to home, and results2 also rebuilds the screen with a
// reset.
if (Common.Not(_location.equals("instructions-ingame")) && Common.Not(_location.equals("topscores-ingame")) && mostCurrent._statusdata.paused==Common.False) { 
// If a game is still playing, the location is set back to ingame, so none of the overlay mappings
// below apply.
if (mostCurrent._statusdata.playing==Common.True) { 
_location = "ingame";
 };
if (_location.equals("results2")) { 
_location = "home";
_activity_create(Common.True);
 };
if (_location.equals("instructions")) { 
_location = "home";
 };
if (_location.equals("topscores")) { 
_location = "home";
 };
 }else {
_location = "ingame";
_resume_game();
 };
return "";
}
/**
 * Fixed app settings: layout name, version, game key, ad id, pause limit and labels. _globals
 * fills them in after Initialize clears them.
 */
public static class _appinfo5{
public boolean IsInitialized;
public String admobid;
public String apptitle;
public String game;
public String packagename;
public int pausemax;
public String playlayout;
public String score2lbl;
public boolean testmode;
public String version;
public void Initialize() {
IsInitialized = true;
playlayout = "";
version = "";
game = "";
pausemax = 0;
admobid = "";
score2lbl = "";
apptitle = "";
packagename = "";
testmode = false;
}
@Override
		public String toString() {
			// Gives the fields as text through BA.TypeToString, for logging.
			return BA.TypeToString(this, false);
		}}
/**
 * Counters for one game. level is kept as a string, such as 1, because it is saved and restored as
 * text. timeleft mirrors the clock label.
 */
public static class _gameinfo5{
public boolean IsInitialized;
public int bonuspoints;
public int currentanswer;
public int currentimageindx;
public int lastimageindx;
public int lastlevel;
public String level;
public int numcorrect;
public int numincorrect;
public int pausecount;
public String playerage;
public String playername;
public int score;
public int timeleft;
public int totalscore;
public int trialposition;
public void Initialize() {
IsInitialized = true;
trialposition = 0;
score = 0;
totalscore = 0;
level = "";
pausecount = 0;
playername = "";
playerage = "";
numcorrect = 0;
numincorrect = 0;
currentimageindx = 0;
lastimageindx = 0;
timeleft = 0;
lastlevel = 0;
currentanswer = 0;
bonuspoints = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Game state flags. starting, paused and playing together decide whether create resets, restores
 * or resumes. wininvoked blocks a second _win call.
 */
public static class _statusinfo5{
public boolean IsInitialized;
public boolean instructionsshown;
public boolean levelswitched;
public boolean menuadded;
public boolean paused;
public boolean playing;
public boolean settingname;
public boolean shownew;
public boolean starting;
public boolean storage;
public boolean wininvoked;
public void Initialize() {
IsInitialized = true;
paused = false;
starting = false;
menuadded = false;
playing = false;
instructionsshown = false;
storage = false;
settingname = false;
wininvoked = false;
levelswitched = false;
shownew = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
