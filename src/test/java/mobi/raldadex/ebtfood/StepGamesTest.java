package mobi.raldadex.ebtfood;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** The three games on the stepgame engine: Knowledge Game, Verbal Attention and Choices and
 * Control, each played from its shelf row to its saved score, and the engine rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StepGamesTest {

    /** Taps the game's row on the shelf, then Continue on the how-to screen and Start. */
    private static stepgame start(AppHost host, String title) {
        host.tap(host.shelfRow(title));
        // Each game activity keeps its engine in a public field _sg, and reflection reads it
        // without a shared type. getField finds only public fields, so a missing one fails the
        // test as a RuntimeException.
        stepgame sg = (stepgame) field(host.top(), "_sg");
        host.tap("Continue").tap("Start");
        assertTrue(sg._statusdata.Playing);
        return sg;
    }

    private static Object field(Object o, String name) {
        try {
            return o.getClass().getField(name).get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The saved SCORE1 values of the game, joined by commas. */
    private static String scores(String game) throws Exception {
        // GROUP_CONCAT over no rows gives NULL, so this is null until the game saves a score.
        return db._sql1.ExecQuerySingleResult2("SELECT GROUP_CONCAT(SCORE1) FROM SCORES WHERE GAME=?", new String[] { game });
    }

    /** Back on the home screen, the game's row rates the score just saved. */
    private static void assertRowShowsScore(AppHost host, String title, String game, String raw) throws Exception {
        host.top(main.class);
        // The rating uses the app's own calculation, rounded to one decimal as on the row, so the
        // norms are not repeated here.
        float standard = misc._calc_standard_score(main.processBA, game, "%", Float.parseFloat(raw));
        String row = host.shelfRow(title).getText().toString();
        assertTrue(row, row.contains("Your Best Score: " + BA.NumberToString(Common.Round2(standard, 1))));
    }

    private static View button(stepgame sg, boolean right) {
        // Buttons a game never created are skipped, and the first match by the "correct" tag wins.
        for (anywheresoftware.b4a.objects.LabelWrapper b : new anywheresoftware.b4a.objects.LabelWrapper[] {
                sg._response1, sg._response2, sg._response3, sg._response4 })
            if (b.IsInitialized() && "correct".equals(b.getTag()) == right)
                return b.getObject();
        throw new AssertionError("no " + (right ? "right" : "wrong") + " button");
    }

    @Test
    public void knowledgeGameEndsAfterTenQuestionsAndSavesItsScore() throws Exception {
        AppHost host = AppHost.toHome();
        stepgame sg = start(host, "Knowledge Game");
        String first = knowledge.mostCurrent._lblquestion.getText();
        // a wrong answer: no point, one error, the cross
        host.tap(button(sg, false));
        assertEquals("0", sg._scorelbl.getText());
        assertEquals("1", sg._timelbl.getText());
        assertTrue(sg._incorrectimg.getVisible());
        host.advance(1000);
        assertFalse(first.equals(knowledge.mostCurrent._lblquestion.getText()));
        // a right answer: one point, the check mark
        host.tap(button(sg, true));
        assertEquals("1", sg._scorelbl.getText());
        assertTrue(sg._correctimg.getVisible());
        host.advance(1000);
        // Seven more right answers: with the wrong and right ones above, that makes nine answers
        // and 8 points.
        for (int i = 2; i < 9; i++)
            host.tap(button(sg, true)).advance(1000);
        // nine answers: the game goes on
        assertNull(host.openDialog());
        assertNull(scores("KNOWLEDGE"));
        // the tenth ends it: one results dialog (a second would wait for the user) and one score
        host.answer(BUTTON_NEGATIVE);
        host.tap(button(sg, true)).advance(1000);
        // 9 right of 10 answers gives raw 9 and 90 percent.
        assertTrue(misc._lasttext, misc._lasttext.contains("Raw Score: 9") && misc._lasttext.contains("Percent Accuracy: 90"));
        assertEquals("9", scores("KNOWLEDGE"));
        assertRowShowsScore(host, "Knowledge Game", "KNOWLEDGE", "9");
    }

    @Test
    public void verbalAttentionGameOfSixtySecondsSavesItsScore() throws Exception {
        AppHost host = AppHost.toHome();
        stepgame sg = start(host, "Verbal Attention");
        int right = 0, wrong = 0;
        host.answer(BUTTON_NEGATIVE);
        // Plays in 100 ms steps until the game leaves the top of the stack.
        while (host.top() instanceof verbalattention) {
            // the dot is shown: the button of its place, one trial in ten the other one
            if (sg._statusdata.Playing && !verbalattention._probetmr.getEnabled() && sg._response1.getEnabled()) {
                // Answers 0, 10, 20 and so on are wrong: 30 answers give 27 right, 3 wrong and a
                // score of 24.
                boolean r = (right + wrong) % 10 != 0;
                host.tap(button(sg, r));
                right += r ? 1 : 0;
                wrong += r ? 0 : 1;
            }
            host.advance(100);
        }
        // More than 20 right answers shows the loop really played.
        assertTrue(right > 20);
        assertEquals(right, sg._ongoinggameinfo.CurrentCorrect);
        assertEquals(wrong, sg._ongoinggameinfo.CurrentIncorrect);
        // a wrong answer takes a point off
        String score = String.valueOf(right - wrong);
        assertEquals(score, scores("VERBALATTENTION"));
        assertRowShowsScore(host, "Verbal Attention", "VERBALATTENTION", score);
    }

    @Test
    public void verbalAttentionTakesOneAnswerPerWordPairAfterItsDot() {
        AppHost host = AppHost.toHome();
        stepgame sg = start(host, "Verbal Attention");
        String words = verbalattention.mostCurrent._lbltopword.getText() + verbalattention.mostCurrent._lblbottomword.getText();
        // a tap before the dot is no answer
        host.advance(300).tap(button(sg, true));
        assertEquals(0, sg._ongoinggameinfo.CurrentTrial);
        // the dot comes on the same pair, and its answer is the pair's only one
        host.advance(500);
        // After 800 ms in all, the pair is replaced by the dot.
        assertTrue(words, (verbalattention.mostCurrent._lbltopword.getText() + verbalattention.mostCurrent._lblbottomword.getText()).equals("●"));
        host.tap(button(sg, true));
        assertEquals(1, sg._ongoinggameinfo.CurrentTrial);
        assertEquals(1, sg._ongoinggameinfo.CurrentCorrect);
        // Both buttons are off after the answer, so a second tap cannot count.
        assertFalse(sg._response1.getEnabled() || sg._response2.getEnabled());
    }

    @Test
    public void verbalAttentionDotFollowsTheHealthyWordOnMostTrials() {
        AppHost host = AppHost.toHome();
        stepgame sg = start(host, "Verbal Attention");
        // three blocks of 125 trials: 100 with the dot behind the healthy word, 25 behind the other
        assertEquals(375, sg._trialdata.getSize());
        for (int block = 0; block < 3; block++) {
            int healthy = 0;
            for (int i = block * 125; i < block * 125 + 125; i++)
                healthy += (Integer) sg._trialdata.Get(i) == 1 ? 1 : 0;
            assertEquals(100, healthy);
        }
        boolean healthyTop = verbalattention._healthywords.IndexOf(verbalattention.mostCurrent._lbltopword.getText()) >= 0;
        boolean dotOnHealthy = (Integer) sg._trialdata.Get(0) == 1;
        host.advance(800);
        // The dot is on top when the healthy word was on top and the trial follows it, or when the
        // healthy word was below and the trial does not.
        assertEquals(healthyTop == dotOnHealthy ? "●" : "", verbalattention.mostCurrent._lbltopword.getText());
        assertEquals(healthyTop == dotOnHealthy ? "" : "●", verbalattention.mostCurrent._lblbottomword.getText());
        // back quits to the home screen
        host.top().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.settle().top(main.class);
        // Quitting with back stores returning=true in the settings.
        assertEquals("true", statemanager._settings.getProperty("returning"));
    }

    @Test
    public void choicesAndControlGameOfSixtySecondsSavesItsScore() throws Exception {
        AppHost host = AppHost.toHome();
        stepgame sg = start(host, "Choices and Control");
        // per trial: whether its answer should count as right
        ArrayList<Boolean> expected = new ArrayList<>();
        boolean tappedStop = false, missedGo = false;
        host.answer(BUTTON_NEGATIVE);
        while (host.top() instanceof betterimpulsesfood) {
            // Acts only while a trial's timer runs, and only once per trial: expected grows to
            // CurrentTrial + 1.
            if (sg._statusdata.Playing && betterimpulsesfood._trialtmr.getEnabled()
                    && expected.size() == sg._ongoinggameinfo.CurrentTrial) {
                boolean stop = betterimpulsesfood._stoptrial;
                // the first unhealthy picture is tapped and the first healthy one missed: wrong
                boolean right = stop ? tappedStop : missedGo;
                tappedStop |= stop;
                missedGo |= !stop;
                // A tap is a go answer, made exactly when stop and right differ: on the first
                // unhealthy picture and on every healthy one after the first.
                if (stop != right)
                    host.tap(sg._response1.getObject());
                expected.add(right);
            }
            host.advance(100);
        }
        int done = sg._ongoinggameinfo.CurrentTrial;
        int right = 0;
        for (int i = 0; i < done; i++)
            right += expected.get(i) ? 1 : 0;
        assertTrue(done > 10);
        assertEquals(right, sg._ongoinggameinfo.CurrentCorrect);
        // Each wrong trial takes a point off: 20 trials with 18 right score 16.
        String score = String.valueOf(right - (done - right));
        assertEquals(score, scores("BETTERIMPULSESFOOD"));
        assertRowShowsScore(host, "Choices and Control", "BETTERIMPULSESFOOD", score);
    }
}
