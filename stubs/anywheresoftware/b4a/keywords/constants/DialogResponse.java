// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

/** Dialog results: the android DialogInterface button ids. */
public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
    public final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
