/*
 * Drives the Schedule tab of main through the host and checks what it leaves outside the screen:
 * the settings file written by statemanager, read by saved; the alarms in Robolectric's alarm
 * manager whose intent targets occasionalreminders' receiver; and the notification that service
 * posts. Times are chosen through pick, which sets the TimePicker inside the dialog a time button
 * opens. The expected trigger times come from minute(), which drops seconds and milliseconds. Each
 * test gets its own RecordServer, started before it and stopped after it.
 */
package mobi.raldadex.ebtfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

import servers.RecordServer;

/** The Schedule tab: reminder times and switches, the alarm and the reminder notification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScheduleTest {
    /**
     * Used as milliseconds, because it is added to times compared with getTriggerAtMs.
     */
    private static final long DAY = Common.DateTime.TicksPerDay;
    private RecordServer server;

    @Before
    public void startServer() throws Exception {
        server = RecordServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void settingATimeSchedulesTheAlarmAtItsNextOccurrence() throws Exception {
        AppHost host = AppHost.toHome().tap("SCHEDULE");
        main m = host.top(main.class);
        // Enables reminder time 1 first, and saved shows the switch stored as the string "true".
        host.tap(m._chktime1.getObject());
        assertEquals("true", saved("remindert1enabled"));

        // For example, at 14:30:45 this is 16:30:00 today; near midnight it falls tomorrow, which
        // is still its next occurrence.
        Calendar ahead = minute(System.currentTimeMillis() + 2 * Common.DateTime.TicksPerHour);
        Dialog shown = pick(host, m._btntime1, ahead, DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppHost.dialogText(shown).contains("Set time for notification"));
        // The button and the setting hold the time as HH:mm:00, for example "16:30:00".
        String text = String.format("%02d:%02d:00", ahead.get(Calendar.HOUR_OF_DAY), ahead.get(Calendar.MINUTE));
        assertEquals(text, m._btntime1.getText());
        assertEquals(text, saved("remindert1"));
        assertEquals(ahead.getTimeInMillis(), alarm().getTriggerAtMs());

        // A time already past today goes to tomorrow.
        Calendar behind = minute(System.currentTimeMillis() - 2 * Common.DateTime.TicksPerHour);
        // At 14:30 this is 12:30, already past, so the alarm moves to 12:30 the next day: behind
        // plus DAY.
        pick(host, m._btntime1, behind, DialogInterface.BUTTON_POSITIVE);
        assertEquals(behind.getTimeInMillis() + DAY, alarm().getTriggerAtMs());

        // Cancel changes nothing.
        String before = m._btntime1.getText();
        pick(host, m._btntime1, ahead, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(before, m._btntime1.getText());
        assertEquals(before, saved("remindert1"));
        // The alarm keeps the time set before the cancelled pick.
        assertEquals(behind.getTimeInMillis() + DAY, alarm().getTriggerAtMs());
    }

    @Test
    public void theServiceStartedByTheAlarmPostsTheReminder() throws Exception {
        AppHost host = AppHost.toHome().tap("SCHEDULE");
        main m = host.top(main.class);
        // Turns on vibrate and reminder time 2, so exactly one reminder alarm exists.
        host.tap(m._chkvibrate.getObject()).tap(m._chktime2.getObject());
        assertEquals("true", saved("vibrate"));
        Calendar at = minute(System.currentTimeMillis() + 3 * Common.DateTime.TicksPerHour);
        pick(host, m._btntime2, at, DialogInterface.BUTTON_POSITIVE);

        // The alarm goes off (and leaves the alarm manager): its intent goes to the service's
        // receiver, which starts the service.
        alarmManager().fireAlarm(alarm());
        // Lets the receiver start the service and the service post its notification.
        host.settle();
        Notification n = notification();
        assertEquals("Reminder", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Time to train your brain and log your weight and cravings.",
                n.extras.getString(Notification.EXTRA_TEXT));
        // With vibrate on, the notification carries a vibrate pattern and its channel vibrates.
        assertNotNull(n.vibrate);
        assertTrue(manager().getNotificationChannel(n.getChannelId()).shouldVibrate());
        // It has scheduled the next time (the host's wall clock has not moved) and stopped.
        assertEquals(at.getTimeInMillis(), alarm().getTriggerAtMs());
        assertFalse(host.services.containsKey(occasionalreminders.class));

        // Without vibrate the reminder is silent.
        host.tap(m._chkvibrate.getObject());
        // alarm() requires exactly one alarm, so the service must have scheduled a new one after
        // the first firing.
        alarmManager().fireAlarm(alarm());
        host.settle();
        // notification() still finds exactly one, so the second reminder replaced the first, which
        // had id 1.
        n = notification();
        assertNull(n.vibrate);
        // The channel checked is the new notification's own channel, which does not vibrate.
        assertFalse(manager().getNotificationChannel(n.getChannelId()).shouldVibrate());
    }

    @Test
    public void turningRemindersOffCancelsTheAlarm() throws Exception {
        AppHost host = AppHost.toHome().tap("SCHEDULE");
        main m = host.top(main.class);
        // Reminders are on by default, yet no alarm exists until a time is enabled.
        assertTrue(m._chkreminders.getChecked());
        assertTrue(reminderAlarms().isEmpty());
        host.tap(m._chktime3.getObject());
        // Kept so that turning reminders back on can be checked against the same trigger time.
        long at = alarm().getTriggerAtMs();

        // Turning the master switch off saves "false" and removes the alarm.
        host.tap(m._chkreminders.getObject());
        assertEquals("false", saved("reminders"));
        assertTrue(reminderAlarms().isEmpty());

        // A new start restores the switches and schedules nothing.
        host = AppHost.launch().advance(3500).tap("SCHEDULE");
        m = host.top(main.class);
        // The saved switch values are read back, and with reminders off, no alarm is made at
        // start.
        assertTrue(m._chktime3.getChecked());
        assertFalse(m._chkreminders.getChecked());
        assertTrue(reminderAlarms().isEmpty());

        host.tap(m._chkreminders.getObject());
        // Turning reminders back on reschedules time 3 at the same trigger as before.
        assertEquals(at, alarm().getTriggerAtMs());
        // With no time enabled, the alarm is cancelled too.
        host.tap(m._chktime3.getObject());
        // Turning off the only enabled time cancels the alarm, although the master switch is still
        // on.
        assertEquals("false", saved("remindert3enabled"));
        assertTrue(reminderAlarms().isEmpty());
    }

    /** Opens the time dialog of the button, turns the picker to the time and answers. */
    private static Dialog pick(AppHost host, ButtonWrapper button, Calendar time, int answer) throws Exception {
        // A one-slot array lets the posted lambda hand the dialog back to this method.
        Dialog[] shown = new Dialog[1];
        // Posted to the main looper instead of run at once, because the dialog exists only after
        // the tap below has shown it.
        new Handler(Looper.getMainLooper()).post(() -> {
            shown[0] = host.openDialog();
            TimePicker picker = picker(shown[0].getWindow().getDecorView());
            picker.setHour(time.get(Calendar.HOUR_OF_DAY));
            picker.setMinute(time.get(Calendar.MINUTE));
        });
        // The answer is queued before the tap, so the dialog opened by the tap receives it.
        host.answer(answer).tap(button.getObject());
        return shown[0];
    }

    /**
     * Searches the view tree depth-first and returns the first TimePicker found, or null if there
     * is none.
     */
    private static TimePicker picker(View v) {
        if (v instanceof TimePicker)
            return (TimePicker) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TimePicker t = picker(((ViewGroup) v).getChildAt(i));
                if (t != null)
                    return t;
            }
        return null;
    }

    private static Calendar minute(long ticks) {
        // Uses the default time zone, as the picker's hour and minute do.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        // Alarms are set on whole minutes, so seconds and milliseconds are cleared to compare
        // exact values.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** The alarms that start occasionalreminders (through its receiver). */
    private static List<ShadowAlarmManager.ScheduledAlarm> reminderAlarms() {
        List<ShadowAlarmManager.ScheduledAlarm> found = new ArrayList<>();
        // Filters by the receiver class name, so other alarms the app schedules are not counted.
        for (ShadowAlarmManager.ScheduledAlarm a : alarmManager().getScheduledAlarms())
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName()
                    .equals(occasionalreminders.occasionalreminders_BR.class.getName()))
                found.add(a);
        return found;
    }

    private static ShadowAlarmManager.ScheduledAlarm alarm() {
        List<ShadowAlarmManager.ScheduledAlarm> all = reminderAlarms();
        // Fails unless exactly one reminder alarm is scheduled, which tests use to prove
        // duplicates are never left behind.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static NotificationManager manager() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    private static Notification notification() {
        // Exactly one notification must be present; it is then fetched by the id 1.
        assertEquals(1, shadowOf(manager()).getAllNotifications().size());
        return shadowOf(manager()).getNotification(1);
    }

    private static String saved(String key) throws Exception {
        Properties p = new Properties();
        // Reads statemanager's settings file from disk as a Properties file; a missing key gives
        // null.
        try (FileInputStream in = new FileInputStream(
                new File(RuntimeEnvironment.getApplication().getFilesDir(), statemanager._settingsfile))) {
            p.load(in);
        }
        return p.getProperty(key);
    }
}
