/*
 * Keeps pools of numbers in the settings store so that random picks do not repeat until every
 * number in a range has been used. A list is stored as one setting per element plus a size
 * setting. Each key starts with the id in mostCurrent._db._uniqueid and then a name the caller
 * chooses. The two draw methods restore the pool, take random elements out of it, refill it from
 * _replenish_list when it runs dry, and save what is left, so the pool carries over from one call
 * to the next. _shuffle_list is a separate helper that reorders a list.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class unusedstimuli {
    /**
     * Shared instance whose _db field supplies the key prefix for every stored list, so it must be
     * set before any persist or restore call.
     */
    private static unusedstimuli mostCurrent = new unusedstimuli();

    /**
     * Always throws; the class is used through its static methods.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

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
    public gamefiles _gamefiles = null;
    public rumination _rumination = null;

    /**
     * Writes only a size of 0 and saves. The element settings stay, but restore reads no further
     * than the size, so the list reads back empty.
     */
    public static String _clear_stored_list(BA ba, String _item_to_store) throws Exception {
        statemanager._setsetting(ba, BA.ObjectToString(mostCurrent._db._uniqueid) + _item_to_store + "size", "" + BA.NumberToString(0) + "");
        statemanager._savesettings(ba);
        return "";
    }

    /**
     * Writes element i under prefix + name + i, then the count under prefix + name + "size", then
     * saves once. For the name "pool", the list "4","7" gives the keys ...pool0 and ...pool1 plus
     * ...poolsize = 2. An uninitialized list writes nothing. Element keys past the new size, left
     * by an earlier and longer list, stay but are never read.
     */
    public static String _data_list_persist(BA ba, List _the_list, String _item_to_store) throws Exception {
        int _i = 0;
        int step;
        int limit;
        if (_the_list.IsInitialized()) {
            step = 1;
            limit = _the_list.getSize() - 1;
            _i = 0;
            while (_i <= limit) {
                statemanager._setsetting(ba, BA.ObjectToString(mostCurrent._db._uniqueid) + _item_to_store + "" + BA.NumberToString(_i) + "", BA.ObjectToString(_the_list.Get(_i)));
                _i = _i + step;
            }
            statemanager._setsetting(ba, BA.ObjectToString(mostCurrent._db._uniqueid) + _item_to_store + "size", "" + BA.NumberToString(_the_list.getSize()) + "");
            statemanager._savesettings(ba);
        }
        return "";
    }

    public static List _data_list_restore(BA ba, String _item_to_store) throws Exception {
        List _the_list = null;
        int _list_size = 0;
        int _i = 0;
        int step;
        int limit;
        _the_list = new List();
        // The size defaults to "0" when absent and is parsed as a double before it is truncated,
        // so "3" and "3.0" both give 3.
        _list_size = (int) Double.parseDouble(statemanager._getsetting2(ba, BA.ObjectToString(mostCurrent._db._uniqueid) + _item_to_store + "size", "" + BA.NumberToString(0) + ""));
        _the_list.Initialize();
        if (_list_size > 0) {
            step = 1;
            limit = _list_size - 1;
            _i = 0;
            while (_i <= limit) {
                // Elements come back as strings whatever type was stored, which is why the draw
                // methods compare values as text.
                _the_list.Add(statemanager._getsetting(ba, BA.ObjectToString(mostCurrent._db._uniqueid) + _item_to_store + "" + BA.NumberToString(_i) + ""));
                _i = _i + step;
            }
        }
        return _the_list;
    }

    /**
     * Returns _amount_list picks drawn without replacement from the pool stored under
     * _item_to_store. Example with size 3, one-based and an empty pool, asking for 2: the pool
     * becomes 1,2,3, the picks might be 2 then 3, and "1" is saved. The next call picks 1 and the
     * pool empties. It is refilled with 1,2,3 minus this call's picks, so no number repeats within
     * one call and none comes back before the range is used up.
     */
    public static List _get_uu_list(BA ba, String _item_to_store, int _amount_list, int _list_size, boolean _zero_based) throws Exception {
        int _i = 0;
        int _position = 0;
        List _outgoing_list = null;
        List _working_list = null;
        List _whole_list = null;
        _outgoing_list = new List();
        _working_list = new List();
        _outgoing_list.Initialize();
        _whole_list = _data_list_restore(ba, _item_to_store);
        _working_list.Initialize();
        if (_whole_list.getSize() == 0) {
            // _working_list is still empty here, so the first refill holds the whole range.
            _whole_list = _replenish_list(ba, _list_size, _zero_based, _working_list);
        }
        // Re-initialized so the picks start empty whatever happened above.
        _working_list.Initialize();
        int step;
        int limit;
        step = 1;
        limit = _amount_list;
        _i = 1;
        while (_i <= limit) {
            // Rnd gives an index from 0 up to, but not including, the pool size.
            _position = Common.Rnd(0, _whole_list.getSize());
            _working_list.Add(_whole_list.Get(_position) + "");
            _whole_list.RemoveAt(_position);
            if (_whole_list.getSize() == 0) {
                // Excluding the picks made so far keeps this call's results free of repeats; those
                // numbers return only at a later refill.
                _whole_list = _replenish_list(ba, _list_size, _zero_based, _working_list);
            }
            _i = _i + step;
        }
        // Only the leftover pool is saved; the picks go to the caller and are not stored.
        _data_list_persist(ba, _whole_list, _item_to_store);
        return _working_list;
    }

    /**
     * Works like _get_uu_list, but the items in _exclude_list are kept out of this call's picks
     * while they stay in the stored pool for later calls.
     */
    public static List _get_uu_list_with_exclude(BA ba, String _item_to_store, int _amount_list, int _list_size, boolean _zero_based, List _exclude_list) throws Exception {
        int _i = 0;
        int _j = 0;
        int _position = 0;
        boolean _exclude_replace = false;
        List _outgoing_list = null;
        List _working_list = null;
        List _whole_list = null;
        List _inner_exclude = null;
        _outgoing_list = new List();
        _working_list = new List();
        _inner_exclude = new List();
        _outgoing_list.Initialize();
        _whole_list = _data_list_restore(ba, _item_to_store);
        _inner_exclude.Initialize();
        Common.Log("gen uu list with exclude; excluding " + BA.NumberToString(_exclude_list.getSize()));
        _exclude_replace = false;
        Common.Log("uu_list");
        Common.Log(BA.ObjectToString(_whole_list));
        int step_exclude;
        int limit_exclude;
        step_exclude = 1;
        limit_exclude = _exclude_list.getSize() - 1;
        _i = 0;
        while (_i <= limit_exclude) {
            // Exclude items are turned into text to match the stored strings. Only one copy is
            // taken out per item, and each item taken out is remembered in _inner_exclude so it
            // can be put back afterwards.
            if (_whole_list.IndexOf(_exclude_list.Get(_i) + "") > -1) {
                _inner_exclude.Add(_exclude_list.Get(_i));
                _whole_list.RemoveAt(_whole_list.IndexOf(_exclude_list.Get(_i) + ""));
                Common.Log("removing excluded item#" + BA.ObjectToString(_exclude_list.Get(_i)));
            }
            _i = _i + step_exclude;
        }
        if (_whole_list.getSize() == 0) {
            // The refill skips the exclude list, and the flag makes the end of the method append
            // the whole exclude list back.
            _whole_list = _replenish_list(ba, _list_size, _zero_based, _exclude_list);
            _exclude_replace = true;
        }
        _working_list.Initialize();
        int step_pick;
        int limit_pick;
        step_pick = 1;
        limit_pick = _amount_list;
        _i = 1;
        while (_i <= limit_pick) {
            _position = Common.Rnd(0, _whole_list.getSize());
            _working_list.Add(_whole_list.Get(_position) + "");
            _whole_list.RemoveAt(_position);
            if (_whole_list.getSize() == 0) {
                List _temp_exclude = null;
                _temp_exclude = new List();
                _temp_exclude.Initialize();
                _temp_exclude.AddAll(_working_list);
                _temp_exclude.AddAll(_exclude_list);
                // This refill skips both the picks made so far in this call and the excluded
                // items.
                _whole_list = _replenish_list(ba, _list_size, _zero_based, _temp_exclude);
                _exclude_replace = true;
            }
            _i = _i + step_pick;
        }
        int step_return;
        int limit_return;
        // If the pool was not refilled, only the excluded items taken out of it are put back. After
        // a refill, the whole exclude list is appended.
        if (Common.Not(_exclude_replace)) {
            step_return = 1;
            limit_return = _inner_exclude.getSize() - 1;
            _i = 0;
            while (_i <= limit_return) {
                _whole_list.Add(_inner_exclude.Get(_i));
                _i = _i + step_return;
            }
        } else {
            step_return = 1;
            limit_return = _exclude_list.getSize() - 1;
            _i = 0;
            while (_i <= limit_return) {
                _whole_list.Add(_exclude_list.Get(_i));
                _i = _i + step_return;
            }
        }
        // Saves the pool with the excluded items back in, so later calls can still draw them.
        _data_list_persist(ba, _whole_list, _item_to_store);
        return _working_list;
    }

    /**
     * There are no globals to set up; it only returns an empty string.
     */
    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Zero-based gives 0..size-1 and otherwise 1..size. With size 4 that is 0,1,2,3 or 1,2,3,4. A
     * size of 0 or less gives an empty list. The values are text, as in a restored list.
     */
    public static List _replenish_list(BA ba, int _list_size, boolean _zero_based, List _exclude_list) throws Exception {
        List _outgoing_list = null;
        int _i = 0;
        Common.Log("replenish list");
        _outgoing_list = new List();
        _outgoing_list.Initialize();
        if (_zero_based == true) {
            int step;
            int limit;
            step = 1;
            limit = _list_size - 1;
            _i = 0;
            while (_i <= limit) {
                // Each number is matched against the exclude list in its text form, such as "3".
                if (_exclude_list.IndexOf(_i + "") == -1) {
                    _outgoing_list.Add(_i + "");
                }
                _i = _i + step;
            }
        } else {
            int step;
            int limit;
            step = 1;
            limit = _list_size;
            _i = 1;
            while (_i <= limit) {
                if (_exclude_list.IndexOf(_i + "") == -1) {
                    _outgoing_list.Add(_i + "");
                }
                _i = _i + step;
            }
        }
        return _outgoing_list;
    }

    /**
     * Moves items one at a time from a random position of _the_list into a new list until
     * _the_list is empty. The caller's list is therefore left empty, and the result holds the same
     * items in random order. An empty input gives an empty result.
     */
    public static List _shuffle_list(BA ba, List _the_list) throws Exception {
        int _position = 0;
        List _outgoing_list = null;
        _outgoing_list = new List();
        Common.Log("shuffling list size " + BA.NumberToString(_the_list.getSize()));
        _outgoing_list.Initialize();
        while (_the_list.getSize() > 0) {
            _position = Common.Rnd(0, _the_list.getSize());
            Common.Log("item " + BA.NumberToString(_position));
            _outgoing_list.Add(_the_list.Get(_position));
            _the_list.RemoveAt(_position);
        }
        return _outgoing_list;
    }
}
