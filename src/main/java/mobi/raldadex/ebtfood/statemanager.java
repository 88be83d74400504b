package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

/**
 * Code module holding the app settings: a String to String map kept in memory. SetSetting changes
 * only the memory copy; SaveSettings writes the whole map to "state.map" in File.DirInternal. The
 * file is read on the first access, from whichever BA (activity, class or service) comes first.
 */
public class statemanager {
    private static statemanager mostCurrent = new statemanager();

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Stays null until the first load. Only _loadsettings assigns it, so the file is read at most
     * once per process.
     */
    public static java.util.Properties _settings = null;
    public static final String _settingsfile = "state.map";
    public Common __c = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public db _db = null;
    public misc _misc = null;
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
     * Returns "" when the key is absent.
     */
    public static String _getsetting(BA ba, String _key) throws Exception {
        return _getsetting2(ba, _key, "");
    }

    public static String _getsetting2(BA ba, String _key, String _defaultvalue) throws Exception {
        _loadsettings(ba);
        return _settings.getProperty(_key, _defaultvalue);
    }

    /**
     * Reads the settings file once; a missing file gives an empty map.
     */
    private static void _loadsettings(BA ba) throws Exception {
        if (_settings != null) {
            return;
        }
        // The map is filled in a local and published only after a successful read. A failed read
        // leaves _settings null, and the next access tries again.
        java.util.Properties _loaded = new java.util.Properties();
        if (Common.File.Exists(Common.File.getDirInternal(), _settingsfile)) {
            java.io.InputStream _in = Common.File.OpenInput(Common.File.getDirInternal(), _settingsfile).getObject();
            try {
                _loaded.load(_in);
            } finally {
                _in.close();
            }
        }
        _settings = _loaded;
    }

    public static String _process_globals() throws Exception {
        // The map itself is loaded lazily, because the first read can come from any BA.
        return "";
    }

    /**
     * Writes the whole map, replacing the file.
     */
    public static String _savesettings(BA ba) throws Exception {
        // Loading first keeps keys that are in the file but were never read in this process, and
        // it avoids saving a null map.
        _loadsettings(ba);
        // Passing false opens the file to overwrite it, not to append.
        java.io.OutputStream _out = Common.File.OpenOutput(Common.File.getDirInternal(), _settingsfile, false).getObject();
        try {
            // With a null comment, store writes only its date line before the entries.
            _settings.store(_out, null);
        } finally {
            _out.close();
        }
        return "";
    }

    /**
     * Changes the memory copy only; SaveSettings persists it. A null value removes the key.
     */
    public static String _setsetting(BA ba, String _key, String _value) throws Exception {
        _loadsettings(ba);
        if (_value == null) {
            // Properties is a Hashtable and rejects null values, so a null value becomes a
            // removal.
            _settings.remove(_key);
        } else {
            _settings.setProperty(_key, _value);
        }
        return "";
    }
}
