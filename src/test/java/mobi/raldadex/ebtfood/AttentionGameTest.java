package mobi.raldadex.ebtfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.HashSet;

/** Game "Attention and Scanning" (betterchoicesgrid), played from the shelf of the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttentionGameTest {

    /** From the home screen: the row opens the game on its how-to, a short game with right and wrong
     * taps (the host knows no media info: the sounds fail to load and the game goes on), the time
     * runs out, the results dialog, Quit, and the row shows the new score. */
    @Test
    public void aWholeGameFromTheShelfToTheScoreOnTheRow() throws Exception {
        AppHost host = AppHost.toHome();
        host.tap(host.shelfRow("Attention and Scanning"));
        betterchoicesgrid g = host.top(betterchoicesgrid.class);
        // The game opens on its how-to, not on the grid.
        assertTrue(host.screenText().contains("How To\nTap the 2 healthy choices in each page shown as quickly as possible."));

        host.tap("Instructions");
        WebView page = g._wvd._webview1.getObject();
        assertEquals("file:///android_asset/instructions/betterchoicesgrid.html", shadowOf(page).getLastLoadedUrl());
        host.tap(g._wvd._btnback.getObject());
        // Back hides the instructions web view and returns to the how-to.
        assertFalse(g._wvd._visible);
        host.tap("Continue").tap("Start");

        // page 1: one wrong tap, then both healthy pictures; page 2: both healthy ones
        tapCells(host, g, "0", 1);
        // The page ends with -1 for the wrong tap and +1 for each healthy one: 1.
        tapCells(host, g, "1", 2);
        assertEquals("1", g._scorelbl.getText());
        // The page turns a short while after the second healthy tap, so let 100 ms pass before
        // reading the new page.
        host.advance(100);
        tapCells(host, g, "1", 2);
        // 1 + 2 for the two healthy ones on page 2 gives 3.
        assertEquals("3", g._scorelbl.getText());

        // Start recording before the clock runs out, or the results dialog would be missed.
        ArrayList<String> dialogs = recordDialogs(host);
        // The negative button answers Quit; 120 s is more than the clock has left.
        host.answer(DialogInterface.BUTTON_NEGATIVE).advance(120_000);
        // The standard score is 100 + 15 * (3 - 20) / 8 = 68.125, shown as 68 here and as 68.1 on
        // the row.
        assertEquals("Game Results\nRaw Score: 3\nPercent Accuracy: 75\nStandard Score: 68\nPercentile: 1.6\nQuit\nPlay Again",
                dialogs.get(0));
        // The text the app last put in a message is part of the dialog the user saw.
        assertTrue(dialogs.get(0).contains(misc._lasttext));

        SQL.CursorWrapper row = new SQL.CursorWrapper();
        // Quitting stores exactly one unsynced row: raw score in SCORE1, percent accuracy in
        // SCORE2.
        row.setObject(db._sql1.ExecQuery("SELECT GAME, LEVEL, SCORE1, SCORE2, UNIQUEID, SYNCED FROM SCORES"));
        assertEquals(1, row.getRowCount());
        row.setPosition(0);
        assertEquals("BETTERCHOICESGRID|1|3|75|" + db._uniqueid + "|NO", row.GetString("GAME") + "|" + row.GetString("LEVEL")
                + "|" + row.GetString("SCORE1") + "|" + row.GetString("SCORE2") + "|" + row.GetString("UNIQUEID") + "|" + row.GetString("SYNCED"));

        host.top(main.class);
        // 100 + 15 * (3 - 20) / 8 with the norms of the game
        assertTrue(host.screenText(), host.screenText().contains("Your Best Score: 68.1\nRating: Low\nMost Recent Score: 68.1\nRating: Low"));
    }

    /** A tap scores once: healthy +1 with the check mark and the correct sound, unhealthy -1 with the
     * cross and the buzz; the page turns only when both healthy ones are tapped; the clock starts with
     * the first tap, stops while the game is paused, warns at 15 s; Play Again starts over. */
    @Test
    public void tapsScoreTheClockRunsWhilePlayingAndPlayAgainStartsOver() throws Exception {
        // Gives every sound a length of 300 ms so the players load and IsPlaying can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        AppHost host = AppHost.toHome();
        host.tap(host.shelfRow("Attention and Scanning")).tap("Continue").tap("Start");
        betterchoicesgrid g = host.top(betterchoicesgrid.class);
        // Five seconds pass and the clock still reads 120: it starts only with the first tap.
        host.advance(5000);
        assertEquals("120", g._timelbl.getText());

        View wrong = tapCells(host, g, "0", 1).get(0);
        assertEquals("-1", g._scorelbl.getText());
        assertFalse(wrong.isEnabled());
        assertMark(g, wrong, g._wrong.getObject());
        assertTrue(g._gamesounds._incorrectmp.IsPlaying());

        View right = tapCells(host, g, "1", 1).get(0);
        assertEquals("0", g._scorelbl.getText());
        assertFalse(right.isEnabled());
        assertMark(g, right, g._right.getObject());
        assertTrue(g._gamesounds._correctmp.IsPlaying());
        String page = tags(g);
        host.advance(100);
        // One healthy tap is not enough, so the page is unchanged 100 ms later.
        assertEquals(page, tags(g));

        tapCells(host, g, "1", 1);
        host.advance(100);
        // After the second healthy tap the page is new, and all its cells are enabled again with
        // no marks.
        assertNotEquals(page, tags(g));
        for (int i = 0; i < 4; i++) {
            assertTrue(g._stimuli[i].getObject().isEnabled());
            assertFalse(g._feedback[i].getObject().isShown());
        }
        // -1 + 1 + 1 = 1.
        assertEquals("1", g._scorelbl.getText());

        host.advance(9800);
        // 100 + 100 + 9800 ms have passed since the first tap, so 10 s are gone.
        assertEquals("110", g._timelbl.getText());
        host.stack.get(host.stack.size() - 1).pause();
        // These 5 s of pause do not count: after 3 s more the clock shows 110 - 3 = 107.
        host.advance(5000);
        host.stack.get(host.stack.size() - 1).resume();
        host.advance(3000);
        assertEquals("107", g._timelbl.getText());
        // 92 s more leaves 15 s, when the heartbeat starts.
        host.advance(92_000);
        assertEquals("15", g._timelbl.getText());
        assertTrue(g._gamesounds._heartbeat.IsPlaying());

        // The positive button is Play Again; 15 s runs out the clock.
        host.answer(DialogInterface.BUTTON_POSITIVE).advance(15_000);
        // Play Again reuses the same screen rather than opening a new one.
        assertSame(g, host.top(betterchoicesgrid.class));
        assertTrue(host.screenText().startsWith("<\n0\n120\n"));
        // The finished game still stored its row before starting over.
        assertEquals("1", db._sql1.ExecQuerySingleResult("SELECT COUNT(*) FROM SCORES"));
        host.tap("Start");
        tapCells(host, g, "1", 1);
        // The new game starts from 0, so a single healthy tap shows 1.
        assertEquals("1", g._scorelbl.getText());
    }

    /** Each page draws 2 healthy and 2 unhealthy pictures from pools kept per player: a value comes
     * back only after the whole pool was handed out, and never twice on one page, also when the
     * pool is refilled in the middle of a page. */
    @Test
    public void theStimuliPoolHandsOutEveryValueOnceBeforeAnyComesBack() throws Exception {
        AppHost.launch();
        ArrayList<Object> drawn = new ArrayList<>();
        for (int page = 0; page < 100; page++) {
            // With a pool of 3 and pages of 2, every second page has to refill the pool in the
            // middle of its draw.
            List pick = unusedstimuli._get_uu_list(main.processBA, "testpool", 2, 3, true);
            assertNotEquals(pick.Get(0), pick.Get(1));
            drawn.add(pick.Get(0));
            drawn.add(pick.Get(1));
        }
        // The first three values drawn are the three values of the pool, each once.
        assertEquals(new HashSet<Object>(java.util.List.of("0", "1", "2")), new HashSet<Object>(drawn.subList(0, 3)));
    }

    /** A rotation in the middle of a page brings the same page back with its marks, and a cell
     * already tapped cannot be tapped again: the page still needs the other healthy one. */
    @Test
    public void aRotationKeepsTheTappedCellsOfThePage() throws Exception {
        AppHost host = AppHost.toHome();
        host.tap(host.shelfRow("Attention and Scanning")).tap("Continue").tap("Start");
        betterchoicesgrid g = host.top(betterchoicesgrid.class);
        tapCells(host, g, "0", 1);
        tapCells(host, g, "1", 1);
        String page = tags(g);

        // Switching to landscape and recreating the screen stands for a rotation.
        RuntimeEnvironment.setQualifiers("+land");
        host.stack.get(host.stack.size() - 1).recreate();
        host.advance(100);
        g = host.top(betterchoicesgrid.class);
        assertEquals(page, tags(g));
        // The wrong cell and the first healthy cell stay disabled after the rotation; only the
        // other two can be tapped.
        assertEquals(2, java.util.Arrays.stream(java.util.Arrays.copyOf(g._stimuli, 4))
                .filter(cell -> cell.getObject().isEnabled()).count());
        // -1 + 1 + 1 = 1, so the tap before the rotation still counts.
        tapCells(host, g, "1", 1);
        assertEquals("1", g._scorelbl.getText());
        host.advance(100);
        assertNotEquals(page, tags(g));
    }

    /** Stored pools whose pictures were lost from the settings are drawn again from the start, and
     * the page shows the new pictures. */
    @Test
    public void aPageIsDealtAfreshWhenTheStoredPoolsAreBroken() throws Exception {
        AppHost host = AppHost.toHome();
        for (String pool : new String[] { "goodfood", "badfood" })
            statemanager._setsetting(main.processBA, db._uniqueid + pool + "size", "2");
        statemanager._savesettings(main.processBA);
        host.tap(host.shelfRow("Attention and Scanning")).tap("Continue").tap("Start");
        betterchoicesgrid g = host.top(betterchoicesgrid.class);
        for (int i = 0; i < 4; i++) {
            // A tag is the healthy flag, the picture number and the cell index, joined by "_".
            assertTrue(tags(g), ((String) g._stimuli[i].getTag()).matches("[01]_\\d+_" + i));
            assertNotNull(g._stimuli[i].getObject().getBackground());
        }
    }

    /** Values left out of a draw are not handed out and stay in the pool for later, also when the
     * pool is new, and when all it has left is left out. */
    @Test
    public void aDrawLeavesOutTheExcludedValuesAndKeepsThemInThePool() throws Exception {
        AppHost.launch();
        List exclude = new List();
        exclude.Initialize();
        exclude.Add("0");
        exclude.Add("1");
        // Draws 2 of the 6 values while "0" and "1" are left out.
        List pick = unusedstimuli._get_uu_list_with_exclude(main.processBA, "testpool", 2, 6, true, exclude);
        List pool = unusedstimuli._data_list_restore(main.processBA, "testpool");
        // 6 - 2 drawn = 4 stay in the pool, the two left out among them.
        assertEquals(4, pool.getSize());
        assertEquals(new HashSet<Object>(java.util.List.of("0", "1", "2", "3", "4", "5")),
                new HashSet<Object>(java.util.List.of(pick.Get(0), pick.Get(1), pool.Get(0), pool.Get(1), pool.Get(2), pool.Get(3))));

        // Everything the pool still holds is left out, so the value has to come from the refilled
        // pool, one of the two drawn before.
        List next = unusedstimuli._get_uu_list_with_exclude(main.processBA, "testpool", 1, 6, true, pool);
        assertTrue(pick.getObject().contains(next.Get(0)));
    }

    /** Taps the first n cells whose picture is healthy ("1") or unhealthy ("0"). */
    private static ArrayList<View> tapCells(AppHost host, betterchoicesgrid g, String healthy, int n) {
        ArrayList<View> tapped = new ArrayList<>();
        // Only the first four cells make up the page.
        for (PanelWrapper cell : java.util.Arrays.copyOf(g._stimuli, 4)) {
            View v = cell.getObject();
            // Disabled cells are skipped, so a cell already tapped is never tapped again.
            if (tapped.size() < n && v.isEnabled() && ((String) v.getTag()).startsWith(healthy + "_")) {
                host.tap(v);
                tapped.add(v);
            }
        }
        // Fails the test when the page has fewer such cells than asked for.
        assertEquals(n, tapped.size());
        return tapped;
    }

    /**
     * The tags of the four cells identify a page: a new page has different tags.
     */
    private static String tags(betterchoicesgrid g) {
        String s = "";
        for (int i = 0; i < 4; i++)
            s += g._stimuli[i].getTag() + " ";
        return s;
    }

    private static void assertMark(betterchoicesgrid g, View cell, Object bitmap) {
        String tag = (String) cell.getTag();
        // The number after the last "_" of a tag indexes the feedback mark of that cell.
        View mark = g._feedback[Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1))].getObject();
        assertTrue(mark.isShown());
        assertSame(bitmap, ((BitmapDrawable) mark.getBackground()).getBitmap());
    }

    /** The texts of the modal dialogs shown from now on, as the user sees them. */
    private static ArrayList<String> recordDialogs(AppHost host) {
        ArrayList<String> texts = new ArrayList<>();
        // The handler already in place still has to answer the dialogs, so it is chained, not
        // replaced.
        Runnable answer = Msgbox.onIdle;
        Msgbox.onIdle = () -> {
            Dialog d = host.openDialog();
            // The hook runs again and again while one dialog stays open; only a dialog different
            // from the last one recorded is added.
            if (d != null && d.isShowing() && (texts.isEmpty() || !texts.get(texts.size() - 1).equals(AppHost.dialogText(d))))
                texts.add(AppHost.dialogText(d));
            answer.run();
        };
        return texts;
    }
}
