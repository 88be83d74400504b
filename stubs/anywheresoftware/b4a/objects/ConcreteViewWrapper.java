// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;

/** A wrapper for any view. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
