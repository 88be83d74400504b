// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/** The context of one module: the process, an activity, a service or a class instance. Events are
 * raised by calling the module's {@code _<event>} methods. */
public class BA {
    public static final Locale cul = Locale.US;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public final Context context;
    public final BA processBA;
    public final String className;
    /** The instance whose subs are called; null for the static subs of activities and services. */
    public final Object eventsTarget;
    public Activity activity;
    public Service service;
    public BALayout vg;
    public HashMap<String, Method> htSubs;
    public SharedProcessBA sharedProcessBA;
    private boolean paused;
    private Exception lastException;
    /** CallSubDelayed calls that wait for this activity module to resume. */
    private final ArrayList<Runnable> pendingCalls = new ArrayList<Runnable>();
    private static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface IterableList {
        Object Get(int index);
        int getSize();
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A process BA (layout and processBA null) or the BA of an activity. */
    public BA(Context context, BALayout layout, BA processBA, String pkg, String cls) {
        this.context = context;
        this.processBA = processBA;
        this.className = cls;
        this.eventsTarget = null;
        this.vg = layout;
        if (applicationContext == null)
            applicationContext = context.getApplicationContext();
        if (context instanceof Activity) {
            activity = (Activity) context;
            activities.add(new WeakReference<Activity>(activity));
        }
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    /** The BA of a class instance, created from the BA of its parent module. */
    public BA(BA parentBA, Object instance, HashMap<String, Method> htSubs, String cls) {
        this.context = parentBA.context;
        this.processBA = parentBA.processBA == null ? parentBA : parentBA.processBA;
        this.className = cls;
        this.eventsTarget = instance;
        this.htSubs = htSubs;
        this.activity = parentBA.activity;
        this.vg = parentBA.vg;
        this.sharedProcessBA = parentBA.sharedProcessBA;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public boolean isActivityPaused() {
        return (processBA == null ? this : processBA).paused;
    }

    /** Unpausing runs the calls that waited for the resume, before the resume event itself. */
    public void setActivityPaused(boolean value) {
        paused = value;
        if (!value)
            runPendingCalls();
    }

    public void raiseEvent(Object sender, String event, Object... params) {
        raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub {@code _<event>} with the params and returns its result. Events of a paused
     * activity are dropped unless allowDuringPause is set. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrors,
            Object... params) {
        String name = event.toLowerCase(cul);
        Method m = htSubs == null ? null : htSubs.get(name);
        if (m == null)
            return null;
        if (!allowDuringPause && isActivityPaused()) {
            LogInfo("ignoring event (activity is paused): " + name);
            return null;
        }
        senderHolder.set(sender);
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget,
                    params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            if (cause instanceof Error)
                throw (Error) cause;
            throw new RuntimeException("Error in sub " + name, cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The activities created in this process that are not finishing. */
    public static ArrayList<Activity> runningActivities() {
        ArrayList<Activity> list = new ArrayList<Activity>();
        for (WeakReference<Activity> ref : activities) {
            Activity a = ref.get();
            if (a != null && !a.isFinishing())
                list.add(a);
        }
        return list;
    }

    /** Queues a call until this activity module resumes. */
    public void addPendingCall(Runnable call) {
        pendingCalls.add(call);
    }

    void runPendingCalls() {
        BA owner = processBA == null ? this : processBA;
        ArrayList<Runnable> calls = new ArrayList<Runnable>(owner.pendingCalls);
        owner.pendingCalls.clear();
        for (Runnable r : calls)
            r.run();
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrors, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrors, params);
            }
        });
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        // This stub never runs a hook and always answers false; the B4A library looks the hook up
        // among the module's subs and runs it when present.
        return false;
    }

    /**
     * Empty in this stub, so no activity result reaches a waiting callback; the B4A library passes
     * the result on to the object that started the activity.
     */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    public void setLastException(Exception e) {
        lastException = e;
        if (processBA != null)
            processBA.lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    /** The BA of the activity that is current for this module's process, or this BA. */
    public BA getActivityBA() {
        BA a = sharedProcessBA == null || sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? this : a;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        android.util.Log.i("B4A", text);
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static <T> T getEnumFromString(Class<T> cls, String name) {
        return (T) Enum.valueOf((Class) cls, name);
    }

    public static String NumberToString(double value) {
        if (value == Math.floor(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        if (Double.isNaN(value) || Double.isInfinite(value))
            return String.valueOf(value);
        return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(float value) {
        return NumberToString(Double.parseDouble(Float.toString(value)));
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Boolean)
            return (Boolean) o ? 1 : 0;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        return (long) Double.parseDouble(String.valueOf(o).trim());
    }

    /** The index of the first value equal to test, or -1. Numbers compare by value. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (String.valueOf(test).equals(String.valueOf(v)))
                return i;
        }
        return -1;
    }

    /** The fields of a Type struct, as "[name=value, ...]". */
    public static String TypeToString(Object o, boolean unused) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                f.setAccessible(true);
                if (sb.length() > 1)
                    sb.append(", ");
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }
}
