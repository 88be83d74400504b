package mobi.raldadex.ebtfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseAuthWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import servers.RecordServer;

/** Scores are uploaded by the scoresync service to the score server (its stand-in here). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the game fits its labels' text by measuring it
public class ScoreSyncTest {
    /** Plays a round of Silver Linings to its end with one word right: a score of 2, saved unsynced. */
    private static void finishGame(AppHost host) {
        // One word right scores 2. Advancing 181000 ms runs the round past its end.
        SilverLiningsTest.spell(host, SilverLiningsTest.startGame(host));
        host.answer(DialogInterface.BUTTON_POSITIVE).advance(181000);
    }

    private static String synced() {
        // There is one SCORES row for this game.
        return db._sql1.ExecQuerySingleResult("SELECT SYNCED FROM SCORES WHERE GAME='SILVERLININGS'");
    }

    private static String syncAtStart() {
        try {
            // The checked exception is wrapped so this can be called inside waitFor lambdas.
            return statemanager._getsetting(null, "syncatstart");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The scoresync alarm, which the app has always scheduled by now. */
    private static ScheduledAlarm syncAlarm() {
        // This returns the first scoresync alarm, and fails the test when there is none.
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm a : shadowOf(am).getScheduledAlarms())
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName()
                    .equals(scoresync.scoresync_BR.class.getName()))
                return a;
        throw new AssertionError("no scoresync alarm");
    }

    @Test
    public void finishedGameScoreReachesServerAtNextStartAndTurnsSynced() throws Exception {
        RecordServer server = RecordServer.start();
        try {
            finishGame(AppHost.toHome());
            assertEquals("NO", synced());

            // the next start: main's data timer finds the unsynced score and starts scoresync
            AppHost host = AppHost.launch().advance(5000);
            // The upload runs in the background. This polls for up to 10 s.
            host.waitFor(() -> "YES".equals(synced()), 10_000);
            assertEquals("Scores uploaded.", ShadowToast.getTextOfLatestToast());
            String date = db._sql1.ExecQuerySingleResult("SELECT GAMEDATE FROM SCORES");
            // The server stores one row per score. Column 2 is the player name and column 10 the
            // e-mail.
            assertEquals(Arrays.asList(Arrays.asList("SILVERLININGS", "1", "Guest", db._uniqueid, "", "21-30", "2", "1",
                    db._version, "1", "", date, "en")), server.scores());
            // A successful upload clears syncatstart.
            assertEquals("false", syncAtStart());
        } finally {
            server.stop();
        }
    }

    @Test
    public void syncThatStartsTheProcessLeavesTheAppItsSetUp() throws Exception {
        RecordServer server = RecordServer.start();
        try {
            AppHost.toHome();
            // The score is saved before the new process begins, so the sync has something to send.
            db._save_top_score(main.processBA, "BETTERCHOICESGRID", "28", "", "%", "1");
            // a new process, started by the sync alarm; the player opens the app after it
            AppHost host = new AppHost();
            syncAlarm().operation.send();
            // The player opens main only after the alarm's receiver has run.
            host.settle().startMain().advance(3500);
            // The rating comes from the saved score, so main's setup still ran after scoresync
            // started the process.
            assertTrue(host.shelfRow("Attention and Scanning").getText().toString().endsWith("Rating: Above Average"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void serverDownKeepsScoreUnsyncedAndSchedulesRetry() throws Exception {
        RecordServer server = RecordServer.start();
        // The server is down from the start, so every upload before the retry fails.
        server.setDown(true);
        try {
            // a signed-in player whose name and e-mail have apostrophes
            AppHost host = AppHost.launch();
            // Apostrophes in the name and e-mail must reach the server exactly as typed.
            FirebaseAuthWrapper.signInForTest("uid-7", "Ann O'Neil", "o'neil@example.com");
            host.answer(5).tap("Sign in with Google");
            host.answer(DialogInterface.BUTTON_NEGATIVE).answer(DialogInterface.BUTTON_POSITIVE).advance(3500);
            finishGame(host.tap("I Agree").advance(1500));

            // the sync that main's data timer scheduled comes due while the server is down
            long now = Common.DateTime.getNow();
            syncAlarm().operation.send();
            // A failed upload sets syncatstart to "true", so the next start tries again.
            host.waitFor(() -> "true".equals(syncAtStart()), 10_000);
            assertEquals("NO", synced());
            assertTrue(server.scores().isEmpty());
            // The retry alarm is at least 30 minutes after the failure.
            assertTrue("a retry in 30 minutes", syncAlarm().triggerAtTime >= now + 30 * Common.DateTime.TicksPerMinute);

            // the retry, with the server back
            server.setDown(false);
            syncAlarm().operation.send();
            host.waitFor(() -> "YES".equals(synced()), 10_000);
            assertEquals(1, server.scores().size());
            // Column 2 of the row is the name, column 10 the e-mail.
            assertEquals("Ann O'Neil", server.scores().get(0).get(2));
            assertEquals("o'neil@example.com", server.scores().get(0).get(10));
            assertEquals("false", syncAtStart());
        } finally {
            server.stop();
        }
    }
}
