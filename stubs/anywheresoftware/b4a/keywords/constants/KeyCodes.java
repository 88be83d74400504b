// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

/** The android KeyEvent key codes. */
public class KeyCodes {
    public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
    public final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
    public static final int KEYCODE_VOLUME_DOWN = KeyEvent.KEYCODE_VOLUME_DOWN;
    public static final int KEYCODE_VOLUME_UP = KeyEvent.KEYCODE_VOLUME_UP;
}
