// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceHolder {
    public final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
    public final Typeface SANS_SERIF = Typeface.SANS_SERIF;
}
