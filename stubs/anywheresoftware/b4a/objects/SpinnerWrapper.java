// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** A drop-down list of strings. A selection by the user raises
 * {@code <event>_itemclick(position, value)}; the first selection and SelectedIndex do not. */
public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {

    /** The native spinner; its items are in an ArrayAdapter of strings. */
    public static class B4ASpinner extends Spinner {
        final ArrayAdapter<String> adapter;
        /** The selection the program knows of (MIN_VALUE until the first one is shown); the listener
         * reports only other ones. */
        int known = Integer.MIN_VALUE;

        public B4ASpinner(Context context) {
            super(context);
            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            setAdapter(adapter);
        }
    }

    public void Initialize(BA ba, String eventName) {
        setObject(new B4ASpinner(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    /** Item events only: an AdapterView takes no click listener. */
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        if (eventName.length() == 0 || !ba.subExists(eventName + "_itemclick"))
            return;
        final B4ASpinner spinner = getObject();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                boolean report = spinner.known != Integer.MIN_VALUE && position != spinner.known;
                spinner.known = position;
                if (report)
                    ba.raiseEvent(spinner, eventName + "_itemclick", position, spinner.adapter.getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Add(String item) {
        getObject().adapter.add(item);
    }

    public void AddAll(List items) {
        for (int i = 0; i < items.getSize(); i++)
            getObject().adapter.add(String.valueOf(items.Get(i)));
    }

    public int IndexOf(String value) {
        return getObject().adapter.getPosition(value);
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    /** Selects the item without an event; -1 (no such item) leaves the selection as it is. */
    public void setSelectedIndex(int index) {
        if (index < 0)
            return;
        getObject().known = index;
        getObject().setSelection(index);
    }
}
