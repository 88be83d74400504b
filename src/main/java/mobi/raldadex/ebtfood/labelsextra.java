/*
 * Fits text into Android labels and buttons by choosing a text size, in one of two ways. The
 * measured way keeps setting a candidate size and asks _checksize or _checksizebutton whether the
 * wrapped text height exceeds the view height. It raises an upper bound until the text overflows,
 * then bisects. The estimate way divides the view width by the character count of the longest
 * line. The withmax variants run one of these and then cap the size, and the panel routines apply
 * them to every TextView in a panel; the sizing routines change the passed view in place and
 * return an empty string.
 */
package mobi.raldadex.ebtfood;

import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

/**
 * Auto-size label methods for Android.
 */
public class labelsextra {
    private static labelsextra mostCurrent = new labelsextra();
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
    public unusedstimuli _unusedstimuli = null;
    public gamefiles _gamefiles = null;
    public rumination _rumination = null;

    /**
     * The class is used only through static calls, so asking it for an instance object always
     * throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Auto-resizes a label (binary search algorithm).
     */
    public static String _autosizetext(BA _ba, LabelWrapper _lbl,
            String _text) throws Exception {
        float _low = 0f;
        float _high = 0f;
        String _mid = "";
        boolean _allowmultiline = false;
        // The text is set first because _checksize measures whatever text the label holds; a
        // newline in it selects the multi-line branch, where a measuring error counts as too
        // large.
        _lbl.setText(BA.ObjectToCharSequence(_text));
        _allowmultiline = _lbl.getText().contains("\n");
        // The search starts at sizes 1 and 2, and the loop raises the bound by 100 until a size
        // overflows: if 2 fits and 102 does not, low becomes 2 and high 102.
        _low = (float) (1);
        _high = (float) (2);
        do {
            if ((Common.Not(_checksize(_ba, _lbl, _high, _allowmultiline)))) {
                _low = _high;
                _high = (float) (_high + 100);
            } else {
                break;
            }
        } while (true);
        // Bisection keeps low as a size that fits and high as one that overflows; mid is held as
        // text and parsed back each time it is used.
        _mid = BA.NumberToString((_high + _low) / 2.0);
        // Stops once mid is within 1 of both bounds. Tracing 2 and 102: mid 52, and if it fits low
        // becomes 52 and mid 77, narrowing until the bounds are about 2 apart.
        while (!(((Double.parseDouble(_mid) - _low) <= 1) && ((_high - Double.parseDouble(_mid)) <= 1))) {
            if ((_checksize(_ba, _lbl, (float) (Double.parseDouble(_mid)), _allowmultiline))) {
                _high = (float) (Double.parseDouble(_mid));
            } else {
                _low = (float) (Double.parseDouble(_mid));
            }
            _mid = BA.NumberToString((_high + _low) / 2.0);
        }
        // Each probe left its own size on the label, so the chosen size must be set again here;
        // one below the midpoint leans toward the size known to fit.
        _lbl.setTextSize((float) (Double.parseDouble(_mid) - 1));
        _lbl.Invalidate();
        return "";
    }

    /**
     * Estimates a text size from the label width and the length of the text (or of its longest line).
     */
    public static String _autosizetext2(BA _ba, LabelWrapper _lbl,
            String _text) throws Exception {
        List _compare = null;
        int _i = 0;
        int _sz2 = 0;
        int _sz3 = 0;
        _lbl.setText(BA.ObjectToCharSequence(_text));
        // Multi-line text is sized by its longest line and its line count; one-line text is sized
        // by its length.
        if (_lbl.getText().contains("\n") == true) {
            _compare = new List();
            _compare.Initialize();
            // Lengths come from splitting the original argument on newlines, so each entry is one
            // line's character count.
            _compare.AddAll(
                    Common.ArrayToList(Common.Regex.Split("\n", _text)));
            List _lenghtlist = new List();
            _lenghtlist.Initialize();
            {
                final int step9 = 1;
                final int limit9 = (int) (_compare.getSize() - 1);
                _i = (int) (0);
                for (; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9);
                        _i = ((int) (0 + _i + step9))) {
                    _lenghtlist.Add(
                            (Object) (BA.ObjectToString(_compare.Get(_i)).length()));
                }
            }
            ;
            _lenghtlist.Sort(false);
            // The usable width is the label width minus 30 dip, divided by the length of the
            // longest line, which is index 0 after the descending sort. Example: width 600 px, 30
            // dip = 60 px at density 2, longest line 10 chars gives 54.
            _sz2 = (int) ((_lbl.getWidth() - Common.DipToCurrent(30))
                    / BA.ObjectToNumber(_lenghtlist.Get((int) (0))));
            // The size is applied only if all lines at that size fit the label height. For
            // example, 4 lines at 54 need 216 px, which is more than a 200 px label, so the label
            // keeps its existing text size.
            if (_lenghtlist.getSize()
                    * _sz2 > _lbl.getHeight()) {
                _sz3 = (int) (0.5 * (_lbl.getHeight() / (double) _lenghtlist.getSize()));
            } else {
                _lbl.setTextSize((float) (_sz2));
            }
        } else {
            // A single line spreads 60% of the width over its characters: width 500 and 12
            // characters give 25. If that is taller than the label, the size is left as it was.
            _sz2 = (int) ((_lbl.getWidth() - _lbl.getWidth() * 0.4) / _text.length());
            if (_sz2 > _lbl.getHeight()) {
                _sz3 = (int) (0.5 * _lbl.getHeight());
            } else {
                _lbl.setTextSize((float) (_sz2));
            }
        }
        return "";
    }

    /**
     * Same as _autosizetext2, but a single line uses the full label width.
     */
    public static String _autosizetext3(BA _ba, LabelWrapper _lbl,
            String _text) throws Exception {
        List _compare = null;
        int _i = 0;
        int _sz2 = 0;
        int _sz3 = 0;
        _lbl.setText(BA.ObjectToCharSequence(_text));
        if (_lbl.getText().contains("\n") == true) {
            _compare = new List();
            _compare.Initialize();
            _compare.AddAll(
                    Common.ArrayToList(Common.Regex.Split("\n", _text)));
            List _lenghtlist = new List();
            _lenghtlist.Initialize();
            {
                final int step9 = 1;
                final int limit9 = (int) (_compare.getSize() - 1);
                _i = (int) (0);
                for (; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9);
                        _i = ((int) (0 + _i + step9))) {
                    _lenghtlist.Add(
                            (Object) (BA.ObjectToString(_compare.Get(_i)).length()));
                }
            }
            ;
            _lenghtlist.Sort(false);
            _sz2 = (int) ((_lbl.getWidth() - Common.DipToCurrent(30))
                    / BA.ObjectToNumber(_lenghtlist.Get((int) (0))));
            if (_lenghtlist.getSize()
                    * _sz2 > _lbl.getHeight()) {
                _sz3 = (int) (0.5 * (_lbl.getHeight() / (double) _lenghtlist.getSize()));
            } else {
                _lbl.setTextSize((float) (_sz2));
            }
        } else {
            // Width 300 over a 12-character line gives 25, which is applied only if it is not
            // taller than the label.
            _sz2 = (int) ((double) _lbl.getWidth() / _text.length());
            if (_sz2 > _lbl.getHeight()) {
                _sz3 = (int) (0.5 * _lbl.getHeight());
            } else {
                _lbl.setTextSize((float) (_sz2));
            }
        }
        return "";
    }

    /**
     * Auto-resizes a button (binary search algorithm).
     */
    public static String _autosizetextbutton(BA _ba, ButtonWrapper _btn,
            String _text) throws Exception {
        float _low = 0f;
        float _high = 0f;
        String _mid = "";
        boolean _allowmultiline = false;
        _btn.setText(BA.ObjectToCharSequence(_text));
        _allowmultiline = _btn.getText().contains("\n");
        _low = (float) (1);
        // Same search as the label version with coarser steps: the bound grows by 30 (2, 32, 62,
        // and so on), and bisection stops within 2 of each bound.
        _high = (float) (2);
        do {
            if ((Common.Not(_checksizebutton(_ba, _btn, _high, _allowmultiline)))) {
                _low = _high;
                _high = (float) (_high + 30);
            } else {
                break;
            }
        } while (true);
        _mid = BA.NumberToString((_high + _low) / 2.0);
        while (!(((Double.parseDouble(_mid) - _low) <= 2) && ((_high - Double.parseDouble(_mid)) <= 2))) {
            if ((_checksizebutton(_ba, _btn, (float) (Double.parseDouble(_mid)), _allowmultiline))) {
                _high = (float) (Double.parseDouble(_mid));
            } else {
                _low = (float) (Double.parseDouble(_mid));
            }
            _mid = BA.NumberToString((_high + _low) / 2.0);
        }
        // Two below the midpoint, matching the wider stopping tolerance.
        _btn.setTextSize((float) (Double.parseDouble(_mid) - 2));
        _btn.Invalidate();
        return "";
    }

    /**
     * Runs the measured button search, then caps it: a result of 40 with a maximum of 28 becomes
     * 28, while 20 stays 20.
     */
    public static String _autosizetextbuttonwithmax(BA _ba,
            ButtonWrapper _btn, String _text, int _maxsize) throws Exception {
        _autosizetextbutton(_ba, _btn, _text);
        if (_btn.getTextSize() > _maxsize) {
            _btn.setTextSize((float) (_maxsize));
        }
        return "";
    }

    /**
     * Auto-resizes a label (binary search algorithm) and enforces a maximum size.
     */
    public static String _autosizetextwithmax(BA _ba, LabelWrapper _lbl,
            String _text, int _maxsize) throws Exception {
        // The cap is applied after the search, so the label briefly holds the uncapped size before
        // it is lowered.
        _autosizetext(_ba, _lbl, _text);
        if (_lbl.getTextSize() > _maxsize) {
            _lbl.setTextSize((float) (_maxsize));
        }
        return "";
    }

    public static String _autosizetextwithmax2(BA _ba, LabelWrapper _lbl,
            String _text, int _maxsize) throws Exception {
        // Uses the width/length estimate, then caps it; when the estimate leaves the size
        // untouched, the cap still applies to the label's earlier size.
        _autosizetext3(_ba, _lbl, _text);
        if (_lbl.getTextSize() > _maxsize) {
            _lbl.setTextSize((float) (_maxsize));
        }
        return "";
    }

    /**
     * Returns if the text is too large to fit the label.
     */
    public static boolean _checksize(BA _ba, LabelWrapper _lbl, float _size,
            boolean _allowmultiline) throws Exception {
        anywheresoftware.b4a.objects.StringUtils _su = null;
        // The probe size stays on the label after this returns, so callers must set the final size
        // themselves.
        _lbl.setTextSize(_size);
        _su = new anywheresoftware.b4a.objects.StringUtils();
        // Both branches measure wrapped height the same way. Only the multi-line branch catches
        // errors, records them on the process BA and reports too large, which ends the growth loop
        // or lowers the upper bound.
        if (_allowmultiline) {
            try {
                return ((_su.MeasureMultilineTextHeight(_lbl.getObject(), BA.ObjectToCharSequence(_lbl.getText()))) > _lbl.getHeight());
            } catch (Exception e) {
                (_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);return true;}
        } else {
            return ((_su.MeasureMultilineTextHeight(_lbl.getObject(), BA.ObjectToCharSequence(_lbl.getText()))) > _lbl.getHeight());
        }
    }

    /**
     * Returns if the text is too large to fit the button.
     */
    public static boolean _checksizebutton(BA _ba, ButtonWrapper _btn,
            float _size, boolean _allowmultiline) throws Exception {
        anywheresoftware.b4a.objects.StringUtils _su = null;
        _btn.setTextSize(_size);
        _su = new anywheresoftware.b4a.objects.StringUtils();
        if (_allowmultiline) {
            // Unlike _checksize, there is no error handling here, so a measuring exception
            // propagates to the caller.
            return ((_su.MeasureMultilineTextHeight(_btn.getObject(), BA.ObjectToCharSequence(_btn.getText()))) > _btn.getHeight());
        } else {
            return ((_su.MeasureMultilineTextHeight(_btn.getObject(), BA.ObjectToCharSequence(_btn.getText()))) > _btn.getHeight());
        }
    }

    /**
     * Walks every descendant of the panel; buttons and edit texts are TextView subclasses, so they
     * are resized too.
     */
    public static String _fitalltext(BA _ba, PanelWrapper _panel) throws Exception {
        ConcreteViewWrapper _tmp = null;
        LabelWrapper _tmp2 = null;
        _tmp = new ConcreteViewWrapper();
        _tmp2 = new LabelWrapper();
        BA.IterableList group1 = _panel.GetAllViewsRecursive();
        final int groupLen1 = group1.getSize();
        for (int index1 = 0; index1 < groupLen1; index1++) {
            _tmp.setObject((android.view.View) (group1.Get(index1)));
            // The try covers one view at a time. A failure, such as a null tag making equals
            // throw, is recorded on the process BA, and the walk moves on to the next view.
            try {
                if (_tmp.getObjectOrNull() instanceof TextView) {
                    // Passing the current size, truncated to int, as the maximum means a view can
                    // only shrink or keep its size.
                    _tmp2.setObject((TextView) (_tmp.getObject()));
                    // Views tagged 2 are sized by the simple width/length estimate
                    if (_tmp2.getTag().equals(2)) {
                        _autosizetextwithmax2(_ba, _tmp2, _tmp2.getText(),
                                (int) (_tmp2.getTextSize()));
                    } else {
                        _autosizetextwithmax(_ba, _tmp2, _tmp2.getText(),
                                (int) (_tmp2.getTextSize()));
                    }
                }
            } catch (Exception e) {
                (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
            }
        }
        return "";
    }

    /**
     * Same walk as _fitalltext, but every TextView uses the width/length estimate whatever its
     * tag, so tags are never read.
     */
    public static String _fitalltextsingleline(BA _ba, PanelWrapper _panel) throws Exception {
        ConcreteViewWrapper _tmp = null;
        LabelWrapper _tmp2 = null;
        _tmp = new ConcreteViewWrapper();
        _tmp2 = new LabelWrapper();
        BA.IterableList group1 = _panel.GetAllViewsRecursive();
        final int groupLen1 = group1.getSize();
        for (int index1 = 0; index1 < groupLen1; index1++) {
            _tmp.setObject((android.view.View) (group1.Get(index1)));
            try {
                if (_tmp.getObjectOrNull() instanceof TextView) {
                    _tmp2.setObject((TextView) (_tmp.getObject()));
                    _autosizetextwithmax2(_ba, _tmp2, _tmp2.getText(),
                            (int) (_tmp2.getTextSize()));
                }
            } catch (Exception e) {
                (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
            }
        }
        return "";
    }

    /**
     * Holds no process-wide state, so there is nothing to initialize.
     */
    public static String _process_globals() throws Exception {
        return "";
    }
}
