package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

/**
 * Code module of shared helpers: norms-based scores, the results dialogs, score history, store
 * links, backgrounds and the reminder and sync schedules. Called from activity, class and service
 * BAs, so no sub assumes an activity.
 */
public class misc {
    /**
     * Code module: subs are static and take the caller's BA, and getObject cannot be used.
     */
    private static misc mostCurrent = new misc();

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _lastgame = "";
    public static String _lastlevel = "";
    public static String _lasttext = "";
    public Common __c = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public db _db = null;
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
     * Gives the view a rounded-corner background of one colour.
     */
    public static String _applybackground(BA ba, ConcreteViewWrapper _view, int _color) throws Exception {
        GradientDrawable _gd = new GradientDrawable();
        // Both gradient colours are the same, so the fill is flat. Only the corner radius shapes
        // it.
        _gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), new int[]{_color, _color});
        // 10 dip is converted to pixels for the current screen density.
        _gd.setCornerRadius((float) (Common.DipToCurrent(10)));
        _view.setBackground((android.graphics.drawable.Drawable) (_gd.getObject()));
        return "";
    }

    /**
     * Looks the rounded standard score up in db._percentiles (from percentiles.csv), clamped to the
     * table's range 40..160. Values may end in "\r", which the parse ignores.
     */
    public static float _calc_percentile(BA ba, float _standardscore) throws Exception {
        // Rounds to the nearest whole number to form the key, e.g. 99.6 becomes "100". Anything
        // below 40 reads row 40 and anything above 160 reads row 160.
        long _key = Common.Round(_standardscore);
        if (_key < 40) {
            _key = 40;
        }
        if (_key > 160) {
            _key = 160;
        }
        return (float) (Double.parseDouble(BA.ObjectToString(db._percentiles.Get((Object) (BA.NumberToString(_key)))).trim()));
    }

    /**
     * Standard score 100 + 15 * (raw - MEAN) / SD from the first norms row for the game, level and
     * the player's age. -1000 means no norms exist (for example age "Skip" or "").
     */
    public static float _calc_standard_score(BA ba, String _game, String _level, float _raw) throws Exception {
        SQL.CursorWrapper _curs = db._get_game_norms(ba, _game, _level);
        if (_curs.getRowCount() == 0) {
            return -1000f;
        }
        _curs.setPosition(0);
        double _mean = Double.parseDouble(_curs.GetString("MEAN"));
        double _sd = Double.parseDouble(_curs.GetString("SD"));
        // Example: raw 30 with MEAN 25 and SD 5 gives 100 + 15 * 1 = 115. Only the first row is
        // used when several match.
        return (float) (100 + 15 * (_raw - _mean) / _sd);
    }

    /**
     * Bands of the 100/15 scale.
     */
    public static String _classify_standard_score(BA ba, float _standardscore) throws Exception {
        // Lower bounds are inclusive: 70 is "Below Average", 85 "Average", 115 "Above Average" and
        // 130 "Superior".
        if (_standardscore < 70) {
            return "Low";
        }
        if (_standardscore < 85) {
            return "Below Average";
        }
        if (_standardscore < 115) {
            return "Average";
        }
        if (_standardscore < 130) {
            return "Above Average";
        }
        return "Superior";
    }

    public static String _logm(BA ba, String _message) throws Exception {
        // Messages are logged only when db._logging is on.
        if (db._logging) {
            Common.Log(_message);
        }
        return "";
    }

    /**
     * The publisher's list of apps in the store named by db._marketplace.
     */
    public static String _moreapps(BA ba) throws Exception {
        if (db._marketplace.equals("Google")) {
            _open_url(ba, "market://search?q=pub:Raldadex");
        } else {
            _open_url(ba, "http://www.amazon.com/gp/mas/dl/android?p=" + BA.applicationContext.getPackageName() + "&showAll=1");
        }
        return "";
    }

    private static void _open_url(BA ba, String _url) throws Exception {
        IntentWrapper _intent = new IntentWrapper();
        _intent.Initialize("android.intent.action.VIEW", _url);
        // Starting an activity needs the process BA. When ba has no processBA, it is itself the
        // process BA and is used as is.
        Common.StartActivity((ba.processBA == null ? ba : ba.processBA), (Object) (_intent.getObject()));
    }

    /**
     * The store page of the app, for the given package name.
     */
    private static void _open_store_page(BA ba, String _package) throws Exception {
        if (db._marketplace.equals("Google")) {
            _open_url(ba, "market://details?id=" + _package);
        } else {
            _open_url(ba, "http://www.amazon.com/gp/mas/dl/android?p=" + _package);
        }
    }

    public static String _proapp(BA ba) throws Exception {
        _open_store_page(ba, BA.applicationContext.getPackageName() + ".pro");
        return "";
    }

    public static String _process_globals() throws Exception {
        // The last results shown, for Show_Last_Result.
        _lastgame = "";
        _lastlevel = "";
        _lasttext = "";
        return "";
    }

    /**
     * Leaves a game for main, as betterchoicesgrid's btnQuit does.
     */
    public static String _quit_click(BA ba, ActivityWrapper _activity) throws Exception {
        // "returning" is stored and saved before the activity finishes, so it survives even if the
        // process ends soon after.
        statemanager._setsetting(ba, "returning", BA.ObjectToString(true));
        statemanager._savesettings(ba);
        _activity.Finish();
        return "";
    }

    public static String _rateapp(BA ba) throws Exception {
        _open_store_page(ba, BA.applicationContext.getPackageName());
        return "";
    }

    /**
     * Builds the results text (extra text first, then raw score, accuracy, standard score and
     * percentile) and remembers it for Show_Last_Result.
     */
    private static String _results_text(BA ba, String _game, String _level, String _extratext, Map _results) throws Exception {
        String _text = "";
        float _raw = 0f;
        float _standard = 0f;
        if (!_extratext.equals("")) {
            _text = _extratext + Common.CRLF + Common.CRLF;
        }
        // The results map must hold "Raw Score". "Percent Accuracy" is optional.
        _raw = (float) (BA.ObjectToNumber(_results.Get((Object) ("Raw Score"))));
        _text = _text + "Raw Score: " + BA.NumberToString(_raw);
        if (_results.ContainsKey("Percent Accuracy")) {
            _text = _text + Common.CRLF + "Percent Accuracy: " + BA.NumberToString(BA.ObjectToNumber(_results.Get((Object) ("Percent Accuracy"))));
        }
        _standard = _calc_standard_score(ba, _game, _level, _raw);
        // -1000 is returned literally when there are no norms, so the exact float comparison is
        // reliable. Without norms, only the raw lines are shown.
        if (_standard != -1000) {
            _text = _text + Common.CRLF + "Standard Score: " + BA.NumberToString(Common.Round(_standard));
            // The percentile is rounded to one decimal place, e.g. 84.13 shows as 84.1.
            _text = _text + Common.CRLF + "Percentile: " + BA.NumberToString(Common.Round2(_calc_percentile(ba, _standard), 1));
        }
        // Remembered even when no norms exist, so Show_Last_Result repeats exactly what was shown.
        _lastgame = _game;
        _lastlevel = _level;
        _lasttext = _text;
        return _text;
    }

    /**
     * Schedules the scoresync service to run again in 30 minutes.
     */
    public static String _schedule_sync(BA ba) throws Exception {
        // DuringSleep is false, so this schedule does not wake a sleeping device.
        Common.StartServiceAt((ba.processBA == null ? ba : ba.processBA), (Object) (scoresync.getObject()), Common.DateTime.getNow() + 30 * Common.DateTime.TicksPerMinute, false);
        return "";
    }

    /**
     * Schedules occasionalreminders at the next enabled reminder time (today if still ahead, else
     * tomorrow), or cancels it when reminders are off or no time is enabled.
     */
    public static String _set_schedule(BA ba) throws Exception {
        long _now = Common.DateTime.getNow();
        long _next = 0;
        long _time = 0;
        long _when = 0;
        int _i = 0;
        for (_i = 1; _i <= 3; _i++) {
            // Three reminder slots, "remindert1" to "remindert3", each with its own "...enabled"
            // flag that defaults to off.
            if (BA.ObjectToBoolean(statemanager._getsetting2(ba, "remindert" + BA.NumberToString(_i) + "enabled", "false"))) {
                _time = Common.DateTime.TimeParse(statemanager._getsetting2(ba, "remindert" + BA.NumberToString(_i), "00:00:00"));
                // This minute's start, moved by the hour and minute differences.
                _when = _now - _now % Common.DateTime.TicksPerMinute
                        + (Common.DateTime.GetHour(_time) - Common.DateTime.GetHour(_now)) * Common.DateTime.TicksPerHour
                        + (Common.DateTime.GetMinute(_time) - Common.DateTime.GetMinute(_now)) * Common.DateTime.TicksPerMinute;
                if (_when <= _now) {
                    _when = _when + Common.DateTime.TicksPerDay;
                }
                // The earliest upcoming time among the enabled slots wins. A _next of 0 means none
                // is enabled yet.
                if (_next == 0 || _when < _next) {
                    _next = _when;
                }
            }
        }
        // The reminders switch defaults to on. DuringSleep is true here, so the reminder wakes the
        // device.
        if (BA.ObjectToBoolean(statemanager._getsetting2(ba, "reminders", "true")) && _next > 0) {
            Common.StartServiceAt((ba.processBA == null ? ba : ba.processBA), (Object) (occasionalreminders.getObject()), _next, true);
        } else {
            Common.CancelScheduledService((ba.processBA == null ? ba : ba.processBA), (Object) (occasionalreminders.getObject()));
        }
        return "";
    }

    /**
     * End-of-game dialog. POSITIVE is "Play Again", NEGATIVE is "Quit".
     */
    public static int _show_game_results(BA ba, String _game, String _level, String _extratext, Map _results) throws Exception {
        String _text = _results_text(ba, _game, _level, _extratext, _results);
        // The empty cancel text leaves the middle button out, so only POSITIVE or NEGATIVE can
        // come back.
        return Common.Msgbox2(BA.ObjectToCharSequence(_text), BA.ObjectToCharSequence("Game Results"), "Play Again", "", "Quit", (android.graphics.Bitmap) (Common.Null), ba);
    }

    public static String _show_game_results_ok(BA ba, String _game, String _level, String _extratext, Map _results) throws Exception {
        String _text = _results_text(ba, _game, _level, _extratext, _results);
        Common.Msgbox(BA.ObjectToCharSequence(_text), BA.ObjectToCharSequence("Game Results"), ba);
        return "";
    }

    /**
     * Shows the remembered results again: POSITIVE "Play Again", CANCEL "Top Scores", NEGATIVE
     * "Quit".
     */
    public static int _show_last_result(BA ba) throws Exception {
        return Common.Msgbox2(BA.ObjectToCharSequence(_lasttext), BA.ObjectToCharSequence("Game Results"), "Play Again", "Top Scores", "Quit", (android.graphics.Bitmap) (Common.Null), ba);
    }

    /**
     * A standalone HTML page of the current player's scores of the game, newest first, with the
     * standard score and percentile where norms exist.
     */
    public static String _ts_html(BA ba, String _game) throws Exception {
        SQL.CursorWrapper _curs = new SQL.CursorWrapper();
        String _html = "";
        float _standard = 0f;
        int _i = 0;
        // IFNULL turns a NULL score into -1000, so both missing scores and the -1000 marker are
        // left out. Rows are limited to the current player's db._uniqueid.
        _curs.setObject(db._sql1.ExecQuery2("SELECT GAMEDATE, LEVEL, SCORE1 FROM SCORES WHERE UNIQUEID=? AND GAME=? AND IFNULL(SCORE1,-1000)>-1000 ORDER BY GAMEDATE DESC", new String[]{db._uniqueid, _game}));
        _html = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>table{border-collapse:collapse;width:100%}th,td{border:1px solid #999;padding:4px;text-align:center}</style>"
                + "</head><body><h3>Score History</h3>";
        if (_curs.getRowCount() == 0) {
            _html = _html + "<p>No scores yet.</p>";
        } else {
            _html = _html + "<table><tr><th>Date</th><th>Score</th><th>Standard Score</th><th>Percentile</th></tr>";
            for (_i = 0; _i <= _curs.getRowCount() - 1; _i++) {
                _curs.setPosition(_i);
                _html = _html + "<tr><td>" + _curs.GetString("GAMEDATE") + "</td><td>" + _curs.GetString("SCORE1") + "</td>";
                // Norms are looked up per row with that row's LEVEL, so rows of different levels
                // are scored against different norms.
                _standard = _calc_standard_score(ba, _game, _curs.GetString("LEVEL"), (float) (Double.parseDouble(_curs.GetString("SCORE1"))));
                if (_standard != -1000) {
                    _html = _html + "<td>" + BA.NumberToString(Common.Round(_standard)) + "</td><td>" + BA.NumberToString(Common.Round2(_calc_percentile(ba, _standard), 1)) + "</td></tr>";
                } else {
                    _html = _html + "<td></td><td></td></tr>";
                }
            }
            _html = _html + "</table>";
        }
        return _html + "</body></html>";
    }
}
