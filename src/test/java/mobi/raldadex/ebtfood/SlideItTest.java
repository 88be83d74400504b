package mobi.raldadex.ebtfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Slide It game on draggableview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideItTest {

    /** From the home screen: Slide It, past the how-to, Start. */
    private static AppHost startGame() throws Exception {
        AppHost host = AppHost.toHome();
        host.tap(host.shelfRow("Slide It"));
        host.top(slideit.class);
        host.tap("Continue").tap("Start");
        return host;
    }

    private static View touchPanel() {
        return slideit.mostCurrent._drag._panel1.getObject();
    }

    /** A finger down on the touch panel, one move by (dx, dy); the panel follows the finger. */
    private static void press(int dx, int dy) {
        // Down and move share one down time, so the panel sees one gesture.
        long t = SystemClock.uptimeMillis();
        touchPanel().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The move comes 20 ms after the down, at the down point plus (dx, dy).
        touchPanel().dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
    }

    private static void lift(int dx) {
        long t = SystemClock.uptimeMillis();
        // The up keeps the down's y, so only the move sets the drop height.
        touchPanel().dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
    }

    /** Slides the shown picture onto the thumbs up (healthy) or the trash, and waits for the next one. */
    private static void slide(AppHost host, boolean ontoThumbsUp) {
        // 160 px down reaches the thumbs up and 160 px up reaches the trash; lift(0) drops in
        // place.
        press(0, ontoThumbsUp ? 160 : -160);
        lift(0);
        host.settle();
        assertTrue(slideit.mostCurrent._feedback.getVisible());
        // 600 ms is enough for the feedback to hide again.
        host.advance(600);
        assertFalse(slideit.mostCurrent._feedback.getVisible());
    }

    private static boolean healthyShown() {
        // Healthy pictures have tags beginning "1_".
        return String.valueOf(slideit.mostCurrent._imgstimuli.getTag()).startsWith("1_");
    }

    @Test
    public void shortGameSavesItsScoreAndMainShowsIt() throws Exception {
        AppHost host = startGame();
        slide(host, healthyShown());
        assertEquals("1", slideit.mostCurrent._scorelbl.getText());
        // The wrong target takes the point back, so 1 becomes 0.
        slide(host, !healthyShown());
        assertEquals("0", slideit.mostCurrent._scorelbl.getText());

        // Set before the clock runs, so the results dialog is closed with its negative button.
        host.answer(DialogInterface.BUTTON_NEGATIVE);
        // 121 s of game time end the round and return to the home screen.
        host.advance(121000);
        host.top(main.class);
        assertEquals("0/50", db._sql1.ExecQuerySingleResult2(
                "SELECT SCORE1 || '/' || SCORE2 FROM SCORES WHERE GAME=?", new String[] { "SLIDEIT" }));
        // the row rates the raw score 0 against the norms (mean 20, SD 8): 100 + 15 * (0 - 20) / 8
        String row = host.shelfRow("Slide It").getText().toString();
        assertTrue(row, row.contains("Your Best Score: 62.5"));
    }

    @Test
    public void pictureMovesOnlyUpAndDownAndIsDroppedOnFingerUp() throws Exception {
        AppHost host = startGame();
        int left = slideit.mostCurrent._imgstimuli.getLeft();
        int top = slideit.mostCurrent._imgstimuli.getTop();
        // The 40 px sideways part of the move is ignored; the 60 px down part moves both the
        // picture and the touch panel.
        press(40, 60);
        assertEquals(left, slideit.mostCurrent._imgstimuli.getLeft());
        assertEquals(top + 60, slideit.mostCurrent._imgstimuli.getTop());
        assertEquals(left, slideit.mostCurrent._drag._panel1.getLeft());
        assertEquals(top + 60, slideit.mostCurrent._drag._panel1.getTop());
        lift(40);
        // the drop event comes after the touch handler returns
        assertEquals(top + 60, slideit.mostCurrent._imgstimuli.getTop());
        host.settle();
        // short of both targets: the picture goes back and nothing is scored
        assertEquals(top, slideit.mostCurrent._imgstimuli.getTop());
        assertEquals("0", slideit.mostCurrent._scorelbl.getText());
        assertFalse(slideit.mostCurrent._feedback.getVisible());
    }
}
