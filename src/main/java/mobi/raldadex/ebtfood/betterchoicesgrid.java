/*
 * Runs a timed food-choice game: the player taps the healthy images in a grid of four picture
 * cells until a 120-second countdown ends, then sees the score and accuracy. Lifecycle callbacks
 * (onCreate, WaitForLayout, afterFirstLayout, onResume with ResumeMessage, onPause) raise named
 * events through processBA, which reach the underscore-prefixed static handlers such as
 * _activity_create, _stimuli_click and the two timer ticks. Game progress lives in static fields
 * so it survives the activity being recreated, while views hang off mostCurrent and are rebuilt by
 * _globals and _activity_create. A round flows from _btnplay_click to _setup_buttons, then through
 * taps in _stimuli_click, with _isitimer_tick loading each next grid until _gametimer_tick reaches
 * zero and calls _win.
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

public class betterchoicesgrid extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. Every static handler reaches its views through it.
	 * onCreate and onResume set it and onPause clears it, so the posted runnables can tell whether
	 * their instance is still current.
	 */
	public static betterchoicesgrid mostCurrent;
	/**
	 * Stops WaitForLayout from calling afterFirstLayout more than once for one creation. onCreate
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event of this process has been raised. onCreate uses it
	 * to decide between building processBA and finishing an older instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing. The next onCreate finishes it so only one
     * copy stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Filled lazily on the first key event, so the subExists lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * One-second countdown timer. _btnplay_click and _resume_game initialize it disabled, and the
     * first tap in _stimuli_click starts it.
     */
    public static Timer _gametimer = null;
/**
 * Short one-shot timer, initialized at 5 ms. _stimuli_click starts it once every healthy cell on
 * the grid has been tapped, and its tick disables it again and loads the next grid.
 */
public static Timer _isitimer = null;
/**
 * Takes the values "howto", "ingame" or "home". _process_globals starts it at "howto", which makes
 * _activity_create open the how-to panel.
 */
public static String _location = "";
public static int _currenttrial = 0;
/**
 * Seconds left in the round. It starts at 120 and _gametimer_tick lowers it by one per tick.
 */
public static int _trialtime = 0;
public static int _currentscore = 0;
public static int _possiblescore = 0;
public static List _currenttrialdata = null;
/**
 * Cell indices (0 to 3) tapped correctly on the current grid. _wrongresponselist holds the wrong
 * taps. _show_current_feedback replays both lists after the activity is recreated.
 */
public static List _responselist = null;
public static List _wrongresponselist = null;
public static int _category1 = 0;
public static int _category2 = 0;
/**
 * Healthy entries drawn for the current grid. Its size is the number of correct taps needed before
 * the grid advances.
 */
public static List _correctresponses = null;
/**
 * Shuffled "1_name" and "0_name" entries. Its first four entries fill the four cells, and it is
 * kept so that _resume_game can redraw the same grid.
 */
public static List _allresponses = null;
public static List _allbitmaps = null;
public static Map _allbitmapsloaded = null;
public static int _currentcorrect = 0;
public static int _correct = 0;
public static int _incorrect = 0;
public static boolean _playing = false;
/**
 * Tells _activity_resume whether to restart the game timer. _activity_pause clears it only when
 * the timer was already stopped.
 */
public static boolean _timerrunning = false;
/**
 * True while the Start panel covers the play area. _activity_create rebuilds that panel when it is
 * set.
 */
public static boolean _showingmenu = false;
public static boolean _menuadded = false;
public static boolean _toastshown = false;
public static boolean _instructionsshown = false;
public static int _runcount = 0;
public static String _basecolor = "";
public static String _backcolor = "";
public static String _howtotext = "";
public static String _skills = "";
public static String _gameiconfile = "";
public static String _gamename = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _startbtn = null;
public modularmenu _menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmenu = null;
/**
 * _globals allocates 16 slots here and in _feedback, but the grid code fills only indices 0 to 3.
 * Each feedback panel sits over the same rectangle as its stimulus cell and shows the tick or
 * cross bitmap.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _stimuli = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _feedback = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnfinished = null;
public anywheresoftware.b4a.objects.PanelWrapper _ivboard = null;
public sounds _gamesounds = null;
public anywheresoftware.b4a.objects.PanelWrapper _clickedview = null;
public anywheresoftware.b4a.objects.collections.Map _animap = null;
public anywheresoftware.b4a.objects.collections.Map _animap2 = null;
public panelwebview _wvd = null;
public anywheresoftware.b4a.phone.Phone _phonevolume = null;
public anywheresoftware.b4a.objects.PanelWrapper _playpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _tspnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
public autoad _ad = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _right = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _wrong = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcategories = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltimescore = null;
public anywheresoftware.b4a.objects.ButtonWrapper _continuebutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _howtolbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _howtotextlbl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _instructions = null;
public anywheresoftware.b4a.objects.PanelWrapper _howtopanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _scorelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _timelbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _gameicon = null;
public anywheresoftware.b4a.objects.LabelWrapper _gametitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _skillslbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _skillstextlbl = null;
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
public betterimpulsesfood _betterimpulsesfood = null;
public reminder _reminder = null;
public occasionalreminders _occasionalreminders = null;
public labelsextra _labelsextra = null;
public unusedstimuli _unusedstimuli = null;
public gamefiles _gamefiles = null;
public rumination _rumination = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first creation in the process builds the process-wide BA, registers this class's
        // handlers and records the screen density. Later creations reuse that BA.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "mobi.raldadex.ebtfood", "mobi.raldadex.ebtfood.betterchoicesgrid");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (betterchoicesgrid).");
                p.finish();
            }
        }
        // Hooks give attached libraries a chance to act at each lifecycle step. The same pattern
        // repeats in the callbacks below.
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // mostCurrent must point at this instance before WaitForLayout runs, because that runnable
        // reads the layout through it.
        mostCurrent = this;
        // Drops the shared reference to the old activity BA, so nothing uses a stale activity
        // context until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
/**
 * Re-posts itself every 5 ms until the root layout has a nonzero width. It then fixes the layout
 * params to the measured size and calls afterFirstLayout once. It stops early if that has already
 * happened or if no instance is current.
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
        // Copies the measured height and width into the layout params, fixing the root layout at
        // its first measured size.
        mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
        mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
        afterFirstLayout = true;
        mostCurrent.afterFirstLayout();
    }
}
    /**
     * Builds the activity BA and its wrapper, initializes the process and activity globals, then
     * raises activity_create with isFirst followed by activity_resume. It returns at once if
     * another instance has become current in the meantime.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "mobi.raldadex.ebtfood", "mobi.raldadex.ebtfood.betterchoicesgrid");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for this instance's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: raises the SHELL and CREATE events and re-initializes the activity
        // wrapper for the shell runtime.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "mobi.raldadex.ebtfood.betterchoicesgrid", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals are initialized through main first, then the "globals" event creates
        // this instance's view wrappers. That order matters because _activity_create uses those
        // wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (betterchoicesgrid) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst flips only after the create event, so _activity_create receives true only on the
		// first creation in the process.
		isFirst = false;
		// If mostCurrent changed during activity_create, the resume event is skipped for this
		// stale instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);        
        BA.LogInfo("** Activity (betterchoicesgrid) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated by reflection, so it is rebuilt with
        // any items added during create.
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
		// With no stored items the method returns false, so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // Passes 1 to setShowAsAction for items flagged addToBar, which places
			            // them on the action bar when there is room.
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
    // Only this item id is routed to activity_actionbarhomeclick. Every other item goes to the
    // superclass.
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
    /**
     * The focus event is raised only if an activity_windowfocuschanged handler exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<event>_click" for one menu item, passing the item title as the sender, and reports
	 * the click as consumed.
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
     * Returns this class. _activity_create and the web-view calls pass it along as the module
     * reference.
     */
    public static Class<?> getObject() {
		return betterchoicesgrid.class;
	}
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
	 * runDirectly raises activity_keypress. A null or true result counts as handled. A false
	 * result for the back key finishes the activity, and any other false result lets the default
	 * key handling run.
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
		// Stores the new intent so that later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (betterchoicesgrid) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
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
    /**
     * Keeps only a weak reference to its activity. When it runs, it skips the resume if another
     * instance has become current or if mostCurrent was cleared by a pause in between.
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
		    BA.LogInfo("** Activity (betterchoicesgrid) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Forwards the result to processBA before running the hooks. The hooks receive only the
        // request code and the result code.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which reaches _globals and builds fresh view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission. A grant result of 0
     * (PERMISSION_GRANTED) is passed as true and any other value as false.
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
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
 * rethrown as a RuntimeException, which stops the activity from starting.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Builds the whole screen. p1 fills the activity, leaving a 50 dip strip when ads are on. tspnl
 * sits on top at 60 dip and playpnl takes the rest. It then loads the layouts, colours them, lays
 * out the grid, builds the Start panel and the menu, saves settings and prepares sounds and the
 * grid timer. Finally it resumes a game in progress or shows the how-to panel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _res = "";
// Colours are kept as decimal strings of ARGB ints and parsed back through double. For example,
// white is -1, stored as "-1" and parsed as -1.0, then cast back to -1.
mostCurrent._activity.setColor((int)(Double.parseDouble(_backcolor)));
if (main._runcount==0) { 
Common.ExitApplication();
}
_res = statemanager._getsetting2(mostCurrent.activityBA,"applaunch",BA.ObjectToString(true));
if ((_res).equals(BA.ObjectToString(true))) { 
_firsttime = true;
}
// Each panel is removed before it is re-initialized, so that re-running this method from
// _startover_click or _win does not stack duplicate views.
if (mostCurrent._p1.IsInitialized()) { 
mostCurrent._p1.RemoveView();
}
mostCurrent._p1.Initialize(mostCurrent.activityBA,"");
if (Common.Not(main._adsenabled)) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
}else {
// leave room for the ad banner
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (50))));
}
if (mostCurrent._playpnl.IsInitialized()) { 
mostCurrent._playpnl.RemoveView();
}
mostCurrent._playpnl.Initialize(mostCurrent.activityBA,"");
if (mostCurrent._tspnl.IsInitialized()) { 
mostCurrent._tspnl.RemoveView();
}
mostCurrent._tspnl.Initialize(mostCurrent.activityBA,"");
// Example with ads on, a 1280 px tall screen and density 2: tspnl is 120 px tall, and playpnl
// starts at y 120 with height 1280 - 120 - 100 = 1060 px.
mostCurrent._p1.AddView((android.view.View)(mostCurrent._tspnl.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
if (main._adsenabled) { 
mostCurrent._p1.AddView((android.view.View)(mostCurrent._playpnl.getObject()),(int) (0),mostCurrent._tspnl.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._tspnl.getHeight()-Common.DipToCurrent((int) (50))));
}else {
mostCurrent._p1.AddView((android.view.View)(mostCurrent._playpnl.getObject()),(int) (0),mostCurrent._tspnl.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._tspnl.getHeight()));
}
// Loading the layouts fills the view fields such as _pnltimescore, _ivboard, _lblcategories,
// _scorelbl and _timelbl. Those fields can only be used after these two calls.
mostCurrent._tspnl.LoadLayout("timescore",mostCurrent.activityBA);
mostCurrent._pnltimescore.setColor((int)(Double.parseDouble(_basecolor)));
mostCurrent._playpnl.LoadLayout("daiplayscreen",mostCurrent.activityBA);
mostCurrent._ivboard.setColor((int)(Double.parseDouble(_basecolor)));
mostCurrent._lblcategories.setTextColor((int)(Double.parseDouble(_basecolor)));
// During a game the labels show the saved score and time left. Otherwise they show 0 and the full
// 120 seconds.
if (_playing) { 
labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,BA.NumberToString(_currentscore));
labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(_trialtime));
}else {
labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,BA.NumberToString(0));
labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(120));
}
// Must run after "daiplayscreen" is loaded, because the cell size is computed from _ivboard's
// width.
_add_buttons();
// Reduces to "first time or the Start panel was showing".
if (((_firsttime==false && _showingmenu==true) || (_firsttime==true))) { 
mostCurrent._pnlmenu.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlmenu.setColor(Colors.White);
if (mostCurrent._startbtn.IsInitialized()) { 
mostCurrent._startbtn.RemoveView();
}
mostCurrent._startbtn.Initialize(mostCurrent.activityBA,"Start");
circulardrawable _c = new circulardrawable();
BitmapDrawable _d = new BitmapDrawable();
_d = _c._initialize(mostCurrent.activityBA,(int)(Double.parseDouble(_basecolor)),(int)(Double.parseDouble(_basecolor)),(float) (0.9));
mostCurrent._startbtn.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
mostCurrent._startbtn.setText(BA.ObjectToCharSequence("Start"));
mostCurrent._startbtn.setTextSize((float) (30));
mostCurrent._startbtn.setTextColor(Colors.White);
// Width and height of -1 make the menu panel match the play panel's size.
mostCurrent._playpnl.AddView((android.view.View)(mostCurrent._pnlmenu.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
// Centres a 200 dip circular Start button. Example at 720 x 1280 px with density 2: x = 360 - 200
// = 160, and y = (1280 - 192) / 2 - 200 = 344.
mostCurrent._pnlmenu.AddView((android.view.View)(mostCurrent._startbtn.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-Common.DipToCurrent((int) (100))),(int) ((Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (96)))/(double)2-Common.DipToCurrent((int) (100))),Common.DipToCurrent((int) (200)),Common.DipToCurrent((int) (200)));
_showingmenu = true;
}
if (main._adsenabled) { 
mostCurrent._ad._initialize(processBA,mostCurrent._activity,"YOUR_AD_UNIT_ID",false,false);
mostCurrent._ad._show_ad();
}
// The menu is built once per instance. The "Pro" entry is added only when ads are enabled.
if (Common.Not(mostCurrent._menu.IsInitialized())) { 
mostCurrent._menu._initialize(mostCurrent.activityBA,(int) (8),Common.DipToCurrent((int) (43)),mostCurrent._activity,getObject());
if (main._adsenabled) { 
mostCurrent._menu._addmenuitem("Upgrade to Pro",Common.LoadBitmap(File.getDirAssets(),"13.png"),"Pro");
}
mostCurrent._menu._addmenuitem("More Brightleaf Apps",Common.LoadBitmap(File.getDirAssets(),"more.png"),"More");
mostCurrent._menu._addmenuitem("Start Over",Common.LoadBitmap(File.getDirAssets(),"restart.png"),"Restart");
mostCurrent._menu._addmenuitem("Quit to Main Menu",Common.LoadBitmap(File.getDirAssets(),"12.png"),"Quit");
}
// This activity's own creation counter, which _globals resets to 0.
_runcount = (int) (_runcount+1);
_toastshown = false;
// The quitting flag is keyed by the game name plus db._uniqueid. It is saved as false together
// with applaunch.
statemanager._setsetting(mostCurrent.activityBA,"BETTERCHOICESGRID"+db._uniqueid+"quitting",BA.ObjectToString(false));
statemanager._setsetting(mostCurrent.activityBA,"applaunch",BA.ObjectToString(false));
statemanager._savesettings(mostCurrent.activityBA);
if (Common.Not(mostCurrent._gamesounds.IsInitialized())) { 
mostCurrent._gamesounds._initialize(processBA);
}
// The grid timer is prepared disabled. _stimuli_click enables it once all healthy cells are
// tapped.
_isitimer.Initialize(processBA,"isitimer",(long) (5));
_isitimer.setEnabled(false);
// A recreation during a game redraws the kept grid through _resume_game. Otherwise, while
// _location is still "howto", the how-to panel opens.
if (Common.Not(_firsttime) && _playing) { 
_resume_game();
}else if (_location.equals("howto")) { 
_showhowto();
}
return "";
}
/**
 * Back hides the web view if it is open, otherwise it quits to home. The volume keys step the
 * music volume. Only these three keys report handled, so any other key keeps its default
 * behaviour.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
_handled = true;
switch (BA.switchObjectToInt(_keycode,KeyCodes.KEYCODE_BACK,KeyCodes.KEYCODE_VOLUME_UP,KeyCodes.KEYCODE_VOLUME_DOWN)) {
case 0: {
if (mostCurrent._wvd._visible) { 
mostCurrent._wvd._hide();}
else {
_btnquit_click();
};
 break; }
case 1: {
_vol_up();
 break; }
case 2: {
_vol_down();
 break; }
default: {
_handled = false;
 break; }
}
;
return _handled;
}
/**
 * If the countdown is running it is stopped and _timerrunning stays true for the resume. If it was
 * already stopped, for example when no cell has been tapped yet, the flag is cleared, and the next
 * tap restarts the countdown instead.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_gametimer.getEnabled()) { 
_gametimer.setEnabled(false);
 }else {
_timerrunning = false;
 };
return "";
}
public static String  _activity_resume() throws Exception{
if (_timerrunning) { 
_gametimer.setEnabled(true);
 };
return "";
}
/**
 * Portrait example with a board 720 px wide, taking 7% as 50 px, 3% as 21 px and 1% as 7 px: each
 * cell is (720 - 50) / 2 = 335 px. Columns start at x 21 and 363, and rows use the same steps. In
 * landscape each cell is (width - 4%) / 4 and the board shrinks to one row.
 */
public static String  _add_buttons() throws Exception{
int _counter = 0;
int _multi = 0;
int _ii = 0;
int _i = 0;
// An initialized first cell means the grid already exists, so the old cells are removed before new
// ones are added.
if (mostCurrent._stimuli[(int) (0)].IsInitialized()) { 
_remove_images();};
// portrait: 2x2 grid, landscape: a single row of four
if (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)>Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
_counter = 0;
{
final int step4 = 1;
final int limit4 = (int) (1);
_multi = (int) (0) ;
for (;_multi <= limit4 ;_multi = _multi + step4 ) {
{
final int step5 = 1;
final int limit5 = (int) (1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
mostCurrent._stimuli[_counter].Initialize(mostCurrent.activityBA,"stimuli");
mostCurrent._feedback[_counter].Initialize(mostCurrent.activityBA,"feedback");
_ii = (int) ((mostCurrent._ivboard.getWidth()-Common.PerXToCurrent((float) (7),mostCurrent.activityBA))/(double)2);
// The feedback panel is added after its stimulus at the same position, so it is drawn on top of
// it.
mostCurrent._ivboard.AddView((android.view.View)(mostCurrent._stimuli[_counter].getObject()),(int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+(Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+_ii)*_i),(int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+(Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+_ii)*_multi),_ii,_ii);
mostCurrent._ivboard.AddView((android.view.View)(mostCurrent._feedback[_counter].getObject()),(int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+(Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+_ii)*_i),(int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+(Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+_ii)*_multi),_ii,_ii);
_counter = (int) (_counter+1);
 }
};
 }
};
 }else {
_counter = (int) (0);
{
final int step18 = 1;
final int limit18 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
mostCurrent._stimuli[_counter].Initialize(mostCurrent.activityBA,"stimuli");
mostCurrent._feedback[_counter].Initialize(mostCurrent.activityBA,"feedback");
_ii = (int) ((mostCurrent._ivboard.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA))/(double)4);
mostCurrent._ivboard.AddView((android.view.View)(mostCurrent._stimuli[_counter].getObject()),(int) (Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+(Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+_ii)*_i),(int) (Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+(Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+_ii)*0),_ii,_ii);
mostCurrent._ivboard.AddView((android.view.View)(mostCurrent._feedback[_counter].getObject()),(int) (Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+(Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+_ii)*_i),(int) (Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+(Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+_ii)*0),_ii,_ii);
// Shrinks the board to one row of cells plus a 2% margin.
mostCurrent._ivboard.setHeight((int) (Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+_ii));
_counter = (int) (_counter+1);
 }
};
 };
mostCurrent._activity.Invalidate();
return "";
}
/**
 * Routes through the back-key logic, so an open web view is hidden before the game quits.
 */
public static String  _btnback_click() throws Exception{
_activity_keypress(KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * Starts a round. It resets the lists, counts and score, sets 120 seconds and removes the Start
 * panel. The timer is initialized but left disabled, so the countdown begins on the first tap.
 * _timerrunning is set so that a pause before then clears it.
 */
public static String  _btnplay_click() throws Exception{
_location = "ingame";
_responselist.Initialize();
_wrongresponselist.Initialize();
_correct = (int) (0);
_incorrect = (int) (0);
_currentcorrect = (int) (0);
_currentscore = (int) (0);
_trialtime = (int) (120);
_playing = true;
mostCurrent._pnlmenu.RemoveView();
_showingmenu = false;
_gametimer.Initialize(processBA,"gametimer",(long) (1000));
_gametimer.setEnabled(false);
_timerrunning = true;
mostCurrent._gamesounds._start();
_setup_buttons(false);
return "";
}
/**
 * Stops the round, stores "returning" as true, saves the settings and finishes the activity.
 */
public static String  _btnquit_click() throws Exception{
_playing = false;
_location = "home";
_gametimer.setEnabled(false);
statemanager._setsetting(mostCurrent.activityBA,"returning",BA.ObjectToString(true));
statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
/**
 * Walks all 16 slots and skips the uninitialized ones, so only the four grid cells change state.
 */
public static String  _buttons_enabled(boolean _enabled) throws Exception{
int _ii = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._stimuli.length-1);
_ii = (int) (0) ;
for (;(step1 > 0 && _ii <= limit1) || (step1 < 0 && _ii >= limit1) ;_ii = ((int)(0 + _ii + step1))  ) {
if (mostCurrent._stimuli[_ii].IsInitialized()) { 
mostCurrent._stimuli[_ii].setEnabled(_enabled);};
 }
};
return "";
}
/**
 * Overwrites each element with an empty string. An empty array is left unchanged.
 */
public static String  _clearstringarray(String[] _array) throws Exception{
int _inc = 0;
{
final int step2 = 1;
final int limit2 = (int) (_array.length-1);
_inc = (int) (0) ;
for (;(step2 > 0 && _inc <= limit2) || (step2 < 0 && _inc >= limit2) ;_inc = ((int)(0 + _inc + step2))  ) {
_array[_inc] = "";
 }
};
return "";
}
/**
 * Re-enables the Start button that _showhowto disabled and closes the how-to panel.
 */
public static String  _continuebutton_click() throws Exception{
mostCurrent._startbtn.setEnabled(true);
_location = "home";
mostCurrent._howtopanel.RemoveView();
return "";
}
/**
 * Works from the label text rather than _trialtime. The ending sound plays when the label reads
 * "15", and the round ends once the parsed label value reaches 0 or below.
 */
public static String  _gametimer_tick() throws Exception{
_trialtime = (int) (_trialtime-1);
labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(_trialtime));
if ((mostCurrent._timelbl.getText()).equals(BA.NumberToString(15))) { 
mostCurrent._gamesounds._ending();};
if (Double.parseDouble(mostCurrent._timelbl.getText())<=0) { 
_gametimer.setEnabled(false);
_win();
 };
return "";
}
/**
 * Runs for each new instance from the "globals" event. It creates fresh wrappers for every view
 * field, 16-slot stimulus and feedback arrays and the tick and cross bitmaps from assets, and it
 * sets the colour strings and how-to texts.
 */
public static String  _globals() throws Exception{
mostCurrent._startbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._menu = new modularmenu();
mostCurrent._pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._stimuli = new anywheresoftware.b4a.objects.PanelWrapper[(int) (16)];
{
int d0 = mostCurrent._stimuli.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._stimuli[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._feedback = new anywheresoftware.b4a.objects.PanelWrapper[(int) (16)];
{
int d0 = mostCurrent._feedback.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._feedback[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._btnfinished = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivboard = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._gamesounds = new sounds();
mostCurrent._clickedview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._animap = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._animap2 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._wvd = new panelwebview();
mostCurrent._phonevolume = new anywheresoftware.b4a.phone.Phone();
mostCurrent._playpnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tspnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ad = new autoad();
_menuadded = false;
_toastshown = false;
_instructionsshown = false;
_runcount = (int) (0);
_runcount = (int) (0);
mostCurrent._right = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._wrong = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._right.Initialize(File.getDirAssets(),"checkmark.png");
mostCurrent._wrong.Initialize(File.getDirAssets(),"button_clear.png");
mostCurrent._lblcategories = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltimescore = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._continuebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._howtolbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._howtotextlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._instructions = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._howtopanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Stored as a decimal string, and every use parses it back through Double.parseDouble.
_basecolor = BA.NumberToString(Colors.RGB((int) (33),(int) (87),(int) (55)));
_backcolor = BA.NumberToString(Colors.White);
_howtotext = "Tap the 2 healthy choices in each page shown as quickly as possible.";
_skills = "Attention Bias and Visual Scanning Speed";
_gameiconfile = "kiwi-120.png";
_gamename = "Attention and Scanning";
mostCurrent._scorelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._gameicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._gametitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._skillslbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._skillstextlbl = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Scans the whole array without stopping early and returns true if any element equals the item. An
 * empty array gives false.
 */
public static boolean  _inarray(String[] _array,String _item) throws Exception{
int _inc = 0;
boolean _found = false;
_inc = 0;
_found = false;
{
final int step3 = 1;
final int limit3 = (int) (_array.length-1);
_inc = (int) (0) ;
for (;(step3 > 0 && _inc <= limit3) || (step3 < 0 && _inc >= limit3) ;_inc = ((int)(0 + _inc + step3))  ) {
if ((_array[_inc]).equals(_item)) { 
_found = true;
 };
 }
};
return _found;
}
public static String  _instructions_click() throws Exception{
// Opens the instructions asset page in the panel web view, coloured with the base and background
// colours.
mostCurrent._wvd._initialize(mostCurrent.activityBA,getObject(),mostCurrent._activity,"Instructions","file:///android_asset/instructions/betterchoicesgrid.html","",(int)(Double.parseDouble(_basecolor)),(int)(Double.parseDouble(_backcolor)),false,main._adsenabled);
return "";
}
/**
 * Clears the per-grid tap lists, disables itself so it fires once, and loads a fresh grid. Score
 * and countdown carry on.
 */
public static String  _isitimer_tick() throws Exception{
_responselist.Clear();
_wrongresponselist.Clear();
_currentcorrect = (int) (0);
_isitimer.setEnabled(false);
_setup_buttons(false);
return "";
}
/**
 * Sets the values that persist across activity instances in this process. _location starts at
 * "howto", so the first creation shows the how-to panel.
 */
public static String  _process_globals() throws Exception{
_gametimer = new anywheresoftware.b4a.objects.Timer();
_isitimer = new anywheresoftware.b4a.objects.Timer();
_location = "howto";
_currenttrial = (int) (0);
_trialtime = (int) (0);
_currentscore = (int) (0);
_possiblescore = (int) (0);
_currenttrialdata = new anywheresoftware.b4a.objects.collections.List();
_responselist = new anywheresoftware.b4a.objects.collections.List();
_wrongresponselist = new anywheresoftware.b4a.objects.collections.List();
_category1 = (int) (0);
_category2 = (int) (0);
_correctresponses = new anywheresoftware.b4a.objects.collections.List();
_allresponses = new anywheresoftware.b4a.objects.collections.List();
_allbitmaps = new anywheresoftware.b4a.objects.collections.List();
_allbitmapsloaded = new anywheresoftware.b4a.objects.collections.Map();
_currentcorrect = (int) (0);
_correct = (int) (0);
_incorrect = (int) (0);
_playing = false;
_timerrunning = false;
_showingmenu = false;
return "";
}
/**
 * Detaches the four grid cells and their feedback panels from the board.
 */
public static String  _remove_images() throws Exception{
int _ii = 0;
{
final int step1 = 1;
final int limit1 = (int) (3);
_ii = (int) (0) ;
for (;(step1 > 0 && _ii <= limit1) || (step1 < 0 && _ii >= limit1) ;_ii = ((int)(0 + _ii + step1))  ) {
mostCurrent._stimuli[_ii].RemoveView();
mostCurrent._feedback[_ii].RemoveView();
 }
};
return "";
}
/**
 * Redraws the grid kept in _allresponses, then replays the tap marks. This order matters because
 * _setup_buttons enables every cell and _show_current_feedback then disables the tapped ones
 * again. The timer is left disabled until the next tap.
 */
public static String  _resume_game() throws Exception{
_location = "ingame";
_playing = true;
_showingmenu = false;
labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(_trialtime));
_gametimer.Initialize(processBA,"gametimer",(long) (1000));
_gametimer.setEnabled(false);
_timerrunning = true;
_setup_buttons(true);
_show_current_feedback();
return "";
}
/**
 * Calls setShadowLayer(radius, dx, dy, color) on the wrapped view by reflection.
 * _views_recursepanel only passes TextView instances.
 */
public static String  _settextshadow(anywheresoftware.b4a.objects.ConcreteViewWrapper _cv,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_cv.getObject());
_ref.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Disables the cells while they are filled. Unless resuming, it builds a new shuffled set of
 * entries from the "goodfood" and "badfood" lists of unusedstimuli. Cell index is column plus 2
 * times row, so row 1, column 0 is cell 2. Each cell is tagged with its entry plus its index, for
 * example "1_name_2".
 */
public static String  _setup_buttons(boolean _resume) throws Exception{
int _i = 0;
int _ii = 0;
String _img = "";
String _category = "";
List _badresponses = null;
List _alllist = null;
_buttons_enabled(false);
if (Common.Not(_resume)) { 
_correctresponses.Initialize();
_correctresponses = unusedstimuli._get_uu_list(mostCurrent.activityBA,"goodfood",(int) (2),(int) (251),true);
_badresponses = new anywheresoftware.b4a.objects.collections.List();
_badresponses.Initialize();
_badresponses = unusedstimuli._get_uu_list(mostCurrent.activityBA,"badfood",(int) (2),(int) (88),true);
_allresponses.Initialize();
// entries are "<1 healthy | 0 unhealthy>_<image name>"
{
final int step7 = 1;
final int limit7 = (int) (_correctresponses.getSize()-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
Common.Log("1"+"_"+BA.ObjectToString(_correctresponses.Get(_i)));
_allresponses.Add((Object)("1"+"_"+BA.ObjectToString(_correctresponses.Get(_i))));
 }
};
{
final int step12 = 1;
final int limit12 = (int) (_badresponses.getSize()-1);
_i = (int) (0) ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))  ) {
Common.Log("0"+"_"+BA.ObjectToString(_badresponses.Get(_i)));
_allresponses.Add((Object)("0"+"_"+BA.ObjectToString(_badresponses.Get(_i))));
 }
};
_alllist = new anywheresoftware.b4a.objects.collections.List();
_alllist = unusedstimuli._shuffle_list(mostCurrent.activityBA,_allresponses);
_allresponses.Initialize();
_allresponses = _alllist;
};
labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._lblcategories,"Tap 2 Healthy Choices");
_i = 0;
{
final int step18 = 1;
final int limit18 = (int) (1);
_i = (int) (0) ;
for (;(step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ;_i = ((int)(0 + _i + step18))  ) {
{
final int step19 = 1;
final int limit19 = (int) (1);
_ii = (int) (0) ;
for (;(step19 > 0 && _ii <= limit19) || (step19 < 0 && _ii >= limit19) ;_ii = ((int)(0 + _ii + step19))  ) {
try {
// Splitting "1_name" on "_" gives the category at index 0 and the image name at index 1. A short
// list or a malformed entry throws here.
_img = Regex.Split("_",BA.ObjectToString(_allresponses.Get((int) (_ii+2*_i))))[(int) (1)];
_category = Regex.Split("_",BA.ObjectToString(_allresponses.Get((int) (_ii+2*_i))))[(int) (0)];
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
// the stored stimulus lists are unusable, start over with fresh ones
unusedstimuli._clear_stored_list(mostCurrent.activityBA,"goodfood");
unusedstimuli._clear_stored_list(mostCurrent.activityBA,"badfood");
// This recursive call refills all four cells from new lists, so this call ends here.
_setup_buttons(false);
return "";
 };
// Category "1" loads from food/go and anything else from food/stop, using the image name plus
// ".jpg".
if ((_category).equals(BA.NumberToString(1))) { 
Common.Log("trying to load file food/go/"+_img+".jpg");
mostCurrent._stimuli[(int) (_ii+2*_i)].SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"food/go/"+_img+".jpg").getObject()));
 }else {
Common.Log("trying to load file food/stop/"+_img+".jpg");
mostCurrent._stimuli[(int) (_ii+2*_i)].SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"food/stop/"+_img+".jpg").getObject()));
 };
// Hides the old tick or cross for the fresh image.
mostCurrent._feedback[(int) (_ii+2*_i)].setColor(Colors.Transparent);
mostCurrent._feedback[(int) (_ii+2*_i)].setVisible(false);
mostCurrent._stimuli[(int) (_ii+2*_i)].setTag((Object)(BA.ObjectToString(_allresponses.Get((int) (_ii+2*_i)))+"_"+BA.NumberToString((int) (_ii+2*_i))));
mostCurrent._feedback[(int) (_ii+2*_i)].setTag((Object)(BA.ObjectToString(_allresponses.Get((int) (_ii+2*_i)))+"_"+BA.NumberToString((int) (_ii+2*_i))));
 }
};
 }
};
// The cells are enabled only after all four are filled and tagged.
_buttons_enabled(true);
return "";
}
/**
 * For each stored index, shows the tick or cross over that cell and disables it, so cells already
 * answered cannot be tapped again after a resume.
 */
public static String  _show_current_feedback() throws Exception{
int _i = 0;
String _id = "";
{
final int step1 = 1;
final int limit1 = (int) (_responselist.getSize()-1);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i = ((int)(0 + _i + step1))  ) {
_id = BA.ObjectToString(_responselist.Get(_i));
// Feedback marks are rebuilt from the stored cell indices, which are kept as numbers and parsed
// back from their string form; the tapped cells are disabled again.
mostCurrent._feedback[(int)(Double.parseDouble(_id))].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._right.getObject()));
mostCurrent._feedback[(int)(Double.parseDouble(_id))].setVisible(true);
mostCurrent._stimuli[(int)(Double.parseDouble(_id))].setEnabled(false);
 }
};
{
final int step7 = 1;
final int limit7 = (int) (_wrongresponselist.getSize()-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_id = BA.ObjectToString(_wrongresponselist.Get(_i));
mostCurrent._feedback[(int)(Double.parseDouble(_id))].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._wrong.getObject()));
mostCurrent._feedback[(int)(Double.parseDouble(_id))].setVisible(true);
mostCurrent._stimuli[(int)(Double.parseDouble(_id))].setEnabled(false);
 }
};
return "";
}
/**
 * Disables Start and sets _location to "howto". It then loads the how-to layout over the play
 * panel, colours its buttons and labels, sizes the texts, sets the game icon and puts text shadows
 * on every label in the activity.
 */
public static String  _showhowto() throws Exception{
rectdrawable _sp = null;
Html _ht = null;
mostCurrent._startbtn.setEnabled(false);
Common.Log("showing how to");
_location = "howto";
mostCurrent._howtopanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._playpnl.AddView((android.view.View)(mostCurrent._howtopanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._playpnl.getHeight());
mostCurrent._howtopanel.LoadLayout("howto",mostCurrent.activityBA);
mostCurrent._pnltimescore.setColor((int)(Double.parseDouble(_basecolor)));
_sp = new rectdrawable();
if (mostCurrent._continuebutton.IsInitialized()) { 
misc._applybackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._continuebutton.getObject()))),(int)(Double.parseDouble(_basecolor)));
 };
if (mostCurrent._instructions.IsInitialized()) { 
misc._applybackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._instructions.getObject()))),(int)(Double.parseDouble(_basecolor)));
 };
mostCurrent._howtopanel.setColor((int)(Double.parseDouble(_backcolor)));
mostCurrent._howtolbl.setTextColor((int)(Double.parseDouble(_basecolor)));
labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._howtolbl,"How To",(int) (35));
mostCurrent._skillslbl.setTextColor((int)(Double.parseDouble(_basecolor)));
mostCurrent._skillslbl.setColor((int)(Double.parseDouble(_backcolor)));
labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._skillslbl,"Skills",(int) (35));
_ht = new uk.co.martinpearman.b4a.text.Html();
labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._howtotextlbl,BA.ObjectToString(_ht.FromHtml(_howtotext)),(int) (35));
labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._skillstextlbl,BA.ObjectToString(_ht.FromHtml(_skills)),(int) (35));
mostCurrent._howtotextlbl.setTextColor(Colors.RGB((int) (69),(int) (69),(int) (69)));
mostCurrent._skillstextlbl.setTextColor(Colors.RGB((int) (69),(int) (69),(int) (69)));
mostCurrent._gametitle.setTextColor((int)(Double.parseDouble(_basecolor)));
labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._gametitle,_gamename,(int) (45));
mostCurrent._howtolbl.setTextColor((int)(Double.parseDouble(_basecolor)));
mostCurrent._howtolbl.setColor((int)(Double.parseDouble(_backcolor)));
// use the smaller of the two text sizes for both labels
if (mostCurrent._howtotextlbl.getTextSize()>mostCurrent._skillstextlbl.getTextSize()) { 
mostCurrent._howtotextlbl.setTextSize(mostCurrent._skillstextlbl.getTextSize());
 }else {
mostCurrent._skillstextlbl.setTextSize(mostCurrent._howtotextlbl.getTextSize());
 };
// The skills text size ends up equal to the how-to text size in both branches.
mostCurrent._skillstextlbl.setTextSize(mostCurrent._howtotextlbl.getTextSize());
// The icon is decoded at the view's current size.
mostCurrent._gameicon.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),_gameiconfile,mostCurrent._gameicon.getWidth(),mostCurrent._gameicon.getHeight()).getObject()));
mostCurrent._howtopanel.BringToFront();
_views_applytextshadow();
return "";
}
/**
 * Same action as the Play button.
 */
public static String  _start_click() throws Exception{
_btnplay_click();
return "";
}
/**
 * Stops the countdown and rebuilds the screen as a first run, which brings back the Start panel.
 * Score and lists are reset only when Start is pressed.
 */
public static String  _startover_click() throws Exception{
_gametimer.setEnabled(false);
_activity_create(true);
return "";
}
/**
 * The first tap starts the countdown. The tapped panel is disabled at once so it cannot score
 * twice. For the tag "1_name_2" the answer is 1 and the index is 2. A correct tap adds 1 to the
 * score and an incorrect tap subtracts 1.
 */
public static String  _stimuli_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _btn = null;
String _t = "";
int _answer = 0;
int _ind = 0;
if (Common.Not(_gametimer.getEnabled())) { 
_gametimer.setEnabled(true);};
_btn = new anywheresoftware.b4a.objects.PanelWrapper();
_btn.setObject((android.view.ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_btn.setEnabled(false);
// tag is "<answer>_<image name>_<index>"
_t = BA.ObjectToString(_btn.getTag());
_answer = (int)(Double.parseDouble(_t.substring((int) (0),(int) (1))));
_ind = (int)(Double.parseDouble(_t.substring((int) (_t.lastIndexOf("_")+1))));
Common.Log("t = "+_t+" ind "+BA.NumberToString(_ind));
if (_answer==1) { 
_currentcorrect = (int) (_currentcorrect+1);
_currentscore = (int) (_currentscore+1);
labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,BA.NumberToString(Common.Round(_currentscore)));
_correct = (int) (_correct+1);
mostCurrent._gamesounds._correct();
mostCurrent._feedback[_ind].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._right.getObject()));
mostCurrent._feedback[_ind].setVisible(true);
_responselist.Add((Object)(_ind));
 }else {
_currentscore = (int) (_currentscore-1);
labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,BA.NumberToString(Common.Round(_currentscore)));
_incorrect = (int) (_incorrect+1);
mostCurrent._gamesounds._incorrect();
mostCurrent._feedback[_ind].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._wrong.getObject()));
mostCurrent._feedback[_ind].setVisible(true);
_wrongresponselist.Add((Object)(_ind));
 };
// Once the healthy cells tapped equal the number of healthy entries drawn, the grid timer loads
// the next grid 5 ms later.
if (_currentcorrect==_correctresponses.getSize()) { 
_isitimer.setEnabled(true);
 };
return "";
}
public static String  _topscores_click() throws Exception{
// Shows the score history HTML for this game, built by misc, in the panel web view.
mostCurrent._wvd._initialize(mostCurrent.activityBA,getObject(),mostCurrent._activity,"Score History","",misc._ts_html(mostCurrent.activityBA,"BETTERCHOICESGRID"),(int)(Double.parseDouble(_basecolor)),(int)(Double.parseDouble(_backcolor)),false,main._adsenabled);
return "";
}
/**
 * Treats every direct child of the activity as a panel and walks it recursively to add shadows.
 */
public static String  _views_applytextshadow() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _views = null;
BA.IterableList _children = null;
int _i = 0;
_views = new anywheresoftware.b4a.objects.PanelWrapper();
_children = mostCurrent._activity;
final int limit2 = _children.getSize();
for (_i = 0; _i < limit2; _i++) {
_views.setObject((android.view.ViewGroup)(_children.Get(_i)));
_views_recursepanel(_views);
}
return "";
}
/**
 * Every TextView found, buttons included, gets a 1 dip grey shadow. Nested view groups are walked
 * the same way.
 */
public static String  _views_recursepanel(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
int _i = 0;
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
final int limit2 = _p.getSize();
for (_i = 0; _i < limit2; _i++) {
_cv.setObject((android.view.View)(_p.Get(_i)));
if (_cv.getObjectOrNull() instanceof android.widget.TextView) { 
_settextshadow(_cv,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (1)),Colors.Gray);
 };
if (_cv.getObjectOrNull() instanceof android.view.ViewGroup) { 
_views_recursepanel((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_cv.getObject()))));};
}
return "";
}
/**
 * Example: with a maximum of 15 and a current volume of 7, 7 - 1.5 = 5.5 truncates to 5. The true
 * flag shows the system volume UI.
 */
public static String  _vol_down() throws Exception{
// step the music stream by a tenth of its maximum volume
Phone.SetVolume(mostCurrent._phonevolume.STREAM_MUSIC,(int) (Phone.GetVolume(mostCurrent._phonevolume.STREAM_MUSIC)-Phone.GetMaxVolume(mostCurrent._phonevolume.STREAM_MUSIC)*0.1),true);
return "";
}
/**
 * Example: with a maximum of 15 and a current volume of 7, 7 + 1.5 = 8.5 truncates to 8.
 */
public static String  _vol_up() throws Exception{
// step the music stream by a tenth of its maximum volume
Phone.SetVolume(mostCurrent._phonevolume.STREAM_MUSIC,(int) (Phone.GetVolume(mostCurrent._phonevolume.STREAM_MUSIC)+Phone.GetMaxVolume(mostCurrent._phonevolume.STREAM_MUSIC)*0.1),true);
return "";
}
/**
 * Ends the round. It disables the cells, stops the timer, computes accuracy, saves the top score
 * and shows the results dialog. A positive answer rebuilds the screen for a new round and any
 * other answer quits to home.
 */
public static String  _win() throws Exception{
anywheresoftware.b4a.objects.collections.Map _results = null;
double _accuracy = 0;
int _res = 0;
_location = "home";
_playing = false;
_buttons_enabled(false);
_gametimer.setEnabled(false);
// Accuracy is (correct - incorrect) / correct * 100, for example 8 correct and 2 incorrect gives
// 75.0. With zero correct taps it stays 0.
if (_correct>0) { 
_accuracy = Common.Round2((double) (_correct-_incorrect)/_correct*100.0,(int) (1));};
// The saved raw score is the score label's text, together with the rounded accuracy.
db._save_top_score(mostCurrent.activityBA,"BETTERCHOICESGRID",mostCurrent._scorelbl.getText(),BA.NumberToString(_accuracy),BA.NumberToString(1),db._version);
_results = new anywheresoftware.b4a.objects.collections.Map();
_results = Common.createMap(new Object[]{"Raw Score",mostCurrent._scorelbl.getText(),"Percent Accuracy",_accuracy});
_res = misc._show_game_results(mostCurrent.activityBA,"BETTERCHOICESGRID","%","",_results);
if (_res==DialogResponse.POSITIVE) { 
_activity_create(true);
 }else {
_btnquit_click();
 };
return "";
}
}
