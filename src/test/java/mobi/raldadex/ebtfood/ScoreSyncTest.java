package mobi.raldadex.ebtfood;

import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import servers.RecordServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScoreSyncTest {
    @Test
    public void explore() throws Exception {
        RecordServer server = RecordServer.start();
        try {
            AppHost host = AppHost.launch();
            main._runcount = 1;
            host.top().startActivity(new Intent(host.top(), silverlinings.class));
            host.settle();
            host.tap("Continue");
            host.tap("Start");
            host.answer(DialogInterface.BUTTON_POSITIVE);
            host.advance(181000);
            db._sql1.ExecNonQuery("INSERT INTO GAMERS (NAME, UNIQUEID, AGE) VALUES ('Guest', '-1', '30')");
            System.out.println("unsynced " + db._unsync_count(null));
            server.setDown(true);
            host.top().startService(new Intent(host.top(), scoresync.class));
            host.settle();
            for (int i = 0; i < 300 && "Sending".equals(scoresync._jobstatus); i++) {
                Thread.sleep(10);
                host.settle();
            }
            System.out.println("status " + scoresync._jobstatus + " unsynced " + db._unsync_count(null) + " scores " + server.scores());
            AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ALARM_SERVICE);
            for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms())
                System.out.println("alarm " + a.getTriggerAtMs() + " now " + System.currentTimeMillis() + " " + shadowOf(a.operation).getSavedIntent());
            System.out.println("syncatstart " + statemanager._getsetting2(null, "syncatstart", "?"));
            server.setDown(false);
            host.top().startService(new Intent(host.top(), scoresync.class));
            host.settle();
            for (int i = 0; i < 300 && "Sending".equals(scoresync._jobstatus); i++) {
                Thread.sleep(10);
                host.settle();
            }
            System.out.println("status " + scoresync._jobstatus + " unsynced " + db._unsync_count(null) + " scores " + server.scores());
            System.out.println("syncatstart " + statemanager._getsetting2(null, "syncatstart", "?"));
        } finally {
            server.stop();
        }
    }
}
