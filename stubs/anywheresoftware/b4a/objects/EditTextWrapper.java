// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

/** An android EditText. */
public class EditTextWrapper extends ViewWrapper<EditText> {

    public void Initialize(BA ba, String eventName) {
        setObject(new EditText(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }
}
