package mobi.raldadex.ebtfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import anywheresoftware.b4a.Msgbox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The game Silver Linings (silverlinings), started with an explicit intent once main has run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the game fits its labels' text by measuring it
public class SilverLiningsTest {
    /** Opens the game over the home screen and starts a round: how-to, Continue, Start. */
    static silverlinings startGame(AppHost host) {
        // Started from whatever activity is on top, so the game opens over the home screen; settle
        // lets its how-to screen show before Continue is tapped.
        host.top().startActivity(new Intent(host.top(), silverlinings.class));
        host.settle().tap("Continue").tap("Start");
        return host.top(silverlinings.class);
    }

    /** The four chunk labels of the word shown. */
    private static ArrayList<TextView> chunks(silverlinings g) {
        ArrayList<TextView> labels = new ArrayList<>();
        labels.add(g._lblanswer1.getObject());
        labels.add(g._lblanswer2.getObject());
        labels.add(g._lblanswer3.getObject());
        labels.add(g._lblanswer4.getObject());
        return labels;
    }

    /** Taps the chunks in spelling order, as the game keeps it in its chunk list. */
    static void spell(AppHost host, silverlinings g) {
        ArrayList<TextView> left = chunks(g);
        // Spelling order is the game's _origlist. A tapped label leaves the list, so when two
        // places share a text, one label is never tapped twice.
        for (int i = 0; i < 4; i++) {
            for (TextView l : left)
                if (l.getText().toString().equals(silverlinings._origlist.Get(i))) {
                    // Removing inside the for-each works only because the break ends the loop at
                    // once; another iteration would throw ConcurrentModificationException.
                    left.remove(l);
                    host.tap(l);
                    break;
                }
        }
    }

    @Test
    public void gameTakesRightAndWrongAnswersAndEndsWithItsSavedScore() throws Exception {
        AppHost host = AppHost.toHome();
        silverlinings g = startGame(host);
        // The word sits in the tag, and the label text stays empty until the word is spelled.
        String word = (String) g._lblbottomnum.getTag();
        assertTrue(g._lbltopnum.getText().startsWith("Spell the opposite of:"));
        assertEquals("", g._lblbottomnum.getText());

        // a right answer: the word is spelled, 1 point and 1 bonus point; the next word follows
        spell(host, g);
        assertEquals(word, g._lblbottomnum.getText());
        assertEquals("2", g._scorelbl.getText());
        // 300 ms lets the next word replace the spelled one.
        host.advance(300);
        String missed = (String) g._lblbottomnum.getTag();
        assertFalse(word.equals(missed));

        // a wrong answer: a chunk out of turn is not placed, and the word counts as missed
        for (TextView l : chunks(g))
            if (!l.getText().toString().equals(silverlinings._origlist.Get(0))) {
                host.tap(l);
                break;
            }
        assertEquals("", g._lblbottomnum.getText());
        assertEquals("2", g._scorelbl.getText());

        // the time runs out: the results message, the saved score, and a page of the missed words
        ArrayList<String> dialogs = new ArrayList<>();
        // The earlier hook is kept and still called, so the answer set by host.answer closes every
        // dialog; only the first open dialog's text is recorded.
        Runnable answerer = Msgbox.onIdle;
        Msgbox.onIdle = () -> {
            Dialog d = host.openDialog();
            if (d != null && d.isShowing() && dialogs.isEmpty())
                dialogs.add(AppHost.dialogText(d));
            answerer.run();
        };
        // 181000 ms is the 180 second round the timer starts from, plus one second.
        host.answer(DialogInterface.BUTTON_POSITIVE).advance(181000);
        assertEquals("0", g._timelbl.getText());
        assertTrue(dialogs.get(0), dialogs.get(0).startsWith("Game Results\nRaw Score: 2"));
        // One row: game, SCORE1 (the raw score 2), SCORE2, LEVEL and SYNCED, joined by '|'.
        assertEquals("SILVERLININGS|2|1|1|NO", db._sql1.ExecQuerySingleResult2(
                "SELECT GAME||'|'||SCORE1||'|'||SCORE2||'|'||LEVEL||'|'||SYNCED FROM SCORES WHERE UNIQUEID=?",
                new String[] { db._uniqueid }));
        String results = shadowOf(g._wvd._webview1.getObject()).getLastLoadDataWithBaseURL().data;
        assertTrue(results, results.contains("with a score of 2.") && results.contains("<b>" + missed + "</b>"));

        // closing the page leads to the how-to of a new round; back returns to the home screen
        host.tap(g._wvd._btnback.getObject()).tap("Continue");
        // A new round's timer starts at 180 again.
        assertEquals("a new round waits", "180", g._timelbl.getText());
        host.tap(g._btnback.getObject()).top(main.class);
    }

    @Test
    public void howToOpensTheGameInstructions() throws Exception {
        AppHost host = AppHost.toHome();
        host.top().startActivity(new Intent(host.top(), silverlinings.class));
        silverlinings g = host.settle().tap("Instructions").top(silverlinings.class);
        assertEquals("file:///android_asset/instructions/silverlinings.html",
                shadowOf(g._wvd._webview1.getObject()).getLastLoadedUrl());
        try (InputStream page = host.top().getAssets().open("instructions/silverlinings.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Silver Linings</h1>"));
        }
    }
}
