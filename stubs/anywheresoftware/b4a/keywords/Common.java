// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.MessageQueue;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceHolder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Random;

/** The B4A keywords. */
public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n", QUOTE = "\"";
    public static float Density = 1;
    public static final Bit Bit = new Bit();
    public static final Colors Colors = new Colors();
    public static final DateTime DateTime = new DateTime();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final File File = new File();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final Regex Regex = new Regex();
    public static final TypefaceHolder Typeface = new TypefaceHolder();
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    public static void Log(String text) {
        android.util.Log.i("B4A", text);
    }

    /**
     * The color argument is ignored in this stub, so the text is logged as plain Log output,
     * whereas B4A's LogColor shows the line in the given color in the IDE log.
     */
    public static void LogColor(String text, int color) {
        Log(text);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static long Round(double value) {
        return Math.round(value);
    }

    public static double Round2(double value, int digits) {
        double m = Math.pow(10, digits);
        return Math.round(value * m) / m;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    private static int[] size(BA ba) {
        if (ba.vg != null && ba.vg.getWidth() > 0)
            return new int[] { ba.vg.getWidth(), ba.vg.getHeight() };
        android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        return new int[] { dm.widthPixels, dm.heightPixels };
    }

    /** Percent of the activity's width, in px. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (size(ba)[0] * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (size(ba)[1] * percent / 100);
    }

    /**
     * In this stub the device is never read and the ba argument is ignored: a new LayoutValues is
     * returned as constructed, whereas B4A fills it with the current screen's size and scale.
     */
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return new LayoutValues();
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static Exception LastException(BA ba) {
        Exception e = ba.getLastException();
        return e != null || ba.processBA == null ? e : ba.processBA.getLastException();
    }

    /**
     * The format argument is ignored in this stub, so the value is only converted through
     * BA.ObjectToString, whereas B4A applies the smart string format (such as a number format) to
     * the value.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    public static List ArrayToList(Object array) {
        List list = new List();
        list.Initialize();
        for (int i = 0; i < Array.getLength(array); i++)
            list.Add(Array.get(array, i));
        return list;
    }

    public static Map createMap(Object[] keysAndValues) {
        Map map = new Map();
        map.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.Put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.Initialize(dir, fileName);
        return bw;
    }

    /** Loads a bitmap, sampled down to about the given size. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight)
            throws java.io.IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        InputStream in = File.OpenInput(dir, fileName).getObject();
        BitmapFactory.decodeStream(in, null, o);
        in.close();
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (o.outWidth / (o.inSampleSize * 2) >= maxWidth && o.outHeight / (o.inSampleSize * 2) >= maxHeight)
            o.inSampleSize *= 2;
        in = File.OpenInput(dir, fileName).getObject();
        Bitmap bmp = BitmapFactory.decodeStream(in, null, o);
        in.close();
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.setObject(bmp);
        return bw;
    }

    // ---- modules and subs ----

    /** The module's class for a Class, a module name or a class instance. */
    private static Class<?> moduleClass(BA ba, Object component) throws ClassNotFoundException {
        if (component instanceof Class)
            return (Class<?>) component;
        if (component instanceof String) {
            String pkg = BA.applicationContext.getPackageName();
            return Class.forName(pkg + "." + ((String) component).toLowerCase(BA.cul));
        }
        return component.getClass();
    }

    /** The BA that raises subs of the component, or null when it is an activity that is not running. */
    private static BA targetBA(BA ba, Object component) throws Exception {
        if (component instanceof B4AClass.ImplB4AClass)
            return ((B4AClass.ImplB4AClass) component).ba;
        Class<?> cls = moduleClass(ba, component);
        if (Activity.class.isAssignableFrom(cls) && cls.getField("mostCurrent").get(null) == null)
            return null;
        return (BA) cls.getField("processBA").get(null);
    }

    private static Object callSub(BA ba, Object component, String sub, Object... args) throws Exception {
        if (component instanceof BA.SubDelegator) {
            Object r = ((BA.SubDelegator) component).callSub(sub, null, args);
            if (r != BA.SubDelegator.SubNotFound)
                return r;
        }
        BA target = targetBA(ba, component);
        if (target == null)
            return "";
        Object r = target.raiseEvent2(null, true, sub, true, args);
        return r == null ? "" : r;
    }

    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        return callSub(ba, component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
        return callSub(ba, component, sub, arg);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) throws Exception {
        return callSub(ba, component, sub, arg1, arg2);
    }

    /** Calls the sub from the message queue; an activity that is paused runs it when it resumes. */
    public static void CallSubDelayed(final BA ba, final Object component, final String sub) throws Exception {
        Runnable call = new Runnable() {
            public void run() {
                try {
                    callSub(ba, component, sub);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        Class<?> cls = component instanceof B4AClass.ImplB4AClass ? null : moduleClass(ba, component);
        if (cls != null && Activity.class.isAssignableFrom(cls) && cls.getField("mostCurrent").get(null) == null) {
            BA target = (BA) cls.getField("processBA").get(null);
            if (target != null) {
                target.addPendingCall(call);
                return;
            }
        }
        BA.handler.post(call);
    }

    public static boolean SubExists(BA ba, Object component, String sub) throws Exception {
        BA target = targetBA(ba, component);
        return target != null && target.subExists(sub);
    }

    // ---- activities and services ----

    private static Intent intentFor(BA ba, Object target) throws ClassNotFoundException {
        if (target instanceof Intent)
            return (Intent) target;
        return new Intent(ba.context, moduleClass(ba, target));
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent i = intentFor(ba, activity);
        Context ctx = ba.getActivityBA().activity;
        if (ctx == null) {
            ctx = BA.applicationContext;
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(i);
    }

    public static void StartService(BA ba, Object service) throws ClassNotFoundException {
        BA.applicationContext.startService(intentFor(ba, service));
    }

    public static void StopService(BA ba, Object service) throws ClassNotFoundException {
        BA.applicationContext.stopService(intentFor(ba, service));
    }

    /** The alarm intent that starts the service through its receiver. */
    private static PendingIntent alarmIntent(Object service) throws ClassNotFoundException {
        Class<?> cls = (Class<?>) service;
        Intent i = new Intent(BA.applicationContext, Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR"));
        return PendingIntent.getBroadcast(BA.applicationContext, 1, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
        AlarmManager am = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
        am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, alarmIntent(service));
    }

    public static void CancelScheduledService(BA ba, Object service) throws ClassNotFoundException {
        AlarmManager am = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
        am.cancel(alarmIntent(service));
    }

    /** Finishes the activities and ends the process. */
    public static void ExitApplication() {
        for (Activity a : BA.runningActivities())
            a.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Runs the messages that are due now. */
    public static void DoEvents() {
        final MessageQueue queue = Looper.myQueue();
        Msgbox.runMessagesUntil(new java.util.function.BooleanSupplier() {
            public boolean getAsBoolean() {
                return queue.isIdle();
            }
        });
    }

    // ---- dialogs ----

    private static Context dialogContext(BA ba) {
        BA a = ba.getActivityBA();
        return a.activity != null ? a.activity : ba.context;
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** A modal message box; returns DialogResponse.POSITIVE, CANCEL or NEGATIVE. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        final int[] result = { DialogResponse.CANCEL };
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                result[0] = which;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(dialogContext(ba)).setTitle(title).setMessage(message);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
        Msgbox.showAndWait(b.create());
        return result[0];
    }

    /** A modal list; returns the chosen index, or DialogResponse.CANCEL. */
    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        final int[] result = { DialogResponse.CANCEL };
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToString(items.Get(i));
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                result[0] = which;
                d.dismiss();
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(dialogContext(ba)).setTitle(title);
        if (checkedItem < 0)
            b.setItems(texts, click);
        else
            b.setSingleChoiceItems(texts, checkedItem, click);
        Msgbox.showAndWait(b.create());
        return result[0];
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(dialogContext(ba), "", text, true, false);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }
}
