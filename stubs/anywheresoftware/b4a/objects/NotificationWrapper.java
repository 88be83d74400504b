// Stand-in for the B4A core library's notification wrapper, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/** A status-bar notification on the channel "reminders", or "reminders-vibrate" when it vibrates (a
 * channel keeps its vibration once created); the icon is always the reminder icon. */
public class NotificationWrapper {
    private boolean vibrate;
    private boolean autoCancel;
    private String title = "";
    private String body = "";
    private PendingIntent contentIntent;

    public void Initialize() {
        vibrate = false;
        autoCancel = false;
        title = "";
        body = "";
        contentIntent = null;
    }

    /** The resource name is ignored: android.R.drawable.ic_popup_reminder is used. */
    public void setIcon(String resourceName) {
    }

    public void setVibrate(boolean value) {
        vibrate = value;
    }

    public void setAutoCancel(boolean value) {
        autoCancel = value;
    }

    /** activity is an activity module's Class; tapping the notification opens it. */
    public void SetInfo(String title, String body, Object activity) {
        Context ctx = BA.applicationContext;
        this.title = title;
        this.body = body;
        Intent in = new Intent(ctx, (Class<?>) activity);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        contentIntent = PendingIntent.getActivity(ctx, 0, in,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void Notify(int id) {
        Context ctx = BA.applicationContext;
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        String channelId = vibrate ? "reminders-vibrate" : "reminders";
        NotificationChannel channel = new NotificationChannel(channelId, "Reminders",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableVibration(vibrate);
        nm.createNotificationChannel(channel);
        Notification.Builder b = new Notification.Builder(ctx, channelId)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(contentIntent)
                .setAutoCancel(autoCancel);
        if (vibrate)
            b.setVibrate(new long[] {0, 500});
        nm.notify(id, b.build());
    }
}
