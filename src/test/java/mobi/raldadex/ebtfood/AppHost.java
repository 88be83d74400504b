package mobi.raldadex.ebtfood;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.Msgbox;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app on Robolectric as a device would: starts the activities and services that the app
 * asks for, keeps the activity stack, lets time pass, and answers modal dialogs from a queue. */
public class AppHost {
    /** Thrown from a modal dialog that nobody has an answer for: the app waits for the user. */
    public static class WaitingForUser extends Error {
        /**
         * As an Error it passes catch (Exception) blocks in the app and its runtime and reaches
         * the test.
         */
        public final Dialog dialog;

        WaitingForUser(Dialog dialog) {
            super("waiting for the user at: " + dialogText(dialog));
            this.dialog = dialog;
        }
    }

    /**
     * The last entry is the top activity; entries keep the order of starting.
     */
    public final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * One controller per service class; starting it again reuses it.
     */
    public final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /** Intents the app sent to other apps (store pages, e-mail): recorded, not started. */
    public final ArrayList<Intent> toOtherApps = new ArrayList<>();
    private final ArrayDeque<Integer> answers = new ArrayDeque<>();

    /**
     * Taken once, by the first AppHost in the JVM, so it holds whatever the statics were at that
     * moment.
     */
    private static Map<Field, Object> initialStatics;

    /** The app as a fresh process: every static of the app and its runtime back to its first value. */
    public AppHost() {
        try {
            if (initialStatics == null)
                initialStatics = snapshot();
            // Non-final statics get their first value back; final fields cannot be set, so final
            // collections are emptied instead and other finals keep their state.
            for (Map.Entry<Field, Object> e : initialStatics.entrySet())
                e.getKey().set(null, e.getValue());
            for (Field f : finalCollections)
                ((Collection<?>) f.get(null)).clear();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Each new host takes over dialog answering from the previous one.
        Msgbox.onIdle = this::answerDialog;
    }

    /**
     * Filled only by the first snapshot, as collect runs once.
     */
    private static final ArrayList<Field> finalCollections = new ArrayList<>();

    private static Map<Field, Object> snapshot() throws Exception {
        Map<Field, Object> values = new HashMap<>();
        // The class root is found from main.class, so the classes must lie in a directory; File
        // cannot list a jar.
        String mainClass = ClassLoader.getSystemResource("mobi/raldadex/ebtfood/main.class").getPath();
        String classes = mainClass.substring(0, mainClass.length() - "mobi/raldadex/ebtfood/main.class".length());
        // Roots that do not exist under the class root are skipped.
        for (String root : new String[] { "mobi", "anywheresoftware", "de", "flm", "uk", "com" }) {
            File dir = new File(classes + root);
            if (dir.exists())
                collect(dir, root, values);
        }
        return values;
    }

    private static void collect(File dir, String pkg, Map<Field, Object> values) throws Exception {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                collect(f, pkg + "." + f.getName(), values);
                continue;
            }
            if (!f.getName().endsWith(".class"))
                continue;
            // Loading with initialize true runs static initializers first, so the snapshot sees
            // initialized values.
            Class<?> c = Class.forName(pkg + "." + f.getName().replace(".class", ""), true, AppHost.class.getClassLoader());
            for (Field field : c.getDeclaredFields()) {
                int m = field.getModifiers();
                if (!Modifier.isStatic(m) || field.isSynthetic())
                    continue;
                field.setAccessible(true);
                if (!Modifier.isFinal(m))
                    values.put(field, field.get(null));
                else if (field.get(null) instanceof Collection)
                    finalCollections.add(field);
            }
        }
    }

    // ---- dialogs ----

    /** The next modal dialog is answered with this button (DialogInterface.BUTTON_*) or, for a
     * list, with the item of this index (0 or more). */
    public AppHost answer(int buttonOrItem) {
        answers.add(buttonOrItem);
        return this;
    }

    public Dialog openDialog() {
        ArrayList<Dialog> open = Msgbox.openDialogs();
        return open.isEmpty() ? null : open.get(open.size() - 1);
    }

    private void answerDialog() {
        Dialog d = openDialog();
        if (d == null || !d.isShowing())
            return;
        // A dialog with no queued answer fails the test with the dialog's text instead of waiting.
        if (answers.isEmpty())
            throw new WaitingForUser(d);
        int a = answers.poll();
        // BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL are -1, -2 and -3, so a value of 0
        // or more is a list position.
        if (a >= 0) {
            ListView list = ((AlertDialog) d).getListView();
            // getChildAt counts visible rows, so a matches the position only while the list shows
            // from its first row.
            list.performItemClick(list.getChildAt(a), a, list.getItemIdAtPosition(a));
        } else if (d instanceof AlertDialog)
            ((AlertDialog) d).getButton(a).performClick();
    }

    public static String dialogText(Dialog d) {
        StringBuilder sb = new StringBuilder();
        texts(d.getWindow().getDecorView(), sb);
        return sb.toString().trim();
    }

    // ---- activities ----

    public static AppHost launch() {
        return new AppHost().startMain();
    }

    /** A fresh launch taken through the first run as a new user: Skip on the sign-in screen, age
     * "21-30", No to the daily log prompt (and OK to its note), the splash, then I Agree. Ends on
     * main's home screen with its timers run. */
    public static AppHost toHome() {
        AppHost host = launch();
        // Answers are queued before the tap, since the tap's settle shows the dialogs and answers
        // them from the queue in order.
        host.answer(4).tap("Skip");
        // NEGATIVE goes to the daily log prompt and POSITIVE to its note, in the order they
        // appear.
        host.answer(DialogInterface.BUTTON_NEGATIVE).answer(DialogInterface.BUTTON_POSITIVE).advance(3500);
        return host.tap("I Agree").advance(1500);
    }

    /** Sends the launcher intent to main, as the home screen of a device does. */
    public AppHost startMain() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), main.class);
        // setup() runs create, start and resume, and makes the window visible.
        stack.add(Robolectric.buildActivity(main.class, launcher).setup());
        return settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> cls) {
        Activity a = top();
        if (!cls.isInstance(a))
            throw new AssertionError("on top: " + (a == null ? "nothing" : a.getClass().getSimpleName()));
        return (T) a;
    }

    /** Runs what is due and follows the activities and services that the app starts and finishes. */
    public AppHost settle() {
        // The bound makes an app that keeps starting things fail instead of hanging.
        for (int i = 0; i < 1000; i++) {
            // idle runs what is due without moving the clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (!step())
                return this;
        }
        throw new AssertionError("the app does not settle");
    }

    /** Lets the time pass in steps, as on a device. */
    public AppHost advance(long ms) {
        // Time moves in 100 ms steps, the last one shorter: advance(250) moves 100, 100, then 50,
        // settling after each.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
            settle();
        }
        return this;
    }

    /** Lets real time pass, up to maxMs, until done: for what another thread brings, such as an
     * HTTP answer. */
    public AppHost waitFor(BooleanSupplier done, long maxMs) throws InterruptedException {
        // Real sleeps of 10 ms with a settle between them, so maxMs 1000 allows about 100 checks.
        for (long t = 0; t < maxMs && !done.getAsBoolean(); t += 10) {
            Thread.sleep(10);
            settle();
        }
        if (!done.getAsBoolean())
            throw new AssertionError("no answer in " + maxMs + " ms");
        return this;
    }

    private boolean step() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // the shadow gives the newest first; a device starts them in the order asked
        ArrayList<Intent> started = new ArrayList<>();
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity())
            started.add(0, i);
        for (Intent next : started) {
            // No component means an implicit intent for another app.
            if (next.getComponent() == null)
                toOtherApps.add(next);
            else
                start(next);
        }
        // One kind of change per step: started activities first, then one service start, one stop,
        // or one finished activity; settle repeats until none is left.
        if (!started.isEmpty())
            return true;
        Intent service = app.getNextStartedService();
        if (service != null) {
            startService(service);
            return true;
        }
        Intent stopped = app.getNextStoppedService();
        if (stopped != null) {
            // A stop intent without a component finds no controller, but the step still counts as
            // a change.
            ServiceController<? extends Service> sc = services.remove(stopped.getComponent() == null ? null
                    : classOf(stopped.getComponent().getClassName()));
            if (sc != null)
                sc.destroy();
            return true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                // Only the top activity is resumed, so only it needs pausing; those below were
                // stopped by start.
                if (wasTop)
                    c.pause();
                c.stop().destroy();
                stack.remove(i);
                if (wasTop && !stack.isEmpty())
                    stack.get(stack.size() - 1).restart().resume().visible();
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        Class<? extends Activity> cls = (Class<? extends Activity>) classOf(intent.getComponent().getClassName());
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // As on a device, the lower activity pauses before the new one is created and stops after
        // it is shown.
        if (below != null)
            below.pause();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (below != null)
            below.stop();
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        Class<? extends Service> cls = (Class<? extends Service>) classOf(intent.getComponent().getClassName());
        ServiceController<? extends Service> sc = services.get(cls);
        if (sc == null) {
            sc = Robolectric.buildService(cls, intent).create();
            services.put(cls, sc);
        }
        // Every start is delivered with flags 0 and start id 1.
        sc.withIntent(intent).startCommand(0, 1);
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    // ---- what the screen shows ----

    /** The texts of the visible views of the top activity, one a line. */
    public String screenText() {
        return screenText(top());
    }

    public static String screenText(Activity a) {
        StringBuilder sb = new StringBuilder();
        texts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // Invisible or gone views are skipped with all their children.
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The first visible view with this text, to tap it. */
    public View viewWithText(String text) {
        return viewWithText(text, false);
    }

    /** The label of a game's row on the games shelf: its title, then its scores. */
    public TextView shelfRow(String title) {
        // The newline keeps a title from matching a longer one: "Verbal\n" does not match a row
        // that starts "Verbal Attention\n".
        return (TextView) viewWithText(title + "\n", true);
    }

    private View viewWithText(String text, boolean start) {
        // Depth first; the first match in child order wins.
        View v = find(top().getWindow().getDecorView(), text, start);
        if (v == null)
            throw new AssertionError("no view " + (start ? "starts with" : "shows") + " \"" + text + "\" on "
                    + top().getClass().getSimpleName() + ":\n" + screenText());
        return v;
    }

    private static View find(View v, String text, boolean start) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView) {
            String shown = ((TextView) v).getText().toString();
            if (start ? shown.startsWith(text) : shown.equals(text))
                return v;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, start);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Taps the view and lets the app run what follows. */
    public AppHost tap(View v) {
        v.performClick();
        // What the click posts, and any screens it starts, run in settle.
        return settle();
    }

    public AppHost tap(String text) {
        return tap(viewWithText(text));
    }
}
