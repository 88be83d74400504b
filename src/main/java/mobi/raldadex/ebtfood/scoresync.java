/*
 * Uploads locally stored game scores that are not yet synced to a remote endpoint as an Android
 * service that runs on each start. `onCreate` does one-time process setup and raises
 * `service_create`, which prepares the database sync and the HTTP client. `onStartCommand` routes
 * each start to `handleStart`, which raises `service_start`; that reads the unsynced rows and
 * posts them as job 2. The HTTP callbacks then update the shared `_jobstatus` and the
 * `syncatstart` setting: on success the scores are marked synced, and on error a retry is
 * scheduled.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.BA;

public class scoresync extends android.app.Service {
    /**
     * Set in `onCreate` and cleared in `onDestroy`; the static handlers reach `_db`, `_misc` and
     * `_statemanager` through it, so a response arriving after destroy would find it null.
     */
    static scoresync mostCurrent;
    /**
     * Static, so it outlives service instances; the null check in `onCreate` makes the setup below
     * run only once per process.
     */
    public static anywheresoftware.b4a.BA processBA;
    /**
     * Forwards any broadcast to the service by wrapping it in the `b4a_internal_intent` extra,
     * which `handleStart` unwraps.
     */
    public static class scoresync_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            android.content.Intent in = new android.content.Intent(context, scoresync.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }

    }
	public static Class<?> getObject() {
		return scoresync.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            // A failure to find or invoke `initializeProcessGlobals` on the package's main class
            // is rethrown unchecked, so service creation fails.
            processBA = new anywheresoftware.b4a.BA(this, null, null, "mobi.raldadex.ebtfood", "mobi.raldadex.ebtfood.scoresync");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                 processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
                cls.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's handler methods; `handleStart` looks up `service_start` in
            // `htSubs`, so this must run first.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
		// A new helper for every service instance, unlike `processBA`, which is built once.
		_service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
 			processBA.raiseEvent2(null, true, "CREATE", true, "mobi.raldadex.ebtfood.scoresync", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, `service_create` is raised instead by the deferred runnable in
        // `onStartCommand`.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (scoresync) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Old-style start callback, forwarded with zero flags and `startId`.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper does not run the start at once, both the create event and the start are
    	// queued to run after layout, in that order.
    	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (scoresync) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system will not recreate the service by itself after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (scoresync) Start **");
    	// Without a `service_start` handler nothing is raised; a handler that takes a parameter
    	// gets an `IntentWrapper`, left without an object when the intent is null.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				// Prefers the broadcast wrapped by `scoresync_BR` over the start intent
    				// itself.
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
        BA.LogInfo("** Service (scoresync) Destroy **");
		// Raised before `service` and `mostCurrent` are cleared, so the handler can still use
		// them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Restarted for two minutes on every `service_start`; its tick only disables it.
 */
public static anywheresoftware.b4a.objects.Timer _timeout = null;
/**
 * Shared client; `_service_create` initializes it with the `hc` prefix, which routes responses to
 * `_hc_responsesuccess` and `_hc_responseerror`.
 */
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
/**
 * Moves from `Idle` to `Sending`, then to `Synced` or `Unsynced` on the reply to job 2.
 */
public static String _jobstatus = "";
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public mobi.raldadex.ebtfood.main _main = null;
public mobi.raldadex.ebtfood.db _db = null;
public mobi.raldadex.ebtfood.misc _misc = null;
public mobi.raldadex.ebtfood.statemanager _statemanager = null;
public mobi.raldadex.ebtfood.starter _starter = null;
public mobi.raldadex.ebtfood.knowledge _knowledge = null;
public mobi.raldadex.ebtfood.login _login = null;
public mobi.raldadex.ebtfood.silverlinings _silverlinings = null;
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
private anywheresoftware.b4a.objects.ServiceHelper _service;
// Posts the values list to the server; the result arrives in hc_ResponseSuccess / hc_ResponseError with the given job type.
public static String  _executeremotequery(String _query,int _jobtype) throws Exception{
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
try {
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
// The body is the values string as UTF-8 bytes; the job type goes with the request and returns to
// the handlers. Errors are recorded and swallowed, and "" is returned either way.
_req.InitializePost2("https://scoresync.example/scores/addscores2.php",_query.getBytes("UTF8"));
_hc.Execute(processBA, _req, _jobtype);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
 };
return "";
}
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _error,int _statuscode,int _jobtype) throws Exception{
try {
// Only job 2 changes the status; other job types just release the response.
if (_jobtype==2) { 
_jobstatus = "Unsynced";};
_response.Release();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
 };
// Retry later and on the next start
mostCurrent._misc._schedule_sync(processBA);
// Reached even when the release above throws, and for any job type; the flag holds the string form
// of `True`.
mostCurrent._statemanager._setsetting(processBA,"syncatstart",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True));
mostCurrent._statemanager._savesettings(processBA);
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _jobtype) throws Exception{
if (_jobtype==2) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Scores uploaded."),anywheresoftware.b4a.keywords.Common.False);
// The rows are handed to the database module to be marked synced only when the server replies with
// success.
mostCurrent._db._scores_synced(processBA);
_jobstatus = "Synced";
mostCurrent._statemanager._setsetting(processBA,"syncatstart",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._statemanager._savesettings(processBA);
 };
_response.Release();
return "";
}
public static String  _process_globals() throws Exception{
// Starting state before any sync: a fresh timer and client, with status `Idle`.
_timeout = new anywheresoftware.b4a.objects.Timer();
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_jobstatus = "Idle";
return "";
}
// Builds one values list from all unsynced rows and sends it as a single upload job.
public static String  _send_offline_scores(anywheresoftware.b4a.sql.SQL.CursorWrapper _clist) throws Exception{
int _i = 0;
String _v = "";
String _game = "";
String _level = "";
String _name = "";
String _uniqueid = "";
String _age = "";
String _s1 = "";
String _s2 = "";
String _ver = "";
String _tp = "";
de.amberhome.locale.AHLocale _ahl = null;
_jobstatus = "Sending";
// Each row's last field is this locale's ISO code.
_ahl = new de.amberhome.locale.AHLocale();
_ahl.Initialize();
try {
_v = "";
if (_clist.getRowCount()>0) { 
{
final int step15 = 1;
// With 3 rows the limit is 2, so `_i` takes 0, 1 and 2.
final int limit15 = (int) (_clist.getRowCount()-1);
for (_i = (int) (0); (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15))) {
_clist.setPosition(_i);
_game = _clist.GetString("GAME");
_level = _clist.GetString("LEVEL");
// Only the name and the email have single quotes doubled (`O'Neil` becomes `O''Neil`); the other
// fields are inserted as read.
_name = BA.ObjectToString(_clist.GetString("NAME")).replace("'","''");
_uniqueid = _clist.GetString("UNIQUEID");
_age = _clist.GetString("AGE");
_s1 = _clist.GetString("SCORE1");
_s2 = _clist.GetString("SCORE2");
_ver = _clist.GetString("VERSION");
// Counts this play as well: a stored count of 4 is sent as "5".
_tp = BA.NumberToString(mostCurrent._db._get_times_played2(processBA,_clist.GetString("GAME"),_clist.GetString("GAMEDATE"),_clist.GetString("UNIQUEID"))+1);
// Each tuple has 13 fields, with an empty fifth one, and ends in ", ". For two rows `_v` is
// "(...), (...), ", and the substring below cuts the last two characters.
_v = _v+"('"+_game+"', '"+_level+"', '"+_name+"', '"+_uniqueid+"', '', '"+_age+"', '"+_s1+"', '"+_s2+"', '"+_ver+"', '"+_tp+"', '"+BA.ObjectToString(mostCurrent._db._playeremail).replace("'","''")+"', '"+_clist.GetString("GAMEDATE")+"','"+_ahl.getISOCode()+"'), ";
 }
};
// Drop the trailing ", "
_executeremotequery(_v.substring((int) (0),(int) (_v.length()-2)),(int) (2));
// The upload runs only when there are rows; an empty cursor sends nothing.
return "";
 };
 } 
       catch (Exception e80) {
			processBA.setLastException(e80);
 };
return "";
}
public static String  _send_unsynced() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _clist = null;
_clist = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
// The inner join sends only scores whose `UNIQUEID` has a `GAMERS` row, since `AGE` comes from
// there.
_clist.setObject(mostCurrent._db._sql1.ExecQuery("SELECT SCORES.*, GAMERS.AGE FROM SCORES JOIN GAMERS ON SCORES.UNIQUEID=GAMERS.UNIQUEID WHERE SYNCED='NO'"));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
// If the query failed because `SCORES` is missing, the table is created so that later syncs can
// query it.
if (mostCurrent._db._check_table(processBA,"SCORES")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._db._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS SCORES (GAME TEXT, LEVEL TEXT, SCORE1 TEXT, SCORE2 TEXT, SCORE3 TEXT, UNIQUEID TEXT, NAME TEXT, GAMEDATE DATETIME, VERSION TEXT, REMOTEKEY INT, SYNCED TEXT)");};
// Leaves before `lastsync` is updated.
return "";
 };
if (_clist.getRowCount()>0) { 
_send_offline_scores(_clist);
 };
// The upload is asynchronous, so `lastsync` marks when the send was started, not when the server
// confirmed it.
_clist.Close();
// Stored as the current tick count in string form.
mostCurrent._statemanager._setsetting(processBA,"lastsync",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
mostCurrent._statemanager._savesettings(processBA);
return "";
}
public static String  _service_create() throws Exception{
// Runs the database sync setup before the client is set up.
mostCurrent._db._sync_init(processBA);
_hc.Initialize("hc");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Every start triggers a sync attempt before the timer is armed.
_send_unsynced();
// Two minutes: 2 × `TicksPerMinute` = 120000 ms.
_timeout.Initialize(processBA,"timeout",(long) (2*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute));
_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _timeout_tick() throws Exception{
// Disabling on the first tick makes the timer fire only once per start.
_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
