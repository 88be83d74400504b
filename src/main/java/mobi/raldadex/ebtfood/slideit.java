/*
 * Runs a timed food-sorting game on a full-screen activity: a food picture sits between a trash
 * image above and a thumbs-up image below, and the player slides it up or down before the
 * two-minute countdown ends. The Java lifecycle methods in the first half create the shared BA
 * objects, wait for the first layout pass, and then raise named events ("globals",
 * "activity_create", "activity_resume", "activity_pause", key and menu events) that reach the
 * underscore methods below. Game state lives in static fields (timers, score, counts, current tag,
 * location and flags), so it outlives a recreated activity, while views are rebuilt per instance
 * by _globals and _activity_create. A round flows from _btnplay_click through _next_picture and
 * _show_picture to the drop handler _stimuli_dropped, which scores the slide and arms the
 * half-second timer for the next picture; the countdown ends in _win.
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

/**
 * Static handlers reach the live views through mostCurrent, so every underscore method assumes an
 * instance has been created and not yet paused.
 */
public class slideit extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while the screen is
	 * paused.
	 */
	public static slideit mostCurrent;
	/**
	 * Reset by each onCreate and set by WaitForLayout once the layout has a nonzero width, which
	 * makes the activity setup run once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first instance has raised activity_create; only then does onCreate build
	 * processBA and set the device scale.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance of this activity, unlike activityBA, which is rebuilt for each one
	 * after layout.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Stays null when no item was added, and onCreateOptionsMenu then returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether an activity_keypress handler exists; null means not looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * One-second countdown; being static, it keeps its state across activity recreation.
 */
public static anywheresoftware.b4a.objects.Timer _gametimer = null;
/**
 * Fires once after each scored slide to draw the next picture.
 */
public static anywheresoftware.b4a.objects.Timer _nexttimer = null;
/**
 * Holds "howto", "ingame" or "home"; _activity_create opens the how-to panel only for "howto".
 */
public static String _location = "";
/**
 * Seconds left in the round, counted down from 120 by _gametimer_tick.
 */
public static int _trialtime = 0;
/**
 * Rises by one for each right slide and falls by one for each wrong one, so it can go below zero.
 */
public static int _currentscore = 0;
public static int _correct = 0;
public static int _incorrect = 0;
/**
 * "<flag>_<image name>", where the flag 1 marks a healthy picture and 0 an unhealthy one.
 */
public static String _currenttag = "";
public static boolean _playing = false;
/**
 * Whether the countdown should run again when the activity resumes.
 */
public static boolean _timerrunning = false;
/**
 * Whether the start button panel is up; a recreate with this set rebuilds that panel.
 */
public static boolean _showingmenu = false;
public static String _basecolor = "";
public static String _backcolor = "";
public static String _howtotext = "";
public static String _skills = "";
public static String _gameiconfile = "";
public static String _gamename = "";
public anywheresoftware.b4a.objects.ButtonWrapper _startbtn = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _playpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _tspnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtrash = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgstimuli = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgthumbsup = null;
public anywheresoftware.b4a.objects.PanelWrapper _feedback = null;
/**
 * Top of the food picture as placed by the layout; the picture is moved back here after every
 * drop.
 */
public int _starttop = 0;
public draggableview _drag = null;
public sounds _gamesounds = null;
public panelwebview _wvd = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _right = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _wrong = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltimescore = null;
public anywheresoftware.b4a.objects.LabelWrapper _scorelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _timelbl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _continuebutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _instructions = null;
public anywheresoftware.b4a.objects.PanelWrapper _howtopanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _howtolbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _howtotextlbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _gameicon = null;
public anywheresoftware.b4a.objects.LabelWrapper _gametitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _skillslbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _skillstextlbl = null;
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
public verbalattention _verbalattention = null;
public betterimpulsesfood _betterimpulsesfood = null;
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
        // The first creation builds the process-wide BA; a later creation instead finishes the
        // earlier instance kept in previousOne, when that is a different activity still held.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "mobi.raldadex.ebtfood", "mobi.raldadex.ebtfood.slideit");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (slideit).");
                p.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Cleared until afterFirstLayout builds the new activity BA, so nothing uses the old
        // instance's BA meanwhile.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when startFromActivity returns true is the layout wait posted here, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
/**
 * Polls every 5 ms until the layout has a real width, then pins its layout params to the measured
 * size and runs afterFirstLayout a single time.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        // A second copy of this runnable may still be queued after setup has run; it stops here.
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
     * Builds the activity BA and wrapper, runs the globals and activity_create events, and then
     * raises activity_resume itself, since the resume posted by onResume is skipped while
     * activityBA is null.
     */
    private void afterFirstLayout() {
        // Skips a stale instance that was replaced before its layout finished.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "mobi.raldadex.ebtfood", "mobi.raldadex.ebtfood.slideit");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at zero for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "mobi.raldadex.ebtfood.slideit", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process-level globals are set up before the activity globals, and both before
        // activity_create, which reads them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (slideit) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can end in pause or another instance becoming current; then resume is
		// not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);        
        BA.LogInfo("** Activity (slideit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invoked by reflection on API 11 and later so the options menu is rebuilt with the items
        // added during create.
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
	/**
	 * Enables the action bar home button only when a handler for its click exists, gives the hook
	 * the first chance, and otherwise adds one menu entry per stored item.
	 */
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
			// The lowercased event name matches handler names; a click raises "<name>_click" with
			// the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
       return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The item id checked here is routed to the activity_actionbarhomeclick event; every other
    // item goes to the default handling.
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
    // Always reports the menu as shown, whatever the hook did.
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
       // The event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries one menu item's event name from onCreateOptionsMenu to its click.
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
     * The class is passed as the event target to draggableview and panelwebview, so their events
     * reach the static handlers here.
     */
    public static Class<?> getObject() {
		return slideit.class;
	}
    /**
     * The hook may consume the key first; the keypress handler lookup is cached in onKeySubExist.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is handled in a posted runnable, and true is
            // returned at once so the system does not act on it.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// The key goes to the system only when the handler returns false for a key other
				// than back.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key, either posted later (kc set) or called straight from
	 * onKeyDown.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; a false result for back finishes the
			// activity, and for any other key is passed on.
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
		// Same caching and consume rule as onKeyDown, for activity_keyup.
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
		// Stored so that getIntent returns the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Null when the pause comes before the first layout pass finished; nothing was raised yet,
        // so nothing is paused.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (slideit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted so it runs after onResume returns; ResumeMessage drops it if another instance
        	// became current meanwhile.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when it runs.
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
		    BA.LogInfo("** Activity (slideit) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The BA result handling runs before the hook sees the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * The "globals" event runs _globals, which builds this instance's view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once for each permission, with true when its grant result
     * is 0, the platform's granted value, and false otherwise.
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
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown unchecked, so activity setup stops.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Builds the screen: p1 fills the activity, tspnl is a 60 dip strip for time and score, and
 * playpnl fills the rest. It then sets up the drag, the feedback mark, the labels, the start menu,
 * settings, sounds and the next-picture timer, and finally resumes a game or opens the how-to.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _res = "";
// Colors are parsed from their decimal strings back to int values.
mostCurrent._activity.setColor((int)(Double.parseDouble(_backcolor)));
// A zero run count in main means the process started fresh into this screen, so the app is closed.
if (main._runcount==0) { 
Common.ExitApplication();
}
_res = statemanager._getsetting2(mostCurrent.activityBA,"applaunch",BA.ObjectToString(true));
// A stored applaunch flag of true forces a full first-time setup; it is written back as false below.
if ((_res).equals(BA.ObjectToString(true))) { 
_firsttime = true;
}
// _win calls this method again for a new round without running _globals, so the old p1 is still on
// screen and must go first.
if (mostCurrent._p1.IsInitialized()) { 
mostCurrent._p1.RemoveView();
}
mostCurrent._p1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._playpnl.Initialize(mostCurrent.activityBA,"");
mostCurrent._tspnl.Initialize(mostCurrent.activityBA,"");
mostCurrent._p1.AddView((android.view.View)(mostCurrent._tspnl.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
// playpnl starts where tspnl ends: with tspnl 120 px high on a 1600 px screen, playpnl sits at top
// 120 and is 1480 px high.
mostCurrent._p1.AddView((android.view.View)(mostCurrent._playpnl.getObject()),(int) (0),mostCurrent._tspnl.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._tspnl.getHeight()));
mostCurrent._tspnl.LoadLayout("timescore",mostCurrent.activityBA);
mostCurrent._pnltimescore.setColor((int)(Double.parseDouble(_basecolor)));
// trash at the top, the food picture in the middle, thumbs up at the bottom
mostCurrent._playpnl.LoadLayout("slidelayout",mostCurrent.activityBA);
// Read after the layout is loaded, so it holds the position the layout gives the picture.
mostCurrent._starttop = mostCurrent._imgstimuli.getTop();
// The picture moves only up and down; lifting the finger raises Stimuli_Dropped here.
mostCurrent._drag._initialize(mostCurrent.activityBA,mostCurrent._activity,slideit.getObject(),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgstimuli.getObject()))),false,true,"Stimuli_Dropped","");
// The picture is brought above the trash and the thumbs up, so it slides over them.
mostCurrent._drag._bringtofront();
// Dragging stays off until _show_picture puts a picture in place.
mostCurrent._drag._panel1.setEnabled(false);
// The right or wrong mark is shown over the picture's starting place.
mostCurrent._feedback.Initialize(mostCurrent.activityBA,"");
mostCurrent._playpnl.AddView((android.view.View)(mostCurrent._feedback.getObject()),mostCurrent._imgstimuli.getLeft(),mostCurrent._starttop,mostCurrent._imgstimuli.getWidth(),mostCurrent._imgstimuli.getHeight());
mostCurrent._feedback.setVisible(false);
// A game in progress shows its saved score and time; otherwise the labels show 0 and the full
// round of 120 seconds.
if (_playing) { 
labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,BA.NumberToString(_currentscore));
labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(_trialtime));
}else {
labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,BA.NumberToString(0));
labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(120));
}
// The test amounts to _firsttime or _showingmenu, so a plain recreate without the menu up does not
// add it.
if (((_firsttime==false && _showingmenu==true) || (_firsttime==true))) { 
mostCurrent._pnlmenu.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlmenu.setColor(Colors.White);
mostCurrent._startbtn.Initialize(mostCurrent.activityBA,"Start");
circulardrawable _c = new circulardrawable();
BitmapDrawable _d = new BitmapDrawable();
_d = _c._initialize(mostCurrent.activityBA,(int)(Double.parseDouble(_basecolor)),(int)(Double.parseDouble(_basecolor)),(float) (0.9));
mostCurrent._startbtn.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
mostCurrent._startbtn.setText(BA.ObjectToCharSequence("Start"));
mostCurrent._startbtn.setTextSize((float) (30));
mostCurrent._startbtn.setTextColor(Colors.White);
// Sizes of -1 make the menu panel fill playpnl.
mostCurrent._playpnl.AddView((android.view.View)(mostCurrent._pnlmenu.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
// the 200 dip start button in the middle of the play panel
mostCurrent._pnlmenu.AddView((android.view.View)(mostCurrent._startbtn.getObject()),(int) (mostCurrent._playpnl.getWidth()/(double)2-Common.DipToCurrent((int) (100))),(int) (mostCurrent._playpnl.getHeight()/(double)2-Common.DipToCurrent((int) (100))),Common.DipToCurrent((int) (200)),Common.DipToCurrent((int) (200)));
_showingmenu = true;
}
// The quitting flag is keyed by the game name and the device id, and applaunch is written false so
// later creates are not forced into first-time setup.
statemanager._setsetting(mostCurrent.activityBA,"SLIDEIT"+db._uniqueid+"quitting",BA.ObjectToString(false));
statemanager._setsetting(mostCurrent.activityBA,"applaunch",BA.ObjectToString(false));
statemanager._savesettings(mostCurrent.activityBA);
// _globals makes a new sounds object for each instance, so this initializes it once per instance.
if (Common.Not(mostCurrent._gamesounds.IsInitialized())) { 
mostCurrent._gamesounds._initialize(processBA);
}
// After a mark is shown, the next picture follows half a second later.
_nexttimer.Initialize(processBA,"nexttimer",(long) (500));
_nexttimer.setEnabled(false);
// A recreate during a game, for example after rotation, shows the same picture again.
if (Common.Not(_firsttime) && _playing) { 
_resume_game();
}else if (_location.equals("howto")) { 
_showhowto();
}
return "";
}
/**
 * Back hides the instructions web view when it is open and otherwise quits; true consumes back,
 * and any other key returns false to the caller.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._wvd._visible) { 
mostCurrent._wvd._hide();}
else {
_btnquit_click();
};
return true;
}
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// A running timer is only paused, so resume starts it again.
if (_gametimer.getEnabled()) { 
_gametimer.setEnabled(false);
 }else {
_timerrunning = false;
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Restarts the countdown paused by _activity_pause.
if (_timerrunning) { 
_gametimer.setEnabled(true);
 };
return "";
}
public static String  _btnback_click() throws Exception{
// Routes the on-screen back button through the same handling as the hardware key.
_activity_keypress(KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * Starts a round: counters at zero, 120 seconds, menu removed, then the first picture.
 */
public static String  _btnplay_click() throws Exception{
_location = "ingame";
_correct = (int) (0);
_incorrect = (int) (0);
_currentscore = (int) (0);
_trialtime = (int) (120);
_playing = true;
mostCurrent._pnlmenu.RemoveView();
_showingmenu = false;
// The countdown starts with the first slide.
_gametimer.Initialize(processBA,"gametimer",(long) (1000));
_gametimer.setEnabled(false);
// Marked as running while still disabled, so the activity_resume that follows a recreate starts
// it.
_timerrunning = true;
// The start sound plays before the first picture is drawn.
mostCurrent._gamesounds._start();
_next_picture();
return "";
}
/**
 * Stops both timers, stores "returning" as true and saves settings before the activity closes.
 */
public static String  _btnquit_click() throws Exception{
_playing = false;
_location = "home";
_gametimer.setEnabled(false);
_nexttimer.setEnabled(false);
statemanager._setsetting(mostCurrent.activityBA,"returning",BA.ObjectToString(true));
statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
public static String  _continuebutton_click() throws Exception{
// Re-enables the start button that _showhowto disabled.
mostCurrent._startbtn.setEnabled(true);
_location = "home";
mostCurrent._howtopanel.RemoveView();
return "";
}
/**
 * Each tick takes one second off: 120 ticks end the round, the 105th plays the ending sound at 15
 * seconds left, and at zero the timer stops and _win runs.
 */
public static String  _gametimer_tick() throws Exception{
_trialtime = (int) (_trialtime-1);
labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(_trialtime));
if (_trialtime==15) { 
mostCurrent._gamesounds._ending();};
if (_trialtime<=0) { 
_gametimer.setEnabled(false);
_win();
 };
return "";
}
/**
 * Runs per instance through the "globals" event; it replaces all view wrappers and reloads the two
 * mark bitmaps from assets.
 */
public static String  _globals() throws Exception{
mostCurrent._startbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._playpnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tspnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgtrash = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgstimuli = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgthumbsup = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._feedback = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._starttop = 0;
mostCurrent._drag = new draggableview();
mostCurrent._gamesounds = new sounds();
mostCurrent._wvd = new panelwebview();
mostCurrent._right = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._wrong = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._right.Initialize(File.getDirAssets(),"checkmark.png");
mostCurrent._wrong.Initialize(File.getDirAssets(),"button_clear.png");
mostCurrent._pnltimescore = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scorelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._continuebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._instructions = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._howtopanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._howtolbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._howtotextlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._gameicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._gametitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._skillslbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._skillstextlbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Colors are kept as decimal strings and parsed back wherever they are used.
_basecolor = BA.NumberToString(Colors.RGB((int) (33),(int) (87),(int) (55)));
_backcolor = BA.NumberToString(Colors.White);
// The how-to text goes through FromHtml in _showhowto, so it may hold markup.
_howtotext = "Slide each healthy food down to the thumbs up and each unhealthy food up to the trash, as quickly as possible.";
_skills = "Attention Bias and Response Speed";
_gameiconfile = "thumbsup.png";
_gamename = "Slide It";
return "";
}
public static String  _instructions_click() throws Exception{
// Opens the instructions page from assets in a web view panel colored with the game colors.
mostCurrent._wvd._initialize(mostCurrent.activityBA,getObject(),mostCurrent._activity,"Instructions","file:///android_asset/instructions/slideit.html","",(int)(Double.parseDouble(_basecolor)),(int)(Double.parseDouble(_backcolor)),false,main._adsenabled);
return "";
}
/**
 * Draws a healthy or an unhealthy picture at random from the unused pools that betterchoicesgrid
 * also uses. Tags are "<1 healthy | 0 unhealthy>_<image name>".
 */
public static String  _next_picture() throws Exception{
// Stopped first so the half-second timer fires once per scored slide.
_nexttimer.setEnabled(false);
mostCurrent._feedback.setVisible(false);
// A result of 1 takes the healthy pool and anything else the unhealthy one; the first entry of the
// returned list becomes the image name, for example a tag of "0_<name>".
if (Common.Rnd((int) (0),(int) (2))==1) { 
_currenttag = "1"+"_"+BA.ObjectToString(unusedstimuli._get_uu_list(mostCurrent.activityBA,"goodfood",(int) (1),(int) (251),true).Get((int) (0)));
 }else {
_currenttag = "0"+"_"+BA.ObjectToString(unusedstimuli._get_uu_list(mostCurrent.activityBA,"badfood",(int) (1),(int) (88),true).Get((int) (0)));
 };
_show_picture();
return "";
}
public static String  _nexttimer_tick() throws Exception{
// Called half a second after each scored slide.
_next_picture();
return "";
}
/**
 * Starting values for the process; the round length is set later by _btnplay_click.
 */
public static String  _process_globals() throws Exception{
_gametimer = new anywheresoftware.b4a.objects.Timer();
_nexttimer = new anywheresoftware.b4a.objects.Timer();
_location = "howto";
_trialtime = (int) (0);
_currentscore = (int) (0);
_correct = (int) (0);
_incorrect = (int) (0);
_currenttag = "";
_playing = false;
_timerrunning = false;
_showingmenu = false;
return "";
}
/**
 * Used after a recreate during a game: the tag, score, counts and time left are kept and the same
 * picture is shown again. Because _timerrunning is set, the activity_resume raised after create
 * enables the countdown.
 */
public static String  _resume_game() throws Exception{
_location = "ingame";
_playing = true;
_showingmenu = false;
_gametimer.Initialize(processBA,"gametimer",(long) (1000));
_gametimer.setEnabled(false);
_timerrunning = true;
_show_picture();
return "";
}
/**
 * The part after the first "_" names the image; flag 1 loads it from food/go and any other from
 * food/stop, sampled to the view size.
 */
public static String  _show_picture() throws Exception{
String _img = "";
_img = Regex.Split("_",_currenttag)[(int) (1)];
if (_currenttag.startsWith("1")) { 
mostCurrent._imgstimuli.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"food/go/"+_img+".jpg",mostCurrent._imgstimuli.getWidth(),mostCurrent._imgstimuli.getHeight()).getObject()));
 }else {
mostCurrent._imgstimuli.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"food/stop/"+_img+".jpg",mostCurrent._imgstimuli.getWidth(),mostCurrent._imgstimuli.getHeight()).getObject()));
 };
// The tag is kept on the view as well, and the picture is moved back to its start and made
// draggable.
mostCurrent._imgstimuli.setTag((Object)(_currenttag));
mostCurrent._drag._settop(mostCurrent._starttop);
mostCurrent._drag._panel1.setEnabled(true);
return "";
}
/**
 * Covers the play panel with the how-to layout and disables the start button until Continue is
 * pressed.
 */
public static String  _showhowto() throws Exception{
Html _ht = null;
mostCurrent._startbtn.setEnabled(false);
_location = "howto";
mostCurrent._howtopanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._playpnl.AddView((android.view.View)(mostCurrent._howtopanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._playpnl.getHeight());
mostCurrent._howtopanel.LoadLayout("howto",mostCurrent.activityBA);
misc._applybackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._continuebutton.getObject()))),(int)(Double.parseDouble(_basecolor)));
misc._applybackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._instructions.getObject()))),(int)(Double.parseDouble(_basecolor)));
mostCurrent._howtopanel.setColor((int)(Double.parseDouble(_backcolor)));
mostCurrent._howtolbl.setTextColor((int)(Double.parseDouble(_basecolor)));
labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._howtolbl,"How To",(int) (35));
mostCurrent._skillslbl.setTextColor((int)(Double.parseDouble(_basecolor)));
labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._skillslbl,"Skills",(int) (35));
_ht = new uk.co.martinpearman.b4a.text.Html();
labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._howtotextlbl,BA.ObjectToString(_ht.FromHtml(_howtotext)),(int) (35));
labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._skillstextlbl,BA.ObjectToString(_ht.FromHtml(_skills)),(int) (35));
mostCurrent._howtotextlbl.setTextColor(Colors.RGB((int) (69),(int) (69),(int) (69)));
mostCurrent._skillstextlbl.setTextColor(Colors.RGB((int) (69),(int) (69),(int) (69)));
// use the smaller of the two text sizes for both labels
if (mostCurrent._howtotextlbl.getTextSize()>mostCurrent._skillstextlbl.getTextSize()) { 
mostCurrent._howtotextlbl.setTextSize(mostCurrent._skillstextlbl.getTextSize());
 }else {
mostCurrent._skillstextlbl.setTextSize(mostCurrent._howtotextlbl.getTextSize());
 };
mostCurrent._gametitle.setTextColor((int)(Double.parseDouble(_basecolor)));
labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._gametitle,_gamename,(int) (45));
mostCurrent._gameicon.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),_gameiconfile,mostCurrent._gameicon.getWidth(),mostCurrent._gameicon.getHeight()).getObject()));
// Brought above the start menu, which may already be on playpnl.
mostCurrent._howtopanel.BringToFront();
return "";
}
/**
 * The start button was initialized with the event name "Start", so its clicks arrive here.
 */
public static String  _start_click() throws Exception{
_btnplay_click();
return "";
}
/**
 * The drop event of draggableview. The picture counts as slid onto the trash or the thumbs up once
 * its centre passes the near edge of that image; anywhere else it goes back to its place.
 */
public static String  _stimuli_dropped() throws Exception{
int _centre = 0;
String _answer = "";
// Drops after the round ended are ignored.
if (Common.Not(_playing)) { 
return "";};
// With the trash at top 0 and 200 high, a picture 200 high dropped at top 50 has centre 150, below
// 200, so it counts as trash; dropped at top 400, with the thumbs up at top 900, its centre of 500
// is neither.
_centre = (int) (mostCurrent._imgstimuli.getTop()+mostCurrent._imgstimuli.getHeight()/(double)2);
if (_centre<mostCurrent._imgtrash.getTop()+mostCurrent._imgtrash.getHeight()) { 
_answer = "0";
 }else if(_centre>mostCurrent._imgthumbsup.getTop()) { 
_answer = "1";
 }else {
mostCurrent._drag._settop(mostCurrent._starttop);
return "";
 };
// The first scored slide starts the countdown.
if (Common.Not(_gametimer.getEnabled())) { 
_gametimer.setEnabled(true);};
// Dragging is off until the next picture is shown, so one picture is scored once.
mostCurrent._drag._panel1.setEnabled(false);
mostCurrent._drag._settop(mostCurrent._starttop);
// The first character of the tag is the healthy flag.
if (_currenttag.startsWith(_answer)) { 
_correct = (int) (_correct+1);
_currentscore = (int) (_currentscore+1);
mostCurrent._gamesounds._correct();
mostCurrent._feedback.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._right.getObject()));
 }else {
_incorrect = (int) (_incorrect+1);
_currentscore = (int) (_currentscore-1);
mostCurrent._gamesounds._incorrect();
mostCurrent._feedback.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._wrong.getObject()));
 };
labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,BA.NumberToString(_currentscore));
mostCurrent._feedback.setVisible(true);
mostCurrent._feedback.BringToFront();
// The next picture comes when this timer fires.
_nexttimer.setEnabled(true);
return "";
}
/**
 * Ends the round: stops both timers and dragging, saves the score and accuracy, and shows the
 * results dialog.
 */
public static String  _win() throws Exception{
anywheresoftware.b4a.objects.collections.Map _results = null;
double _accuracy = 0;
int _res = 0;
_location = "home";
_playing = false;
_timerrunning = false;
_gametimer.setEnabled(false);
_nexttimer.setEnabled(false);
mostCurrent._drag._panel1.setEnabled(false);
// percent of the slides that were right, for example 3 right and 1 wrong gives 75
if (_correct+_incorrect>0) { 
// Rounded to one place, so 2 right and 1 wrong gives 66.7; with no slides the accuracy stays 0.
_accuracy = Common.Round2((double) _correct/(_correct+_incorrect)*100.0,(int) (1));};
db._save_top_score(mostCurrent.activityBA,"SLIDEIT",BA.NumberToString(_currentscore),BA.NumberToString(_accuracy),BA.NumberToString(1),db._version);
_results = new anywheresoftware.b4a.objects.collections.Map();
_results = Common.createMap(new Object[]{"Raw Score",_currentscore,"Percent Accuracy",_accuracy});
_res = misc._show_game_results(mostCurrent.activityBA,"SLIDEIT","%","",_results);
if (_res==DialogResponse.POSITIVE) { 
// Rebuilds the screen as a first-time create; with _playing false and _location "home", it shows
// the start menu for a new round.
_activity_create(true);
 }else {
_btnquit_click();
 };
return "";
}
}
