// Stand-in for the BetterDialogs library, written from this project's callers.
package flm.b4a.betterdialogs;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class BetterDialogs {

    /** A modal three-button box; returns DialogResponse.POSITIVE, CANCEL or NEGATIVE. */
    public static int MsgBox(String title, String message, String positive, String cancel, String negative,
            Object icon, BA ba) {
        return Common.Msgbox2(message, title, positive, cancel, negative, icon instanceof Bitmap ? (Bitmap) icon : null, ba);
    }
}
