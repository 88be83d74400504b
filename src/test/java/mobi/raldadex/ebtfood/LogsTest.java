/*
 * Drives the Logs tab of main and the survey form through the host, then checks three places: the
 * text on screen, the EBTFOOD and SYNCFAIL tables in gamedb.db (read back through column), and the
 * rows the records server received. A fresh RecordServer is started before each test and stopped
 * after it, so no server rows carry over between tests. Sends to the server are asynchronous, so
 * every server check goes through waitFor with a five-second limit. The addLog and tapRow helpers
 * leave main on top and settled, so each later step starts from the list.
 */
package mobi.raldadex.ebtfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import servers.RecordServer;

/** The Logs tab of main and the survey form: weight and craving logs in EBTFOOD, mirrored to the
 * records server. */
@RunWith(RobolectricTestRunner.class)
public class LogsTest {
    /**
     * Replaced before every test; setDown on it makes sends fail until it is turned back on.
     */
    private RecordServer server;

    @Before
    public void startServer() throws Exception {
        server = RecordServer.start();
    }

    @After
    public void stopServer() {
        // JUnit runs @After even when the test fails, so the server is always stopped.
        server.stop();
    }

    // ---- the jobs ----

    @Test
    public void addedLogsShowNewestFirstAndReachTheServer() throws Exception {
        AppHost host = logsTab();
        // quotes, commas and = travel as they are typed, to the table and to the server
        addLog(host, "180", "7", "3, can't stop");
        // The second log gets PK 2 and is listed above the first, because the list shows the
        // newest log first.
        addLog(host, "178", "8", "2");
        String screen = host.screenText();
        // (?s) lets .* span lines, and the dates are matched by pattern because they come from the
        // clock; 178 must come before 180.
        assertTrue(screen, screen.matches("(?s).*Date: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d, Weight=178\n"
                + "Healthy Desire=8 Unhealthy Cravings=2\n"
                + "Date: [-\\d :]+, Weight=180\nHealthy Desire=7 Unhealthy Cravings=3, can't stop\n.*"));
        // Primary keys count up from 1 in the order the logs were added.
        assertEquals("[1, 2]", column("SELECT PK FROM EBTFOOD ORDER BY PK"));
        host.waitFor(() -> server.rows("EBTFOOD").size() == 2, 5000);
        // The first server row is the first log, so its values are checked against the 180 entry,
        // PK 1.
        Map<String, String> first = server.rows("EBTFOOD").get(0);
        assertEquals("180", first.get("WEIGHT"));
        // MEASURE arrives as 0 although fill never sets it.
        assertEquals("0", first.get("MEASURE"));
        assertEquals("7", first.get("HEALTHYDESIRE"));
        assertEquals("3, can't stop", first.get("CRAVING"));
        assertEquals("1", first.get("PK"));
        // USERID is the unique id of the current player held by main's db object.
        assertEquals(main.mostCurrent._db._uniqueid, first.get("USERID"));
    }

    @Test
    public void aTappedLogIsEditedInTheForm() throws Exception {
        AppHost host = logsTab();
        addLog(host, "180", "7", "3");
        addLog(host, "178", "8", "2");
        // The answer is queued before the tap, so the dialog the tap raises takes it.
        host.answer(0);
        // Row 1 is the second visible row, which is the older log, 180, because the newest is
        // listed first.
        tapRow(host, 1, false);
        assertEquals("180", field(host, "WEIGHT").getText().toString());
        assertEquals("3", field(host, "CRAVING").getText().toString());
        // The apostrophes and = check that the quoting survives an update as well as an insert.
        fill(host, "181", "6", "it's 4='less'");
        host.tap("Save");
        assertTrue(host.screenText().contains("Weight=181\nHealthy Desire=6 Unhealthy Cravings=it's 4='less'\n"));
        // Ordering by PK shows that the edit replaced row 1 in place instead of adding a row.
        assertEquals("[181, 178]", column("SELECT WEIGHT FROM EBTFOOD ORDER BY PK"));
        // The wait is on the new WEIGHT because the update reaches the server later; the count of
        // 2 shows it was an update.
        host.waitFor(() -> "181".equals(server.rows("EBTFOOD").get(0).get("WEIGHT")), 5000);
        assertEquals("it's 4='less'", server.rows("EBTFOOD").get(0).get("CRAVING"));
        assertEquals(2, server.rows("EBTFOOD").size());
    }

    @Test
    public void aLongTappedLogIsDeletedAfterTheConfirmation() throws Exception {
        AppHost host = logsTab();
        addLog(host, "180", "7", "3");
        addLog(host, "178", "8", "2");
        // The server must hold both rows before the delete is sent, so the later count of 1 can
        // only come from the delete.
        host.waitFor(() -> server.rows("EBTFOOD").size() == 2, 5000);
        // Two answers are queued: one for the dialog of the long tap and then the positive button
        // of the confirmation.
        host.answer(1).answer(DialogInterface.BUTTON_POSITIVE);
        // Row 0 is the newest log, 178.
        tapRow(host, 0, true);
        assertFalse(host.screenText().contains("Weight=178"));
        assertTrue(host.screenText().contains("Weight=180"));
        assertEquals("[1]", column("SELECT PK FROM EBTFOOD"));
        host.waitFor(() -> server.rows("EBTFOOD").size() == 1, 5000);
        assertEquals("180", server.rows("EBTFOOD").get(0).get("WEIGHT"));
    }

    @Test
    public void theDailyPromptsYesOpensTheFormForANewLog() throws Exception {
        AppHost host = AppHost.launch();
        // These answers and taps walk a fresh launch up to the agreement, with advance(3500)
        // letting the timed steps run.
        host.answer(4).tap("Skip");
        host.answer(DialogInterface.BUTTON_POSITIVE).advance(3500);
        host.tap("I Agree");
        // After I Agree the survey form is on top without the Logs tab having been opened.
        host.top(survey.class);
        fill(host, "200", "5", "5");
        host.tap("Save");
        host.top(main.class);
        assertEquals("[200]", column("SELECT WEIGHT FROM EBTFOOD"));
        // the form created the table with main's FK column, so main reads it through dbform2
        assertEquals("[FK]", column("SELECT name FROM pragma_table_info('EBTFOOD') WHERE name='FK'"));
        // The log saved from the prompt is listed like any other log.
        host.tap("LOGS");
        assertTrue(host.screenText().contains("Weight=200\nHealthy Desire=5 Unhealthy Cravings=5\n"));
    }

    // ---- what leaves the logs as they were ----

    @Test
    public void cancelAndNoChangeNothing() throws Exception {
        AppHost host = logsTab();
        host.tap("Add Log");
        fill(host, "180", "7", "3");
        // Cancel closes the form without writing, so no row exists.
        host.tap("Cancel");
        host.top(main.class);
        assertEquals("[]", column("SELECT PK FROM EBTFOOD"));
        addLog(host, "180", "7", "3");
        host.answer(0);
        tapRow(host, 0, false);
        // Different values are typed into the edit form, and the Cancel below must drop them.
        fill(host, "1", "1", "1");
        host.tap("Cancel");
        // The negative button of the confirmation must leave the row in place.
        host.answer(1).answer(DialogInterface.BUTTON_NEGATIVE);
        tapRow(host, 0, true);
        host.answer(2);
        tapRow(host, 0, false);
        // Main stays on top after this choice, so no form was opened.
        host.top(main.class);
        assertEquals("[180]", column("SELECT WEIGHT FROM EBTFOOD"));
        assertTrue(host.screenText().contains("Weight=180\nHealthy Desire=7 Unhealthy Cravings=3\n"));
    }

    // ---- the records server ----

    @Test
    public void failedSendsWaitInSyncfailAndAreReplayedWhenTheFormOpens() throws Exception {
        AppHost host = logsTab();
        addLog(host, "180", "7", "3");
        host.waitFor(() -> server.rows("EBTFOOD").size() == 1, 5000);
        // From here on, sends fail and are kept in SYNCFAIL.
        server.setDown(true);
        addLog(host, "178", "8", "2");
        host.answer(1).answer(DialogInterface.BUTTON_POSITIVE);
        // Row 1 is the older log, PK 1, which the server already holds, so its delete also fails.
        tapRow(host, 1, true);
        host.waitFor(() -> column("SELECT COUNT(*) FROM SYNCFAIL").equals("[2]"), 5000);
        // Each ACTION is the action name, a colon and the PK, so there is one for the add of PK 2
        // and one for the delete of PK 1.
        assertEquals("[Add_Remote_Record:2, Delete_Remote_Record:1]", column("SELECT ACTION FROM SYNCFAIL ORDER BY ACTION"));
        // The server still has the first log, because the delete never reached it.
        assertEquals("180", server.rows("EBTFOOD").get(0).get("WEIGHT"));

        server.setDown(false);
        // Opening the form replays SYNCFAIL, so the server drops 180 and gains 178.
        host.tap("Add Log");
        host.waitFor(() -> server.rows("EBTFOOD").size() == 1 && "178".equals(server.rows("EBTFOOD").get(0).get("WEIGHT")), 5000);
        assertEquals("[]", column("SELECT ACTION FROM SYNCFAIL"));
        host.tap("Cancel");
        // Closing the form with Cancel adds nothing back to SYNCFAIL.
        assertEquals("[]", column("SELECT ACTION FROM SYNCFAIL"));
    }

    // ---- helpers ----

    private static AppHost logsTab() {
        return AppHost.toHome().tap("LOGS");
    }

    /**
     * Returns only when main is on top again, that is, after the form has closed.
     */
    private static void addLog(AppHost host, String weight, String desire, String craving) {
        host.tap("Add Log");
        fill(host, weight, desire, craving);
        host.tap("Save");
        host.top(main.class);
    }

    private static EditText field(AppHost host, String column) {
        // Each field is found by the tag "<column> TEXT", for example "WEIGHT TEXT", in the window
        // of the survey activity on top.
        return (EditText) host.top(survey.class).getWindow().getDecorView().findViewWithTag(column + " TEXT");
    }

    private static void fill(AppHost host, String weight, String desire, String craving) {
        field(host, "WEIGHT").setText(weight);
        field(host, "HEALTHYDESIRE").setText(desire);
        field(host, "CRAVING").setText(craving);
    }

    /** A tap or a long tap on a row of the Logs list. */
    private static void tapRow(AppHost host, int row, boolean longTap) {
        host.top(main.class);
        // getChildAt takes a visible child index, which equals the list position only while the
        // list is scrolled to the top.
        ListView list = main.mostCurrent._datalist.getObject();
        View v = list.getChildAt(row);
        // A long tap calls the listener directly, and both taps pass the row as the position and
        // the id.
        if (longTap)
            list.getOnItemLongClickListener().onItemLongClick(list, v, row, row);
        else
            list.performItemClick(v, row, row);
        // Settles the host so the work started by the tap has run before the caller checks the
        // result.
        host.settle();
    }

    /** The values of the query's first column in gamedb.db, as "[a, b]". */
    private static String column(String query) {
        // The file is opened read-only on every call, so it shows what the app has written by
        // then.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gamedb.db");
        List<String> out = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.toString(), null, SQLiteDatabase.OPEN_READONLY);
                Cursor c = db.rawQuery(query, null)) {
            // Values are read as strings, so numbers come back as text, and no rows give "[]".
            while (c.moveToNext())
                out.add(c.getString(0));
        }
        return out.toString();
    }
}
