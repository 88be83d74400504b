// Stand-in for the B4A Phone library, written from this project's callers.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

/** Raises {@code <prefix>_userpresent} (with an IntentWrapper) when the user unlocks the device. */
public class PhoneEvents {
    public void Initialize(final BA ba, String eventPrefix) {
        final String event = eventPrefix.toLowerCase(Locale.US) + "_userpresent";
        BA.applicationContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                IntentWrapper iw = new IntentWrapper();
                iw.setObject(intent);
                // Only user-present is heard here; the library's PhoneEvents handles other
                // broadcasts too.
                ba.raiseEvent(PhoneEvents.this, event, iw);
            }
        }, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }
}
