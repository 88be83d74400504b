// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

/** Colours as ARGB ints. */
public class Colors {
    public final int Black = Color.BLACK;
    public final int Cyan = Color.CYAN;
    public final int DarkGray = Color.DKGRAY;
    public static final int Gray = Color.GRAY;
    public final int Green = Color.GREEN;
    public final int LightGray = Color.LTGRAY;
    public final int Red = Color.RED;
    public static final int Transparent = Color.TRANSPARENT;
    public static final int White = Color.WHITE;
    public final int Yellow = Color.YELLOW;

    public int ARGB(int alpha, int red, int green, int blue) {
        return Color.argb(alpha, red, green, blue);
    }

    public static int RGB(int red, int green, int blue) {
        return Color.rgb(red, green, blue);
    }
}
