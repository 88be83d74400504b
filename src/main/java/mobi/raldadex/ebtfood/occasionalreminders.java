/*
 * Runs a one-shot Android service that posts a reminder notification, asks misc to schedule the
 * next run, and then stops itself. The nested receiver turns any broadcast into a startService
 * call and carries the original intent along as an extra. onCreate builds the shared process BA on
 * first use, and onStartCommand hands the start to the starter helper, which calls handleStart
 * either at once or after the app's layout is ready. handleStart looks up service_start in the
 * BA's sub table and raises it with the unwrapped intent. State lives in the static mostCurrent
 * and processBA, and onDestroy clears the first and pauses the second.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.BA;

public class occasionalreminders extends android.app.Service {
    static occasionalreminders mostCurrent;
    public static anywheresoftware.b4a.BA processBA;
    /**
     * Forwards any broadcast to the service. The incoming intent is stored under the
     * b4a_internal_intent key so that handleStart can recover it instead of seeing the wrapper
     * intent.
     */
    public static class occasionalreminders_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            android.content.Intent in = new android.content.Intent(context, occasionalreminders.class);
            // A null intent still starts the service, just without the extra.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }

    }
	public static Class<?> getObject() {
		return occasionalreminders.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so this block runs only for the first instance in the process;
        // later creations reuse the existing BA and its sub table.
        if (processBA == null) {
            processBA = new anywheresoftware.b4a.BA(this, null, null, "mobi.raldadex.ebtfood", "mobi.raldadex.ebtfood.occasionalreminders");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                 processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Process globals are set up by reflectively calling
                // main.initializeProcessGlobals. Any failure is rethrown unchecked, so creation
                // fails instead of running with uninitialised globals.
                Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
                cls.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // loadHtSubs fills htSubs from this class's methods, and handleStart depends on it to
            // find service_start.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
		_service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
 			processBA.raiseEvent2(null, true, "CREATE", true, "mobi.raldadex.ebtfood.occasionalreminders", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper reports that the start can
        // proceed now; otherwise the deferred runnable in onStartCommand raises it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (occasionalreminders) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper cannot run handleStart immediately it returns false. The runnable queued
    	// through addWaitForLayout then raises service_create before handleStart, keeping
    	// create-before-start order, and finally removes itself.
    	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (occasionalreminders) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not restart the service after killing the process
		// until something starts it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (occasionalreminders) Start **");
    	// With no service_start sub, a start only logs.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A handler that takes a parameter gets an IntentWrapper. A forwarded broadcast is
    		// unwrapped from b4a_internal_intent, a direct start passes its own intent, and a null
    		// intent leaves the wrapper uninitialised.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (occasionalreminders) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // service_destroy has already run at this point, so its handler could still reach
        // processBA.service and mostCurrent.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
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
public mobi.raldadex.ebtfood.labelsextra _labelsextra = null;
public mobi.raldadex.ebtfood.unusedstimuli _unusedstimuli = null;
public mobi.raldadex.ebtfood.gamefiles _gamefiles = null;
public mobi.raldadex.ebtfood.rumination _rumination = null;
private anywheresoftware.b4a.objects.ServiceHelper _service;
public static String  _process_globals() throws Exception{
return "";
}
// Reminds the player to train and log, then schedules the next run and stops.
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_n.setIcon("icon");
// Vibration is on only when the stored vibrate setting equals the string form of True. When
// nothing is stored, the default is the string form of False, so vibration stays off.
_n.setVibrate(mostCurrent._statemanager._getsetting2(processBA,"vibrate",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)));
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
// The third argument passes main's class as the notification's target.
_n.SetInfo("Reminder","Time to train your brain and log your weight and cravings.",(Object)(mostCurrent._main.getObject()));
// A fixed id of 1 means each run replaces the previous reminder notification rather than adding
// another.
_n.Notify((int) (1));
// misc queues the next run before StopService ends this service.
mostCurrent._misc._set_schedule(processBA);
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(occasionalreminders.getObject()));
return "";
}
}
