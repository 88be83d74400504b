// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Raises {@code <event>_tick} every interval while enabled. */
public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        public void run() {
            if (!enabled)
                return;
            BA.handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, eventName + "_tick");
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.interval = interval;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        if (value == enabled)
            return;
        enabled = value;
        BA.handler.removeCallbacks(tick);
        if (value)
            BA.handler.postDelayed(tick, interval);
    }
}
