/*
 * Static helpers that read a text file from the assets into a list of lines and draw a random
 * sample of those lines without repeats. _rand_sample_file calls _file_to_list and then removes
 * each drawn entry from the list, so no line is picked twice. Read and draw errors are recorded as
 * the last exception rather than thrown.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class gamefiles {
    private static gamefiles mostCurrent = new gamefiles();
    public Common __c = null;
    public httputils2service _httputils2service = null;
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
    public betterchoicesgrid _betterchoicesgrid = null;
    public survey _survey = null;
    public slideit _slideit = null;
    public verbalattention _verbalattention = null;
    public betterimpulsesfood _betterimpulsesfood = null;
    public reminder _reminder = null;
    public occasionalreminders _occasionalreminders = null;
    public labelsextra _labelsextra = null;
    public unusedstimuli _unusedstimuli = null;
    public rumination _rumination = null;

    /**
     * A code module has no instance object, so this always throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Reads the asset named by _filename. On a read error the exception is recorded as the last
     * exception and an empty list is returned. Split only on "\n", so lines keep any "\r" from
     * CRLF files.
     */
    public static List _file_to_list(BA ba, String _word_sfile, String _filename) throws Exception {
        List _wordlist = new List();
        _wordlist.Initialize();

        try {

            // One list entry per line of the asset file
            _wordlist.AddAll(Common.ArrayToList(Common.Regex.Split("\n", Common.File.ReadString(Common.File.getDirAssets(), _filename))));

        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }

        return _wordlist;
    }

    /**
     * No process-level state to set up.
     */
    public static String _process_globals() throws Exception {
        return "";
    }

    public static List _rand_sample_file(BA ba, String _word_sfile, String _filename, int _sampsize) throws Exception {
        List _sample = new List();
        List _wordlist = new List();
        int _cnt = 0;
        int _index = 0;
        _wordlist.Initialize();
        _sample.Initialize();

        // The list initialized above is replaced by the one read from the file, which is empty if
        // the read failed.
        _wordlist = _file_to_list(ba, _word_sfile, _filename);

        _cnt = 1;

        // Draws entries without replacement; stops early if the list runs out
        while (_cnt <= _sampsize) {

            try {
                // Rnd's upper bound is exclusive, so the index runs from 0 to size - 1.
                _index = (int) (Common.Rnd(0, _wordlist.getSize()));
                _sample.Add(_wordlist.Get(_index));
                // Removing the drawn entry shrinks the range for the next draw, which keeps the
                // sample free of repeats.
                _wordlist.RemoveAt(_index);
                _cnt = (int) (_cnt + 1);
            } catch (Exception e) {
                (ba.processBA != null ? ba.processBA : ba).setLastException(e);
                // A failing draw, as on an emptied list, is recorded and ends the sampling.
                break;
            }
        }

        // Holds at most _sampsize entries: with 3 lines and a sample size of 5 only 3 come back,
        // and a size of 0 or less gives an empty list.
        return _sample;
    }
}
