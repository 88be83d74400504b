// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a;

public class B4AMenuItem {
    public CharSequence title;
    public android.graphics.drawable.Drawable drawable;
    public String eventName;
    public boolean addToBar;
}
