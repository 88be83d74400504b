// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;

/** Check boxes and toggle buttons. They raise {@code <event>_checkedchange(checked)} when the state
 * changes. */
public class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper<T> {

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (eventName.length() > 0 && ba.subExists(eventName + "_checkedchange")) {
            getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    ba.raiseEvent(button, eventName + "_checkedchange", checked);
                }
            });
        }
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        public void Initialize(BA ba, String eventName) {
            setObject(new CheckBox(ba.context));
            innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
        }

        public void setText(CharSequence text) {
            getObject().setText(text);
        }

        public void setTextColor(int color) {
            getObject().setTextColor(color);
        }
    }

    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
        public void Initialize(BA ba, String eventName) {
            setObject(new ToggleButton(ba.context));
            innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
        }
    }
}
