// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.keywords.constants;

/** The android Gravity values. */
public class Gravity {
    public final int BOTTOM = android.view.Gravity.BOTTOM;
    public final int CENTER = android.view.Gravity.CENTER;
    public final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
    public final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
    public final int FILL = android.view.Gravity.FILL;
    public final int RIGHT = android.view.Gravity.RIGHT;
}
