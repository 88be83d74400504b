// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

/** A button: an android Button, with the text members of a label. */
public class ButtonWrapper extends LabelWrapper {

    public void Initialize(BA ba, String eventName) {
        setObject(new Button(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }
}
