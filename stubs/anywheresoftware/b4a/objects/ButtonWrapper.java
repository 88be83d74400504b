// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** A button: an android Button. Text sizes are in sp. */
public class ButtonWrapper extends ViewWrapper<Button> implements LayoutBuilder.DesignerTextSizeMethod {

    public void Initialize(BA ba, String eventName) {
        setObject(new Button(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }
}
