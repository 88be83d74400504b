/*
 * Full-screen activity that shows a survey form inside a scroll view and binds it to a dbform2 on
 * table EBTFOOD in gamedb.db in the internal directory. Agree inserts a new record, or updates the
 * record keyed by _editingpk when the static _editing flag was set before opening, and then
 * finishes. onCreate installs an empty layout; WaitForLayout polls every 5 ms until the layout has
 * a width, then afterFirstLayout creates activityBA, runs the globals, and raises activity_create
 * and activity_resume. Key, menu, pause, resume and permission callbacks are passed on to
 * processBA as events or hooks.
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

public class survey extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground; onPause sets it to null and onResume sets it again.
	 * WaitForLayout and ResumeMessage check it to drop stale work.
	 */
	public static survey mostCurrent;
	/**
	 * Static flag shared across instances, reset in each onCreate and set once the first layout
	 * pass has run, so WaitForLayout stops polling.
	 */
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
    /**
     * These cache whether activity_keypress and activity_keyup exist, looked up on the first key
     * event of this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide edit mode: when true, the form loads and later updates the record with primary key
 * _editingpk instead of inserting a new one.
 */
public static boolean _editing = false;
public static long _editingpk = 0L;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cancelbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _agreebutton = null;
public anywheresoftware.b4a.objects.EditTextWrapper _weight = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spmeasure = null;
public mobi.raldadex.ebtfood.dbform2 _form = null;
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
public slideit _slideit = null;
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
        // The process BA and device scale are set up only for the first instance; a later instance
        // instead finishes the paused instance kept in previousOne.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "mobi.raldadex.ebtfood", "mobi.raldadex.ebtfood.survey");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (survey).");
                p.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // The weak activityBA link is cleared so it does not point at an older instance's BA while
        // this one waits for layout.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll starts only when StarterHelper returns true; otherwise StarterHelper
        // holds wl and runs it itself.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
static class WaitForLayout implements Runnable {
    public void run() {
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        // A width of 0 means the layout pass has not happened yet, so the runnable reposts itself
        // after 5 ms and tries again.
        if (mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        // The measured size is fixed into the layout params so later view loading works against
        // concrete pixel sizes.
        mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
        mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
        afterFirstLayout = true;
        mostCurrent.afterFirstLayout();
    }
}
    private void afterFirstLayout() {
        // If another instance became current while waiting, this one skips creation entirely.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "mobi.raldadex.ebtfood", "mobi.raldadex.ebtfood.survey");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "mobi.raldadex.ebtfood.survey", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are run through main first, then globals recreates this instance's view
        // wrappers and a new dbform2 before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (survey) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished or replaced this instance, in which case the resume
		// event is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);        
        BA.LogInfo("** Activity (survey) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on SDK 11 or later, so that
        // onCreateOptionsMenu runs again with menu items added during create.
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
            // The home button is enabled only when an activity_actionbarhomeclick sub exists;
            // reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar")
                    .getMethod("setHomeButtonEnabled", boolean.class)
                    .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation; with no menu items the method returns
        // false and no menu is shown.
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
			// Each item's event name is lowercased with BA.cul, and a click raises name_click, for
			// example "Save" raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
       return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id raises activity_actionbarhomeclick; every other item goes to the default
    // handling.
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
		return survey.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On SDK 18 or later, the back key is consumed now and handled later through a posted
            // HandleKeyDelayed; other keys are handled inline, and unconsumed keys fall through to
            // the default.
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from activity_keypress consumes the key; false for the back
			// key finishes the activity, and false for any other key leaves it unhandled.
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
		// activity_keyup follows the same rule: null or true consumes the key, false lets the
		// default run.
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
        // _activity is null when pause comes before afterFirstLayout, so no pause event is raised
        // for an instance that never got created.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (survey) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a paused, unfinished instance is kept, so the next non-first onCreate can finish
        // it.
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
        	// Resume is posted rather than raised inline, and ResumeMessage holds only a weak
        	// reference to this instance.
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
			// A message posted by an instance that is no longer current is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
		    BA.LogInfo("** Activity (survey) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        // The result data goes only to processBA; the hook receives just the request and result
        // codes.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // A result of 0 is PackageManager.PERMISSION_GRANTED; one activity_permissionresult
            // event is raised for each permission, with its granted flag.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// surveyholder is loaded first because it provides _scrollview1, whose inner panel then receives
// the Survey layout.
mostCurrent._activity.LoadLayout("surveyholder",mostCurrent.activityBA);
// the form views are direct children of the scroll panel, as the form class reads them
mostCurrent._scrollview1.getPanel().setWidth(mostCurrent._scrollview1.getWidth());
mostCurrent._scrollview1.getPanel().LoadLayout("Survey",mostCurrent.activityBA);
// True: the table gets main's FK column if it lacks it
mostCurrent._form._initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gamedb.db",mostCurrent._activity,mostCurrent._scrollview1.getPanel(),"EBTFOOD",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
// In edit mode the fields are filled from record _editingpk; otherwise the form stays empty for a
// new entry.
if (_editing) { 
mostCurrent._form._load_record_toform(_editingpk);};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// the next opening is a new log unless main asks for an edit again
if (_userclosed) { 
_editing = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * After the write, Finish triggers activity_pause with userClosed true, which clears _editing for
 * the next opening.
 */
public static String  _agreebutton_click() throws Exception{
if (_editing) { 
mostCurrent._form._update_record(_editingpk);
 }else {
mostCurrent._form._insert_record();
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Cancel closes without writing; the same pause path clears _editing.
 */
public static String  _cancelbutton_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs once per instance from afterFirstLayout, so each new activity gets fresh view wrappers and
 * a fresh form object.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cancelbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._agreebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._weight = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spmeasure = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._form = new mobi.raldadex.ebtfood.dbform2();
return "";
}
/**
 * Resets edit mode to a new record with key 0.
 */
public static String  _process_globals() throws Exception{
_editing = false;
_editingpk = 0L;
return "";
}
}
