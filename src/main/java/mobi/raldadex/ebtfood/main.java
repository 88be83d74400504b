/*
 * Runs the app's main screen on top of a B4A-style runtime: the Android lifecycle callbacks in the
 * upper half forward into processBA, which raises named events whose handlers are the static
 * underscore methods in the lower half. onCreate builds processBA once per process, then
 * WaitForLayout polls until the root layout has a width, and afterFirstLayout creates activityBA,
 * runs the process and instance globals, and raises activity_create followed by activity_resume.
 * The static mostCurrent points at the visible instance; onCreate and onResume set it, onPause
 * clears it, and every handler reaches views and module objects through it. The screen is a
 * four-tab pager (Play, Logs, Schedule, Settings) that create_view builds after a splash timer.
 * Preferences go through statemanager keys, reminder times are rescheduled through misc, and log
 * rows are read from the EBTFOOD table through dbforms or dbform2.
 */
package mobi.raldadex.ebtfood;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;

/**
 * Topmost activity class.
 */
public class main extends Activity implements B4AActivity {
	/**
	 * Instance that last ran onCreate or onResume and has not been paused since; onPause sets it
	 * back to null, which is how isAnyActivityVisible tells that this screen is hidden. The static
	 * handlers below reach every view and module object through it.
	 */
	public static main mostCurrent;
    /**
     * Becomes true once WaitForLayout has seen a nonzero layout width; each onCreate resets it to
     * false so the poll starts over for the new instance.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised. It decides whether
     * onCreate builds processBA and is passed to activity_create as the first-time flag.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so module process globals are reset once per process and
     * not on every activity create.
     */
    private static boolean processGlobalsRun = false;
    BALayout layout;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * that instance, and being weak it does not keep a discarded activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    public static final boolean fullScreen = true;
    
	/**
	 * Shared by all instances in the process and created only in the first onCreate, so every
	 * other callback relies on it already existing.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, null until afterFirstLayout runs. onResume uses that null to tell first
     * creation apart from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it is still null, onCreateOptionsMenu returns false and
     * no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First launch in this process: build the process-wide BA, register the handler subs of
        // this class, and record the display density that layout scaling uses.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "mobi.raldadex.ebtfood", "mobi.raldadex.ebtfood.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // requestFeature has to come before setContentView below, or Android throws; the title bar
        // is hidden and the full-screen flag set, in line with includeTitle false and fullScreen
        // true.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Left null until afterFirstLayout stores a weak reference to this instance's new activity
        // BA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so the poller created next does its work again for this instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When startFromActivity returns true the layout poll is posted here after 5 ms; otherwise
        // it is left to the helper, which was handed the same runnable.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    /**
     * Polls on the main handler every 5 ms until the root layout has been measured, then calls
     * afterFirstLayout once. It stops early if that already happened or if no instance is current,
     * for example after a pause in between.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the layout has not been measured yet, so the check is re-posted
            // instead of building views against a zero-size screen.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured pixel size into the layout params so the layout keeps that size
            // from here on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Creates the activity-level BA and wrapper, resets the globals, then raises activity_create
     * and activity_resume in that order. It returns at once if another instance became current
     * while the layout was being measured.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "mobi.raldadex.ebtfood", "mobi.raldadex.ebtfood.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime gets a SHELL event on first start and a CREATE event carrying
        // the context objects, and the activity wrapper is rebuilt afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "mobi.raldadex.ebtfood.main", processBA, activityBA,
                    _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process, while _globals runs on every create and gives
        // mostCurrent fresh, uninitialized view wrappers before activity_create touches them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared only after the create event, so activity_create receives true exactly once per
        // process.
        isFirst = false;
        // The create handler can open other screens, so current status is checked again; if
        // another instance took over, the resume event is not raised from here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above invalidateOptionsMenu is called by reflection so the menu is rebuilt
        // from items added during create; any failure is printed and ignored.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * When an activity_actionbarhomeclick handler exists, the action-bar home button is enabled
	 * through reflection first. The oncreateoptionsmenu hook may then take over the whole menu;
	 * otherwise each stored item is added with its title, optional icon and click listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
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
				        // Items flagged addToBar get show-as-action value 1 on API 11 and above;
				        // the reflective call fails quietly on other setups.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so a click raises "<name>_click" in the
			// lowercase form the handler subs use, such as more_click or quit_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
         // An item with this id raises activity_actionbarhomeclick and is consumed; every other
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
    	 // The hook can change the menu, but the result is true regardless, so the menu is always
    	 // allowed to show.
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
	 * Listener for each menu item: raises the stored event name plus "_click", passes the item
	 * title as the sender, and always consumes the click.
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
     * Class handle passed to StartActivity, menu setup and HTTP jobs so the runtime can route
     * their events back to this screen.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Tri-state cache: null before the first key press, then whether activity_keypress exists, so
	 * the lookup is made once per instance; onKeyUpSubExist below works the same for
	 * activity_keyup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and above is consumed at once and handled on a later handler pass;
			// other keys are handled synchronously and fall through to super when the handler does
			// not consume them.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hde = new HandleKeyDelayed();
				hde.kc = keyCode;
				BA.handler.post(hde);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and turns its result into whether the key was consumed. A null or
	 * true result consumes it; false on Back finishes the activity; false on any other key lets
	 * the system handle it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Null counts as consumed, the same as true.
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				// The handler declined Back, so the screen closes the way the system Back would.
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern as onKeyDown for key releases, without the special Back path: a null or
        // true result from activity_keyup consumes the key.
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
		// Stores the new intent so later getIntent calls see it rather than the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout built the wrapper skips the event entirely.
        if (_activity == null)
            return;
		// Open message boxes are dismissed first, then activity_pause is raised with isFinishing
		// as the UserClosed flag.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so timers and handlers can tell that no instance of this screen is visible.
        mostCurrent = null;
        // Kept only when the activity is not finishing, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any destroy clears the reference, including the destroy of an instance other than the
		// one stored.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	/**
	 * Posted by onResume; when it runs it raises activity_resume only if the instance it was made
	 * for is still current, so a resume that was quickly followed by a pause raises nothing. The
	 * weak reference keeps it from holding the activity alive.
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
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	public void onResume() {
        super.onResume();
        // Set before the resume event is posted so that ResumeMessage finds this instance current.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During first creation activityBA is still null and afterFirstLayout raises the resume
        // event itself, so it is not raised twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
			// The runtime gets the result with its intent; the hook receives only the two codes.
			processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		}
	/**
	 * Raises the "globals" event, handled by _globals below, which recreates every view wrapper on
	 * mostCurrent.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	 @Override
	public void onRequestPermissionsResult(int requestCode,
	        String[] permissions, int[] grantResults) {
		 // One activity_permissionresult event per permission, pairing the name with whether its
		 // result equals 0, the platform's granted value. The two arrays are read index by index,
		 // so they must have the same length.
		 for (int i = 0;i < permissions.length;i++) {
			 Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			 processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		 }
			
	}

    
    /**
     * True if any of the eleven listed activity classes has a non-null mostCurrent. Each term is
     * ORed in without short-circuiting, so every class is checked.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (knowledge.mostCurrent != null);
vis = vis | (login.mostCurrent != null);
vis = vis | (silverlinings.mostCurrent != null);
vis = vis | (agreement.mostCurrent != null);
vis = vis | (betterchoicesgrid.mostCurrent != null);
vis = vis | (survey.mostCurrent != null);
vis = vis | (slideit.mostCurrent != null);
vis = vis | (verbalattention.mostCurrent != null);
vis = vis | (betterimpulsesfood.mostCurrent != null);
vis = vis | (rumination.mostCurrent != null);
        return vis;}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * When true, create and resume treat the run as first time and reopen the player-name prompt;
 * activity_resume clears it afterwards.
 */
public static boolean _settingname = false;
/**
 * Counts create_view runs; a positive value lets activity_resume enable the scroll-position
 * restore timer.
 */
public static int _runcount = 0;
/**
 * Primary keys of the log rows, stored in the same order as the rows of _datalist, so a clicked
 * list position maps straight to a record key.
 */
public static anywheresoftware.b4a.objects.collections.List _pklist = null;
/**
 * False after _process_globals; it controls the Pro menu item, the ad-source download, the version
 * text and which call the rate button makes.
 */
public static boolean _adsenabled = false;
public static String _admobid320x50 = "";
public static String _admobid320x250 = "";
public anywheresoftware.b4a.objects.ListViewWrapper _datalist = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv4 = null;
/**
 * Incremented on each activity_resume; once it exceeds 8 and the "rated" setting is still "no",
 * the menu gains a Rate item.
 */
public static int _playcount = 0;
/**
 * Persisted under "totalplays" and raised by one each time activity_create takes the first-time
 * path.
 */
public static int _totalplays = 0;
public static String _proshown = "";
public static String _rateshown = "";
public static boolean _firstt = false;
/**
 * All six timers are one-shot: each tick handler disables its timer before doing any work.
 */
public static anywheresoftware.b4a.objects.Timer _adtimer = null;
public static anywheresoftware.b4a.objects.Timer _changeplayertimer = null;
public static anywheresoftware.b4a.objects.Timer _datatimer = null;
public static anywheresoftware.b4a.objects.Timer _tmrscrollposition = null;
public static anywheresoftware.b4a.objects.Timer _afterlogintmr = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactivity = null;
/**
 * When true, the next activity_resume exits the application.
 */
public static boolean _exiting = false;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _gamepnlbg = null;
/**
 * Scroll position loaded from settings by _restore_scrollposition; _lasttab holds the page index
 * saved in memory on pause.
 */
public static int _scrollposition = 0;
public static int _lasttab = 0;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _chartimg = null;
/**
 * Fires 3000 ms after being started; its tick sets _splashshown, which decides whether later
 * resumes build the main view directly.
 */
public static anywheresoftware.b4a.objects.Timer _splashtmr = null;
public static boolean _splashshown = false;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p4 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _aboutwv = null;
public de.amberhome.viewpager.PageContainerAdapter _container = null;
public de.amberhome.viewpager.ViewPagerWrapper _pager = null;
public de.amberhome.viewpager.FixedTabsWrapper _tabs = null;
public anywheresoftware.b4a.objects.PanelWrapper _line = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntime1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntime2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntime3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chktime1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chktime2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chktime3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkvibrate = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkreminders = null;
public mobi.raldadex.ebtfood.dialogwebview _wvd = null;
public anywheresoftware.b4a.phone.Phone _phonevolume = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblplayer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbackup = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnchangeplayer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrestore = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _togglesound = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsenddata = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ratebtn = null;
/**
 * Maps each game key such as "SLIDEIT" to its panel; filled by create_view and read by
 * activity_resume through the "lastplayed" setting.
 */
public anywheresoftware.b4a.objects.collections.Map _gamepnls = null;
public anywheresoftware.b4a.objects.AnalyticsTracker _tracker = null;
public mobi.raldadex.ebtfood.modularmenu _menu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbleditscr = null;
public httputils2service _httputils2service = null;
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
 * Runs every module's _process_globals in a fixed order, once per process. The flag is set before
 * the calls, so a failure is not retried; any checked exception is rethrown wrapped in a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
        processGlobalsRun = true;
        try {
            httputils2service._process_globals();
            main._process_globals();
            db._process_globals();
            misc._process_globals();
            statemanager._process_globals();
            starter._process_globals();
            knowledge._process_globals();
            login._process_globals();
            silverlinings._process_globals();
            scoresync._process_globals();
            agreement._process_globals();
            betterchoicesgrid._process_globals();
            survey._process_globals();
            slideit._process_globals();
            verbalattention._process_globals();
            betterimpulsesfood._process_globals();
            reminder._process_globals();
            occasionalreminders._process_globals();
            labelsextra._process_globals();
            unusedstimuli._process_globals();
            gamefiles._process_globals();
            rumination._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

public static String _activity_create(boolean _firsttime) throws Exception{
byte[] _fingerprint = null;
//Log the hex constant re-encoded as Base64
_fingerprint = new ByteConverter().HexToBytes("7C:61:0C:07:58:40:A8:04:DE:81:D4:BA:EA:99:DF:82:7D:E5:71:4D".replace(":", ""));
anywheresoftware.b4a.keywords.Common.LogColor(new StringUtils().EncodeBase64(_fingerprint),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
// Screen height against width, both at 100 percent: taller than wide picks the portrait splash,
// and a square or wide screen picks the landscape one. The image is sampled at the full screen
// size.
if (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
mostCurrent._activity.SetBackgroundImageNew((anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"splash_portrait.jpeg",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA))).getObject());
 }else {
mostCurrent._activity.SetBackgroundImageNew((anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"splash_landscape.jpeg",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA))).getObject());
 };
// An empty player name or a pending rename forces the first-time path even when the process is not
// new.
if ((mostCurrent._db._playername).equals("") || _settingname) { 
_firsttime = anywheresoftware.b4a.keywords.Common.True;
 };
// First-time path: marks the session as not returning, loads the rate and pro flags, and bumps the
// persisted play total. Example: a stored "4" parses to 4.0, becomes 5 and is saved as "5".
if (_firsttime) { 
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"returning",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False));
_rateshown = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"rateshown","0");
_proshown = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"proshown","0");
_totalplays = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"totalplays",BA.NumberToString(0))));
_totalplays = (int) (_totalplays+1);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"totalplays",BA.NumberToString(_totalplays));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
// The chart bitmap is loaded from assets into the process-wide bitmap on this path only.
_chartimg.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"chart.png");
 };
// Keeps the effective first-time flag, including the forced case above.
_firstt = _firsttime;
// The local database is set up once a process: scoresync may have opened the SQL handle already,
// so readiness is what is checked.
if (mostCurrent._db._dbready==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._db._local_db_init(mostCurrent.activityBA);};
// A missing name or age opens the player prompt, so a new player enters both before using the
// games.
if ((mostCurrent._db._playername).equals("") || (mostCurrent._db._age).equals("")) { 
mostCurrent._db._set_name(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * switchObjectToInt maps the key code to its index among MENU, BACK, VOLUME_UP and VOLUME_DOWN, 0
 * to 3; any other key matches no case and returns false, so the system handles it. Each listed key
 * is consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN)) {
case 0: {
// Menu toggles the custom menu only after adtimer_tick has built it.
if (mostCurrent._menu.IsInitialized()) { 
mostCurrent._menu._keymenupress();};
 break; }
case 1: {
// Back closes the innermost thing first: an open custom menu, then the visible web dialog, then a
// non-first tab, and only then quits. Example: on the Logs tab with nothing open, Back switches to
// Play, and a second Back exits.
if (mostCurrent._menu.IsInitialized() && mostCurrent._menu._menushowing) { 
mostCurrent._menu._closemenu();
 }else {
anywheresoftware.b4a.keywords.Common.LogColor("Is wvd.visible? "+BA.ObjectToString(mostCurrent._wvd._visible),anywheresoftware.b4a.keywords.Common.Colors.Red);
if (mostCurrent._wvd._visible) { 
mostCurrent._wvd._hide();
 }else if(mostCurrent._pager.IsInitialized() && mostCurrent._pager.getCurrentPage()>0) { 
mostCurrent._pager.setCurrentPage((int) (0));
 }else {
_quit_click();
 };
 };
 break; }
case 2: {
_vol_up();
 break; }
case 3: {
_vol_down();
 break; }
default:
return false;
}
;
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Saves the scroll position to settings and the current tab index to the in-memory _lasttab; any
 * exception is stored as the last exception and the pause carries on.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"scrollposition",BA.NumberToString(mostCurrent._sv.getScrollPosition()));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
_lasttab = mostCurrent._pager.getCurrentPage();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);};
return "";
}
public static String  _activity_resume() throws Exception{
mobi.raldadex.ebtfood.gamepanel _thisgame = null;
// A pending name change hides any progress dialog, reopens the prompt and clears the flag.
if ((mostCurrent._db._playername).equals("") || _settingname) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._db._set_name(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
_settingname = anywheresoftware.b4a.keywords.Common.False;
 };
if (_exiting) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
try {
// When a last-played game is recorded for this player's unique id, its panel is looked up in
// _gamepnls to refresh local scores, and the scroll view is set to the screen height minus the 40
// dip tab strip.
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"lastplayed"+mostCurrent._db._uniqueid,"")).equals(""))) { 
_thisgame = new mobi.raldadex.ebtfood.gamepanel();
_thisgame = (mobi.raldadex.ebtfood.gamepanel)(mostCurrent._gamepnls.Get((Object)(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"lastplayed"+mostCurrent._db._uniqueid))));
_thisgame._get_local_scores(_thisgame._gameappdata.topscore);
mostCurrent._sv.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
 };
 } 
       catch (Exception e23) {
			// Any exception above lands here: before the splash has shown, the splash timer
			// starts, and after it has shown, the view is built directly.
			processBA.setLastException(e23);
if (anywheresoftware.b4a.keywords.Common.Not(_splashshown)) { 
_splashtmr.Initialize(processBA,"splashTmr",(long) (3000));
_splashtmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.LogColor("AR - Create view in catch",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_create_view();
 };
 };
_playcount = (int) (_playcount+1);
// Builds the main view when it does not exist yet and the splash has already been shown.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._pnlactivity.IsInitialized()) && _splashshown) { 
anywheresoftware.b4a.keywords.Common.LogColor("AR 2 Create_View",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_create_view();
 };
if (mostCurrent._wvd._visible==anywheresoftware.b4a.keywords.Common.True && mostCurrent._wvd.IsInitialized()) { 
mostCurrent._wvd._backpnl.BringToFront();
 };
// Reinitialized on each resume with a 100 ms interval but enabled only after create_view has run
// at least once, since there is nothing to scroll before that.
_tmrscrollposition.Initialize(processBA,"tmrScrollposition",(long) (100));
_tmrscrollposition.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_runcount>0) { 
_tmrscrollposition.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
try {
// The Logs tab is rebuilt on every resume so rows added or edited in the survey screen appear.
mostCurrent._p3.RemoveAllViews();
_createloglistview();
 } 
       catch (Exception e42) {
			processBA.setLastException(e42);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
mostCurrent._activity.Invalidate();
return "";
}
/**
 * Hiding the scroll view, letting queued messages run through DoEvents and showing it again forces
 * it through a fresh layout pass; errors are only recorded.
 */
public static String  _ad_adjust_views() throws Exception{
try {
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Invalidate();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);};
return "";
}
public static String  _add_indicators() throws Exception{
return "";
}
public static String  _addlog_click() throws Exception{
// A new log: editing is switched off before the survey screen opens.
mostCurrent._survey._editing = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._survey.getObject()));
return "";
}
/**
 * One-shot, 500 ms after create_view. The menu is built once, with Pro only when ads are on and
 * Rate only after more than 8 resumes while "rated" is "no"; then the player label is set and the
 * one-second data timer starts.
 */
public static String  _adtimer_tick() throws Exception{
_adtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._menu.IsInitialized())) { 
// The menu is built only once; it shows at most 8 items, each 43 dip high.
mostCurrent._menu._initialize(mostCurrent.activityBA,(int) (8),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (43)),mostCurrent._activity,main.getObject());
if (_adsenabled) { 
mostCurrent._menu._addmenuitem("Upgrade to Pro",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"13.png"),"Pro");};
mostCurrent._menu._addmenuitem("More Acme Apps",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"more.png"),"More");
if (_playcount>8 && (mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"rated","no")).equals("no")) { 
mostCurrent._menu._addmenuitem("Rate",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rate.png"),"Rate");};
mostCurrent._menu._addmenuitem("Change Player",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"3.png"),"Player");
mostCurrent._menu._addmenuitem("Quit",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"12.png"),"Quit");
 };
if (_adsenabled) { 
mostCurrent._lblplayer.setText(BA.ObjectToCharSequence(mostCurrent._db._playername));
 }else {
mostCurrent._lblplayer.setText(BA.ObjectToCharSequence(mostCurrent._db._playername));
 };
_datatimer.Initialize(processBA,"datatimer",(long) (1000));
_datatimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _afterlogin() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("After login");
// The splash timer is started only when the main panel does not exist yet, so a login that returns
// to an already built screen does not rebuild it.
if (mostCurrent._pnlactivity.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_splashtmr.Initialize(processBA,"splashTmr",(long) (3000));
_splashtmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_loadsettingsscreendata();
return "";
}
public static String  _afterlogintmr_tick() throws Exception{
// One-shot; tells the db module the login screen has closed.
_afterlogintmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._db._loginacitivityclosed(mostCurrent.activityBA);
return "";
}
public static String  _age_click() throws Exception{
// The age is changed first and the whole view is rebuilt afterwards so it reflects the new value.
mostCurrent._db._change_age(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.LogColor("age_click - Create_View",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_create_view();
return "";
}
public static String  _azads_failedtoreceivead(String _error) throws Exception{
// Shows the ad error text in a modal message box.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Ad error: "+_error),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
return "";
}
public static String  _btnchangeplayer_click() throws Exception{
// The flag tells the login screen it was opened on request rather than automatically.
mostCurrent._login._userrequestedopen = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._login.getObject()));
return "";
}
public static String  _btndown_click() throws Exception{
// Pages down by one viewport, clamped to the inner panel height. Example: position 900, view
// height 600, panel 1400 gives 1500, which exceeds 1400, so the position becomes 1400; from 300 it
// would simply move to 900.
if (mostCurrent._sv.getScrollPosition()+mostCurrent._sv.getHeight()>mostCurrent._sv.getPanel().getHeight()) { 
mostCurrent._sv.setScrollPosition(mostCurrent._sv.getPanel().getHeight());
 }else {
mostCurrent._sv.setScrollPosition(mostCurrent._sv.getScrollPosition()+mostCurrent._sv.getHeight());
 };
return "";
}
public static String  _btnrestore_click() throws Exception{
return "";
}
public static String  _btnsenddata_click() throws Exception{
mostCurrent._db._sendscoredata(mostCurrent.activityBA);
return "";
}
/**
 * The button text is parsed as a time to preset the dialog, shown in 12-hour style. On OK the
 * chosen time is written back to the button, stored under "remindert1", saved and rescheduled; the
 * default text "00:00:00" opens the dialog at midnight. Buttons 2 and 3 below do the same with
 * their own keys.
 */
public static String  _btntime1_click() throws Exception{
InputDialog.TimeDialog _tm = null;
_tm = new InputDialog.TimeDialog();
_tm.SetTime(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._btntime1.getText())),anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._btntime1.getText())),anywheresoftware.b4a.keywords.Common.True);
_tm.setIs24Hours(anywheresoftware.b4a.keywords.Common.False);
// The dialog result and POSITIVE are compared as strings, so only the OK button stores the time.
if ((BA.NumberToString(_tm.Show("Set time for notification","Set time","OK","","Cancel",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null)))).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
mostCurrent._btntime1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Time(_tm.getTimeTicks())));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"remindert1",mostCurrent._btntime1.getText());
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._misc._set_schedule(mostCurrent.activityBA);
 };
return "";
}
public static String  _btntime2_click() throws Exception{
InputDialog.TimeDialog _tm = null;
_tm = new InputDialog.TimeDialog();
_tm.SetTime(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._btntime2.getText())),anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._btntime2.getText())),anywheresoftware.b4a.keywords.Common.True);
_tm.setIs24Hours(anywheresoftware.b4a.keywords.Common.False);
if ((BA.NumberToString(_tm.Show("Set time for notification","Set time","OK","","Cancel",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null)))).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
mostCurrent._btntime2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Time(_tm.getTimeTicks())));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"remindert2",mostCurrent._btntime2.getText());
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._misc._set_schedule(mostCurrent.activityBA);
 };
return "";
}
public static String  _btntime3_click() throws Exception{
InputDialog.TimeDialog _tm = null;
_tm = new InputDialog.TimeDialog();
_tm.SetTime(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._btntime3.getText())),anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._btntime3.getText())),anywheresoftware.b4a.keywords.Common.True);
_tm.setIs24Hours(anywheresoftware.b4a.keywords.Common.False);
if ((BA.NumberToString(_tm.Show("Set time for notification","Set time","OK","","Cancel",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null)))).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
mostCurrent._btntime3.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Time(_tm.getTimeTicks())));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"remindert3",mostCurrent._btntime3.getText());
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._misc._set_schedule(mostCurrent.activityBA);
 };
return "";
}
public static String  _btnup_click() throws Exception{
// Pages up by one viewport, clamped at the top. Example: position 400 with view height 600 gives
// -200, so the position becomes 0.
if (mostCurrent._sv.getScrollPosition()-mostCurrent._sv.getHeight()<0) { 
mostCurrent._sv.setScrollPosition((int) (0));
 }else {
mostCurrent._sv.setScrollPosition((int) (mostCurrent._sv.getScrollPosition()-mostCurrent._sv.getHeight()));
 };
return "";
}
/**
 * Stores the master reminder switch: unchecking cancels the scheduled occasionalreminders service,
 * checking reschedules through misc; settings are saved in both cases.
 */
public static String  _chkreminders_checkedchange(boolean _checked) throws Exception{
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"reminders",BA.ObjectToString(_checked));
if (_checked==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,(Object)(mostCurrent._occasionalreminders.getObject()));
 }else {
mostCurrent._misc._set_schedule(mostCurrent.activityBA);
 };
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
public static String  _chktime1_checkedchange(boolean _checked) throws Exception{
// Each per-time switch is stored and saved before the schedule is rebuilt, so the rebuild reads
// the new value.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"remindert1enabled",BA.ObjectToString(_checked));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._misc._set_schedule(mostCurrent.activityBA);
return "";
}
public static String  _chktime2_checkedchange(boolean _checked) throws Exception{
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"remindert2enabled",BA.ObjectToString(_checked));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._misc._set_schedule(mostCurrent.activityBA);
return "";
}
public static String  _chktime3_checkedchange(boolean _checked) throws Exception{
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"remindert3enabled",BA.ObjectToString(_checked));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._misc._set_schedule(mostCurrent.activityBA);
return "";
}
public static String  _chkvibrate_checkedchange(boolean _checked) throws Exception{
// Stored and saved only; nothing is rescheduled for this flag.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"vibrate",BA.ObjectToString(_checked));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
public static String  _clear_list() throws Exception{
// Removes row 0 until the list is empty.
while (mostCurrent._datalist.getSize()>0) {
mostCurrent._datalist.RemoveAt((int) (0));
 }
;
return "";
}
public static String  _cptimer_tick() throws Exception{
// One-shot. Reopens the name prompt and, when the player name afterwards differs, clears the
// screen and reruns create as first time plus resume so everything shows the new player's data.
String _lastplayer = "";
_changeplayertimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lastplayer = "";
_lastplayer = mostCurrent._db._playername;
mostCurrent._db._set_name(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
if ((_lastplayer).equals(mostCurrent._db._playername) == false) { 
mostCurrent._activity.RemoveAllViews();
_activity_create(anywheresoftware.b4a.keywords.Common.True);
_activity_resume();
 };
return "";
}
/**
 * Rebuilds the whole main screen: score data is reloaded, the tabs recreated, five game panels
 * stacked in a scroll view on the Play page, and reminder controls loaded from settings. It also
 * bumps _runcount, starts the 500 ms ad timer, applies text shadows, and asks once per calendar
 * date whether to log weight and cravings.
 */
public static String  _create_view() throws Exception{
int _w = 0;
mobi.raldadex.ebtfood.gamepanel _impulsespanel = null;
mobi.raldadex.ebtfood.gamepanel _choicepanel = null;
mobi.raldadex.ebtfood.gamepanel _knowledgepanel = null;
mobi.raldadex.ebtfood.gamepanel _verbalpanel = null;
mobi.raldadex.ebtfood.gamepanel _slide = null;
anywheresoftware.b4a.objects.collections.Map _labels = null;
String _lastask = "";
int _msgresult = 0;
mostCurrent._db._get_score_data(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._wvd._visible==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._wvd._hide();};
_initialize_tabber();
_w = 0;
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200));
//scroll height holds the five game panels plus a margin
mostCurrent._sv.Initialize2(mostCurrent.activityBA,(int) (_w*5+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),"sv");
// Placed 5 dip down on the Play page at full width, with a height of the screen minus the 40 dip
// tab strip.
mostCurrent._p1.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
mostCurrent._sv.getPanel().setWidth(mostCurrent._sv.getWidth());
// The map is reinitialized, so panels from an earlier build are dropped from it.
mostCurrent._gamepnls.Initialize();
_impulsespanel = new mobi.raldadex.ebtfood.gamepanel();
// Each panel gets an icon, title, description, game key and a top offset of its index times _w.
// Example: where 200 dip is 400 px, Slide It at index 4 starts at 1600 px.
_impulsespanel._initialize(mostCurrent.activityBA,"ic_launcher.png","Choices and Control","This game attempts to train your brain to inhibit responses to poor food choices and increases your probability of chosing fruits and vegetables.","BETTERIMPULSESFOOD",mostCurrent._activity,"BETTERIMPULSESFOOD","",anywheresoftware.b4a.keywords.Common.False,mostCurrent._sv.getPanel(),(int) (0*_w),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._gamepnls.Put((Object)("BETTERIMPULSESFOOD"),(Object)(_impulsespanel));
_choicepanel = new mobi.raldadex.ebtfood.gamepanel();
_choicepanel._initialize(mostCurrent.activityBA,"kiwi-120.png","Attention and Scanning","This game attempts to train your brain to more quickly notice fruits, vegetables, and water. You also train your automatic brain to quickly ignore unhealthy snacks and beverages.","BETTERCHOICESGRID",mostCurrent._activity,"BETTERCHOICESGRID","",anywheresoftware.b4a.keywords.Common.False,mostCurrent._sv.getPanel(),(int) (1*_w),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._gamepnls.Put((Object)("BETTERCHOICESGRID"),(Object)(_choicepanel));
_knowledgepanel = new mobi.raldadex.ebtfood.gamepanel();
_knowledgepanel._initialize(mostCurrent.activityBA,"apple-120.png","Knowledge Game","This game allows you to increase and practice your knowledge of effective and healthy food practices.","KNOWLEDGE",mostCurrent._activity,"KNOWLEDGE","",anywheresoftware.b4a.keywords.Common.False,mostCurrent._sv.getPanel(),(int) (2*_w),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._gamepnls.Put((Object)("KNOWLEDGE"),(Object)(_knowledgepanel));
_verbalpanel = new mobi.raldadex.ebtfood.gamepanel();
_verbalpanel._initialize(mostCurrent.activityBA,"blueberry-120.png","Verbal Attention","This game attempts to help bias your automatic attention and thinking towards towards better food choices.","VERBALATTENTION",mostCurrent._activity,"VERBALATTENTION","",anywheresoftware.b4a.keywords.Common.False,mostCurrent._sv.getPanel(),(int) (3*_w),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._gamepnls.Put((Object)("VERBALATTENTION"),(Object)(_verbalpanel));
_slide = new mobi.raldadex.ebtfood.gamepanel();
_slide._initialize(mostCurrent.activityBA,"thumbsup.png","Slide It","Conditions you to attend more easily to healthier choices.","SLIDEIT",mostCurrent._activity,"SLIDEIT","",anywheresoftware.b4a.keywords.Common.False,mostCurrent._sv.getPanel(),(int) (4*_w),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._gamepnls.Put((Object)("SLIDEIT"),(Object)(_slide));
_labels = new anywheresoftware.b4a.objects.collections.Map();
_labels.Initialize();
if (_adsenabled) { 
_labels.Put((Object)("*VERSION"),(Object)("<h2>Emotional Brain Training "+mostCurrent._db._version+"</h2><h3>Copyright (C) 2014</h3>"));
 }else {
_labels.Put((Object)("*VERSION"),(Object)("<h2>Emotional Brain Training Pro "+mostCurrent._db._version+"</h2><h3>Copyright (C) 2014</h3>"));
 };
// Time buttons default to "00:00:00" and the per-time switches to off, while the master reminder
// switch defaults to on.
mostCurrent._btntime1.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"remindert1","00:00:00")));
mostCurrent._btntime2.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"remindert2","00:00:00")));
mostCurrent._btntime3.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"remindert3","00:00:00")));
mostCurrent._chktime1.setChecked(BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"remindert1enabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))));
mostCurrent._chktime2.setChecked(BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"remindert2enabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))));
mostCurrent._chktime3.setChecked(BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"remindert3enabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))));
mostCurrent._chkvibrate.setChecked(BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"vibrate",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))));
mostCurrent._chkreminders.setChecked(BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"reminders",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))));
_runcount = (int) (_runcount+1);
mostCurrent._activity.Invalidate();
_adtimer.Initialize(processBA,"adtimer",(long) (500));
_adtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_views_applytextshadow();
// "lastlogask" holds the date string of the last prompt. When today's date string differs the user
// is asked, and either answer stamps today, so the prompt appears at most once per date.
_lastask = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"lastlogask","");
anywheresoftware.b4a.keywords.Common.Log("Lastask "+_lastask+" datetime.date(datetime.now) "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()).equals(_lastask))) { 
_msgresult = 0;
// Modal: Yes opens the survey screen, anything else shows where logs can be added later.
_msgresult = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Would you like to log your weight and track your cravings now?"),BA.ObjectToCharSequence("Question"),"Yes","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_msgresult==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._survey.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You can add a log at any time through the log tab."),BA.ObjectToCharSequence("Information"),mostCurrent.activityBA);
 };
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"lastlogask",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
return "";
}
/**
 * Rebuilds the Logs tab: returns if that page does not exist, clears it, adds a full-size panel
 * with the editscr layout, then fills _datalist and _pklist from EBTFOOD, newest PK first.
 */
public static String  _createloglistview() throws Exception{
mobi.raldadex.ebtfood.dbforms _form = null;
mobi.raldadex.ebtfood.dbform2 _form2 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pp = null;
anywheresoftware.b4a.objects.PanelWrapper _ppp = null;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._p3.IsInitialized())) { 
if (true) return "";};
mostCurrent._p3.RemoveAllViews();
anywheresoftware.b4a.keywords.Common.Log("CREATING LIST VIEW");
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
if (_pp.IsInitialized()) { 
_pp.RemoveView();};
_pp.Initialize(mostCurrent.activityBA,"");
try {
// If the panel cannot be added the method returns, leaving the tab empty.
mostCurrent._p3.AddView((android.view.View)(_pp.getObject()),(int) (0),(int) (0),mostCurrent._p3.getWidth(),mostCurrent._p3.getHeight());
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
if (true) return "";
 };
_pp.LoadLayout("editscr",mostCurrent.activityBA);
_form = new mobi.raldadex.ebtfood.dbforms();
_form2 = new mobi.raldadex.ebtfood.dbform2();
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// When check_table reports false, dbform2 is first set up against a separate panel loaded with the
// Survey layout and queried once, before the column check below.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._db._check_table(mostCurrent.activityBA,"EBTFOOD"))) { 
_ppp = new anywheresoftware.b4a.objects.PanelWrapper();
_ppp.Initialize(mostCurrent.activityBA,"");
_ppp.LoadLayout("Survey",mostCurrent.activityBA);
_form2._initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gamedb.db",mostCurrent._activity,_ppp,"EBTFOOD",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_form2._get_all_records3("EBTFOOD","PK DESC");
 };
// A table with an FK column is read through dbform2, reusing it if the step above already set it
// up; otherwise dbforms is used.
if (mostCurrent._db._column_exists(mostCurrent.activityBA,"FK","EBTFOOD")) { 
if (anywheresoftware.b4a.keywords.Common.Not(_form2.IsInitialized())) { 
_form2._initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gamedb.db",mostCurrent._activity,mostCurrent._p3,"EBTFOOD",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 };
_rs = _form2._get_all_records3("EBTFOOD","PK DESC");
 }else {
_form._initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gamedb.db",mostCurrent._activity,mostCurrent._p3,"EBTFOOD",anywheresoftware.b4a.keywords.Common.False);
_rs = _form._get_all_records3("EBTFOOD","PK DESC");
 };
// _pklist is reset and the list emptied together so list row i and _pklist index i keep pointing
// to the same record.
_pklist.Initialize();
if (mostCurrent._datalist.getSize()>0) { 
_clear_list();};
if (_rs.IsInitialized()) { 
mostCurrent._datalist.getTwoLinesLayout().Label.setTextSize((float) (14));
mostCurrent._datalist.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._datalist.getTwoLinesLayout().SecondLabel.setTextSize((float) (12));
mostCurrent._datalist.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lbleditscr.setText(BA.ObjectToCharSequence("Weight and Desire Logs"));
{
final int step15 = 1;
final int limit15 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
// One two-line row per record. Example: rows with PK 7, 5 and 2 become list positions 0 to 2 and
// _pklist becomes [7, 5, 2]; zero rows give a limit of -1 and nothing is added.
for (;_i <= limit15 ;_i = _i + step15 ) {
_rs.setPosition(_i);
mostCurrent._datalist.AddTwoLines2(BA.ObjectToCharSequence("Date: "+_rs.GetString("DT")+", Weight="+_rs.GetString("WEIGHT")),BA.ObjectToCharSequence("Healthy Desire="+_rs.GetString("HEALTHYDESIRE")+" Unhealthy Cravings="+_rs.GetString("CRAVING")),(Object)(_i));
_pklist.Add((Object)(_rs.GetLong("PK")));
 }
};
_rs.Close();
 }else {
// Reached when no cursor was produced at all.
mostCurrent._lbleditscr.setText(BA.ObjectToCharSequence("No logs entered"));
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Writes each item under the list name plus its index and the count under the name plus "size",
 * then saves. Example: name "x" with two items writes x0, x1 and xsize = 2. An uninitialized list
 * writes nothing.
 */
public static String  _data_list_persist(anywheresoftware.b4a.objects.collections.List _datalist1,String _listname) throws Exception{
int _i = 0;
if (_datalist1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
{
final int step3 = 1;
final int limit3 = (int) (_datalist1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,_listname+BA.NumberToString(_i),BA.ObjectToString(_datalist1.Get(_i)));
 }
};
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,_listname+"size",BA.NumberToString(_datalist1.getSize()));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
/**
 * Reads the stored count, defaulting to 0, and returns a new list of the strings under keys 0 to
 * count minus 1; a count of 0 returns an empty, initialized list.
 */
public static anywheresoftware.b4a.objects.collections.List  _data_list_restore(String _listname) throws Exception{
anywheresoftware.b4a.objects.collections.List _datalist1 = null;
int _size = 0;
int _i = 0;
_datalist1 = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_size = 0;
_size = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,_listname+"size",BA.NumberToString(0))));
_datalist1.Initialize();
if (_size>0) { 
{
final int step8 = 1;
final int limit8 = (int) (_size-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_datalist1.Add((Object)(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,_listname+BA.NumberToString(_i))));
 }
};
 };
if (true) return _datalist1;
return null;
}
/**
 * Tap and long press both open the same Edit, Delete or Cancel choice.
 */
public static String  _datalist_itemclick(int _position,Object _value) throws Exception{
_show_popup(_position);
return "";
}
public static String  _datalist_itemlongclick(int _position,Object _value) throws Exception{
_show_popup(_position);
return "";
}
/**
 * One-shot, one second after the ad timer. With ads on and more than 4 hours, that is 14,400,000
 * ms, since the "adsourcedownload" time, an HTTP job fetches a marketplace-specific file. Then
 * sync is scheduled and the scoresync service starts when "syncatstart" is true or unsynced rows
 * exist.
 */
public static String  _datatimer_tick() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_datatimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_adsenabled) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"adsourcedownload",BA.NumberToString(0)))>anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour*4) { 
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
try {
_j._initialize(processBA,"Job1",main.getObject());
// The file chosen depends on whether the marketplace is "Google"; download errors are only
// recorded.
if ((mostCurrent._db._marketplace).equals("Google")) { 
_j._download("http://www.acme-apps.example/marketgoogle8.txt");
 }else {
_j._download("http://www.acme-apps.example/marketamazon8.txt");
 };
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);};
 };
 };
try {
mostCurrent._misc._schedule_sync(mostCurrent.activityBA);
if (mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"syncatstart",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)) || mostCurrent._db._unsync_count(mostCurrent.activityBA)>0) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._scoresync.getObject()));
 };
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);};
return "";
}
/**
 * Sets up the same form type that _createloglistview uses for this table layout, asks for
 * confirmation, deletes through whichever form is initialized, and rebuilds the list whatever the
 * answer.
 */
public static String  _delete_record(long _deletekey) throws Exception{
mobi.raldadex.ebtfood.dbforms _form = null;
mobi.raldadex.ebtfood.dbform2 _form2 = null;
_form = new mobi.raldadex.ebtfood.dbforms();
_form2 = new mobi.raldadex.ebtfood.dbform2();
if (mostCurrent._db._column_exists(mostCurrent.activityBA,"FK","EBTFOOD")) { 
_form2._initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gamedb.db",mostCurrent._activity,mostCurrent._p3,"EBTFOOD",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_form2._get_all_records3("EBTFOOD","PK DESC");
 }else {
_form._initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gamedb.db",mostCurrent._activity,mostCurrent._p3,"EBTFOOD",anywheresoftware.b4a.keywords.Common.False);
_form._get_all_records3("EBTFOOD","PK DESC");
 };
if ((anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do you wish to delete this log?"),BA.ObjectToCharSequence("Confirm"),"Yes","No","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_form.IsInitialized()) { 
_form._delete_record(_deletekey);};
if (_form2.IsInitialized()) { 
_form2._delete_record(_deletekey);};
 };
_createloglistview();
return "";
}
public static String  _edit_record(long _key) throws Exception{
// Editing mode and the record key are set before the survey screen starts so it opens that record.
mostCurrent._survey._editing = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._survey._editingpk = _key;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._survey.getObject()));
return "";
}
/**
 * Gives mostCurrent a fresh, uninitialized wrapper for each view field; the IsInitialized checks
 * across this screen depend on starting from that state after each create.
 */
public static String  _globals() throws Exception{
mostCurrent._datalist = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._sv4 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlactivity = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._aboutwv = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._container = new de.amberhome.viewpager.PageContainerAdapter();
mostCurrent._pager = new de.amberhome.viewpager.ViewPagerWrapper();
mostCurrent._tabs = new de.amberhome.viewpager.FixedTabsWrapper();
mostCurrent._line = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btntime1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntime2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntime3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._chktime1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chktime2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chktime3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkvibrate = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkreminders = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._wvd = new mobi.raldadex.ebtfood.dialogwebview();
mostCurrent._phonevolume = new anywheresoftware.b4a.phone.Phone();
mostCurrent._lblplayer = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnbackup = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnchangeplayer = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnrestore = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._togglesound = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._btnsenddata = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ratebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._gamepnls = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._tracker = new anywheresoftware.b4a.objects.AnalyticsTracker();
mostCurrent._menu = new mobi.raldadex.ebtfood.modularmenu();
mostCurrent._lbleditscr = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _initialize_tabber() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pp = null;
anywheresoftware.b4a.objects.collections.List _l = null;
// Any previous root panel is detached before being reinitialized, so repeated builds do not stack
// copies.
if (mostCurrent._pnlactivity.IsInitialized()) { 
mostCurrent._pnlactivity.RemoveView();};
mostCurrent._pnlactivity.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._p1.Initialize(mostCurrent.activityBA,"panel1");
mostCurrent._p2.Initialize(mostCurrent.activityBA,"panel2");
mostCurrent._p3.Initialize(mostCurrent.activityBA,"panel3");
mostCurrent._p4.Initialize(mostCurrent.activityBA,"panel4");
// The settings page scrolls inside a 600 dip inner panel that holds the settings layout.
mostCurrent._sv4.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (600)));
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
_pp.Initialize(mostCurrent.activityBA,"");
_pp.LoadLayout("settings",mostCurrent.activityBA);
mostCurrent._sv4.getPanel().AddView((android.view.View)(_pp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._container.Initialize(mostCurrent.activityBA);
// Page order is Play (p1), Logs (p3), Schedule (p2), Settings (p4), so page 1 is Logs and page 3
// is Settings, which _pager_pagechanged relies on.
mostCurrent._container.AddPage((android.view.View)(mostCurrent._p1.getObject()),"Play");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._p3.getObject()),"Logs");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._p2.getObject()),"Schedule");
mostCurrent._container.AddPage((android.view.View)(mostCurrent._p4.getObject()),"Settings");
mostCurrent._pager.Initialize(mostCurrent.activityBA,mostCurrent._container,"Pager");
mostCurrent._tabs.Initialize(mostCurrent.activityBA,mostCurrent._pager);
mostCurrent._tabs.setUpperCaseTitle(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tabs.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._tabs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._tabs.setLineColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._tabs.setLineColorSelected(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (84),(int) (141),(int) (244)));
mostCurrent._tabs.setLineHeightSelected(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)));
// Tab strip 40 dip high at the top; the pager starts at 41 dip and takes the activity height minus
// 40 dip.
mostCurrent._pnlactivity.AddView((android.view.View)(mostCurrent._tabs.getObject()),(int) (0),(int) (0),(int) (-1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlactivity.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40+1)),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
mostCurrent._p1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._p2.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._p3.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._p4.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._p2.LoadLayout("schedule",mostCurrent.activityBA);
mostCurrent._aboutwv.Initialize(mostCurrent.activityBA,"aboutWv");
mostCurrent._p4.AddView((android.view.View)(mostCurrent._sv4.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_l = new anywheresoftware.b4a.objects.collections.List();
// Ten fixed age brackets; db._age must equal one of these strings exactly for IndexOf to find it.
_l.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Skip","5-9","10-15","16-20","21-30","31-40","41-50","51-60","61-70","70+"}));
mostCurrent._spinner1.AddAll(_l);
mostCurrent._spinner1.setSelectedIndex(mostCurrent._spinner1.IndexOf(mostCurrent._db._age));
// Sound is stored per player under the unique id plus "soundon" and defaults to on.
mostCurrent._togglesound.setChecked(BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._db._uniqueid+"soundon",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))));
return "";
}
/**
 * Does nothing when the Settings page has not been built. Otherwise it labels the change-player
 * button "Account" once an email is set and refreshes the name, age and sound controls; each block
 * catches and logs its own failure so one does not skip the other.
 */
public static String  _loadsettingsscreendata() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("LoadSettingsScreenData");
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._p4.IsInitialized())) { 
anywheresoftware.b4a.keywords.Common.Log("Settings screen not initialized so exiting");
 }else {
try {
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._db._playeremail).equals(""))) { 
mostCurrent._btnchangeplayer.setText(BA.ObjectToCharSequence("Account"));
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
try {
if (mostCurrent._p4.IsInitialized()) { 
mostCurrent._lblplayer.setText(BA.ObjectToCharSequence(mostCurrent._db._playername));
mostCurrent._spinner1.setSelectedIndex(mostCurrent._spinner1.IndexOf(mostCurrent._db._age));
mostCurrent._togglesound.setChecked(BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,mostCurrent._db._uniqueid+"soundon",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))));
 };
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 };
return "";
}
public static String  _logindone() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("LoginDone in Main");
mostCurrent._db._loginacitivityclosed(mostCurrent.activityBA);
return "";
}
public static String  _more_click() throws Exception{
mostCurrent._misc._moreapps(mostCurrent.activityBA);
return "";
}
public static String  _pager_pagechanged(int _position) throws Exception{
if (_position==1) { 
// Page 1 (Logs) is rebuilt and page 3 (Settings) reloaded on every switch to them.
mostCurrent._p3.RemoveAllViews();
_createloglistview();
 };
if (_position==3) { 
_loadsettingsscreendata();
 };
return "";
}
public static String  _player_click() throws Exception{
// The menu's Player item reuses the change-player button handler.
_btnchangeplayer_click();
return "";
}
public static String  _pro_click() throws Exception{
mostCurrent._misc._proapp(mostCurrent.activityBA);
return "";
}
/**
 * Default values for the shared state, called once per process from initializeProcessGlobals.
 * Timers are created here but only started later by their Initialize calls with event names.
 */
public static String  _process_globals() throws Exception{
_settingname = anywheresoftware.b4a.keywords.Common.False;
_runcount = (int) (0);
_runcount = (int) (0);
_pklist = new anywheresoftware.b4a.objects.collections.List();
_adsenabled = anywheresoftware.b4a.keywords.Common.False;
_admobid320x50 = "ca-app-pub-0000000000000000/0000000000";
_admobid320x250 = "ca-app-pub-0000000000000000/0000000000";
_playcount = (int) (0);
_totalplays = (int) (0);
_proshown = "0";
_rateshown = "0";
_firstt = anywheresoftware.b4a.keywords.Common.False;
_adtimer = new anywheresoftware.b4a.objects.Timer();
_changeplayertimer = new anywheresoftware.b4a.objects.Timer();
_datatimer = new anywheresoftware.b4a.objects.Timer();
_tmrscrollposition = new anywheresoftware.b4a.objects.Timer();
_afterlogintmr = new anywheresoftware.b4a.objects.Timer();
_exiting = anywheresoftware.b4a.keywords.Common.False;
_gamepnlbg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_scrollposition = (int) (0);
_lasttab = (int) (0);
_chartimg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_splashtmr = new anywheresoftware.b4a.objects.Timer();
_splashshown = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _quit_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("quit click");
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _rate_click() throws Exception{
// With ads off it calls misc._proapp; with ads on, misc._rateapp.
if (anywheresoftware.b4a.keywords.Common.Not(_adsenabled)) { 
mostCurrent._misc._proapp(mostCurrent.activityBA);
 }else {
mostCurrent._misc._rateapp(mostCurrent.activityBA);
 };
return "";
}
public static String  _ratebtn_click() throws Exception{
return "";
}
public static String  _refresh_view() throws Exception{
// Stores the current time under "hideadtime" and saves.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"hideadtime",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
/**
 * Skips when the scroll view was never built; otherwise it sets the saved position and also
 * scrolls there immediately.
 */
public static String  _restore_scrollposition() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._sv.IsInitialized())) { 
if (true) return "";};
_scrollposition = (int) (Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"scrollposition",BA.NumberToString(0))));
anywheresoftware.b4a.keywords.Common.Log("restore scroll position "+BA.NumberToString(_scrollposition));
mostCurrent._sv.setScrollPosition(_scrollposition);
mostCurrent._sv.ScrollToNow(_scrollposition);
return "";
}
/**
 * Calls setShadowLayer(radius, dx, dy, color) on the wrapped view through reflection; the type
 * names select the method overload, so the target must be a view that has that method, such as a
 * TextView.
 */
public static String  _settextshadow(anywheresoftware.b4a.objects.ConcreteViewWrapper _cv,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.Target = (Object)(_cv.getObject());
_rf.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
public static String  _show_new() throws Exception{
return "";
}
public static String  _show_popup(int _position) throws Exception{
anywheresoftware.b4a.objects.collections.List _ll = null;
_ll = new anywheresoftware.b4a.objects.collections.List();
// Default selection is index 2, Cancel. The chosen index is compared as a string with "0" and "1";
// Cancel or dismissing the list matches no case.
_ll.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Edit","Delete","Cancel"}));
switch (BA.switchObjectToInt(BA.NumberToString(anywheresoftware.b4a.keywords.Common.InputList(_ll,BA.ObjectToCharSequence("Choose Action"),(int) (2),mostCurrent.activityBA)),BA.NumberToString(0),BA.NumberToString(1))) {
case 0: {
// The list position maps to the record key through _pklist; the edit also records the last action
// and marks the next create as returning.
_edit_record(BA.ObjectToLongNumber(_pklist.Get(_position)));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"lastaction","EDIT");
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"returning",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True));
 break; }
case 1: {
_delete_record(BA.ObjectToLongNumber(_pklist.Get(_position)));
 break; }
}
;
return "";
}
public static String  _showscorehistory(String _html) throws Exception{
// Shows the given HTML in the web dialog titled "Score History" with a Close button.
mostCurrent._wvd._initialize(mostCurrent.activityBA,mostCurrent._activity,_html,"Score History",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,"Close",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"battery");
return "";
}
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
// The chosen bracket string is stored and updated in the db module, then the whole view is
// rebuilt.
mostCurrent._db._age = BA.ObjectToString(_value);
mostCurrent._db._update_age(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.LogColor("Spinner1_ItemClick - Create_View",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_create_view();
return "";
}
public static String  _splashtmr_tick() throws Exception{
mobi.raldadex.ebtfood.reviewbugger _bugger = null;
// Marked shown before the view is built, so resumes from here on build directly. Then the
// agreement screen opens while "newsagree" is still "false"; otherwise the review reminder is set
// up.
_splashshown = anywheresoftware.b4a.keywords.Common.True;
_splashtmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogColor("splashTmr_Tick create_View",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_create_view();
if ((mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"newsagree","false")).equals("false")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._agreement.getObject()));
 }else {
_bugger = new mobi.raldadex.ebtfood.reviewbugger();
_bugger._initialize(main.processBA,"FoodBrain",(int) (3),(int) (10));
 };
return "";
}
public static String  _tmrscrollposition_tick() throws Exception{
// One-shot: restores the saved scroll position, then returns the pager to the tab saved on pause.
_tmrscrollposition.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_restore_scrollposition();
if (mostCurrent._pager.IsInitialized()) { 
mostCurrent._pager.setCurrentPage(_lasttab);};
return "";
}
public static String  _togglesound_checkedchange(boolean _checked) throws Exception{
// Stored under the per-player key that the settings loader reads back.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._db._uniqueid+"soundon",BA.ObjectToString(_checked));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
/**
 * Applies a text shadow to every TextView found by walking down from each child of the Play page.
 */
public static String  _views_applytextshadow() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
//iterate the child views of p1
group2 = mostCurrent._p1;
index2 = 0;
groupLen2 = group2.getSize();
while (index2 < groupLen2) {
// Every child of p1 is cast to ViewGroup, so a child that is not a group throws. A failure inside
// the recursion is stored and skipped.
_p.setObject((android.view.ViewGroup)(group2.Get(index2)));
index2++;
try {
_views_recursepanel(_p);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);};
 }
;
return "";
}
/**
 * Depth-first walk over the panel's children: a TextView gets a gray shadow with 1 dip radius and
 * offset, and a ViewGroup is wrapped in a new panel and walked in turn, so nesting of any depth is
 * covered.
 */
public static String  _views_recursepanel(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.PanelWrapper _newpanel = null;
int _i = 0;
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step3 = 1;
final int limit3 = (int) (_p.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_cv.setObject((android.view.View)(_p.Get(_i)));
if (_cv.getObjectOrNull() instanceof android.widget.TextView) { 
_settextshadow(_cv,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_cv.getObjectOrNull() instanceof android.view.ViewGroup) { 
_newpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_cv.getObject()));
_views_recursepanel(_newpanel);
 };
 }
};
return "";
}
public static String  _vol_down() throws Exception{
// Lowers the music stream by 10 percent of its maximum, truncated to int, and shows the volume UI.
// Example: maximum 15 at level 10 gives 10 - 1.5 = 8.5, set as 8.
mostCurrent._phonevolume.SetVolume(mostCurrent._phonevolume.STREAM_MUSIC,(int) (mostCurrent._phonevolume.GetVolume(mostCurrent._phonevolume.STREAM_MUSIC)-mostCurrent._phonevolume.GetMaxVolume(mostCurrent._phonevolume.STREAM_MUSIC)*0.1),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _vol_up() throws Exception{
// Raises the music stream by 10 percent of its maximum, truncated. Example: maximum 15 at level 10
// gives 11.5, set as 11; the result is passed to SetVolume without clamping.
mostCurrent._phonevolume.SetVolume(mostCurrent._phonevolume.STREAM_MUSIC,(int) (mostCurrent._phonevolume.GetVolume(mostCurrent._phonevolume.STREAM_MUSIC)+mostCurrent._phonevolume.GetMaxVolume(mostCurrent._phonevolume.STREAM_MUSIC)*0.1),anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
