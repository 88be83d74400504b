/*
 * Robolectric tests that drive the app from a cold start through AppHost. They cover the sign-in
 * screen, skipping to a guest player, the splash and daily log prompt, the agreement, and the home
 * screen's five game rows. Results are checked in three places: db's player fields, the stored
 * settings read through statemanager, and single values from db._sql1. Other tests cover how
 * scores become standard scores and ratings, how events find their subs by name, and how layouts
 * bind views. Replies to dialogs are given with host.answer before the tap or advance that shows
 * them.
 */
package mobi.raldadex.ebtfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import anywheresoftware.b4a.objects.FirebaseAuthWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first run from the sign-in screen to the home screen, and the second run. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * Passes null as the BA argument, as the misc calls further down do.
     */
    private static String setting(String key) throws Exception {
        return statemanager._getsetting(null, key);
    }

    /**
     * Binds args to the ? placeholders in order and returns a single value as a string.
     */
    private static String sql(String query, String... args) {
        return db._sql1.ExecQuerySingleResult2(query, args);
    }

    /**
     * The limit -1 keeps trailing empty pieces, so a part at the very end still counts: "a,b,"
     * split on "," gives 3 pieces, so the count is 2. The part is a regex.
     */
    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    @Test
    public void firstRunSkipsToGuestAgreesAndReachesHome() throws Exception {
        AppHost host = AppHost.launch();
        host.top(login.class);
        host.tap("Sign in with Google");
        assertTrue(host.screenText().contains("Google sign-in is not available. You are not signed in."));

        host.answer(4).tap("Skip");
        host.top(main.class);
        // One activity left means login finished and only main remains.
        assertEquals("the sign-in screen does not come back", 1, host.stack.size());
        assertEquals("Guest", db._playername);
        // The guest row is stored under the new unique id with the default age band.
        assertEquals("21-30", sql("SELECT AGE FROM GAMERS WHERE NAME='Guest' AND UNIQUEID=?", db._uniqueid));
        assertEquals(db._uniqueid, setting("uniqueid"));
        assertEquals("21-30", setting("age"));

        // the splash, the daily log prompt (No, then its note), then the agreement
        host.answer(DialogInterface.BUTTON_NEGATIVE).answer(DialogInterface.BUTTON_POSITIVE).advance(3500);
        agreement a = host.top(agreement.class);
        assertEquals("file:///android_asset/agreement.html",
                shadowOf(a._webview1.getObject()).getLastLoadedUrl());
        // The prompt records when it last asked, so this setting is no longer empty.
        assertFalse(setting("lastlogask").isEmpty());
        host.tap("I Agree");
        assertEquals("true", setting("newsagree"));

        main m = host.top(main.class);
        assertTrue(host.screenText().startsWith("PLAY\nLOGS\nSCHEDULE\nSETTINGS\n"));
        // One panel per game in the map and one row per game in the scroll view.
        assertEquals(5, m._gamepnls.getSize());
        assertEquals(5, count(host.screenText(), "Not yet played"));
        assertEquals(5, m._sv.getPanel().getSize());
    }

    @Test
    public void returningPlayerGoesHomeWithoutSignInOrAgreement() throws Exception {
        AppHost.toHome();
        String id = db._uniqueid;

        // The second launch runs on the database and settings left by toHome; 3500 ms takes it
        // past the splash.
        AppHost host = AppHost.launch().advance(3500);
        assertEquals("no sign-in screen, no agreement", 1, host.stack.size());
        assertEquals(id, db._uniqueid);
        assertEquals("Guest", db._playername);
        assertEquals("21-30", db._age);
        main m = host.top(main.class);
        assertEquals(5, m._gamepnls.getSize());
        assertEquals("Guest", m._lblplayer.getText());
    }

    @Test
    public void dailyLogPromptYesStartsSurvey() {
        AppHost host = AppHost.launch();
        host.answer(4).tap("Skip");
        // Here a single positive reply goes to the daily log prompt itself.
        host.answer(DialogInterface.BUTTON_POSITIVE).advance(3500);
        // Searches the whole stack, so the test passes wherever survey sits in it.
        assertTrue(host.stack.stream().anyMatch(c -> c.get() instanceof survey));
    }

    @Test
    public void signInCarriesTheUserAndSignOutClearsIt() throws Exception {
        AppHost host = AppHost.launch();
        // Stages a signed-in account before the tap, so the Google button finds a user.
        FirebaseAuthWrapper.signInForTest("uid-7", "Ann Lee", "ann@example.com");
        host.answer(5).tap("Sign in with Google");
        host.top(main.class);
        // The account id becomes both the unique id and the account id.
        assertEquals("uid-7", db._uniqueid);
        assertEquals("uid-7", db._accountid);
        assertEquals("Ann Lee", db._playername);
        assertEquals("ann@example.com", setting("playeremail"));
        assertEquals("31-40", sql("SELECT AGE FROM GAMERS WHERE ACCOUNTID=?", "uid-7"));

        host.answer(DialogInterface.BUTTON_NEGATIVE).answer(DialogInterface.BUTTON_POSITIVE).advance(3500);
        host.tap("I Agree").tap("SETTINGS").tap("Account");
        host.top(login.class);
        assertTrue(host.screenText().contains("Signed in as Ann Lee (ann@example.com)."));
        host.tap("Sign out");
        // Signing out leaves the shared user uninitialized, and the sign-out button is hidden.
        assertFalse(login._appuser.IsInitialized());
        assertTrue(host.screenText().contains("You are signed out."));
        assertEquals(View.GONE, host.top(login.class)._btnsignout.getObject().getVisibility());
        host.tap("Sign in with Facebook");
        assertTrue(host.screenText().contains("Facebook sign-in is not available."));
    }

    @Test
    public void standardScoreAndRatingWithAndWithoutNorms() throws Exception {
        AppHost.toHome();
        // The relaunch below rebuilds the rows from this stored top score.
        db._save_top_score(main.processBA, "BETTERCHOICESGRID", "28", "", "%", "1");
        AppHost host = AppHost.launch().advance(3500);
        main m = host.top(main.class);
        // norms for 21-30: MEAN 20, SD 8, so 28 is 100 + 15 * 8 / 8 = 115
        gamepanel row = (gamepanel) m._gamepnls.Get("BETTERCHOICESGRID");
        assertTrue(row._lbldescription.getText().endsWith("Your Best Score: 115\nRating: Above Average"));
        assertEquals("Most Recent Score: 115\nRating: Above Average", row._lbldescription2.getText());
        assertTrue(((gamepanel) m._gamepnls.Get("SLIDEIT"))._lbldescription.getText().endsWith("Not yet played"));
        // 115 is one SD above the mean, which gives 84.1; 190 is clipped to 100 and 12 to 0.
        assertEquals(84.1f, misc._calc_percentile(null, 115f), 0);
        assertEquals(100f, misc._calc_percentile(null, 190f), 0);
        assertEquals(0f, misc._calc_percentile(null, 12f), 0);
        // The bands start at 70, 85 and 130: 69.9 is still Low, and exactly 70 is Below Average.
        assertEquals("Low", misc._classify_standard_score(null, 69.9f));
        assertEquals("Below Average", misc._classify_standard_score(null, 70f));
        assertEquals("Average", misc._classify_standard_score(null, 85f));
        assertEquals("Superior", misc._classify_standard_score(null, 130f));

        // the user picks the age "Skip": no norms fit, so the raw best score shows without a rating
        host.tap("SETTINGS");
        m._spinner1.getObject().setSelection(0);
        // Lets the spinner's selection event run and save the new age.
        host.settle();
        assertEquals("Skip", setting("age"));
        // -1000 comes back when no norms fit, and the rows test for it to show the raw score.
        assertEquals(-1000f, misc._calc_standard_score(null, "BETTERCHOICESGRID", "%", 28f), 0);
        row = (gamepanel) m._gamepnls.Get("BETTERCHOICESGRID");
        assertTrue(row._lbldescription.getText().endsWith("Best Score: 28"));
        assertEquals("", row._lbldescription2.getText());
    }

    @Test
    public void eventsReachTheModulesSubs() throws Exception {
        AppHost host = AppHost.launch();
        login l = host.top(login.class);
        // a view's click calls _<event>_click; event names match the sub in any case
        l._btnsigninfacebook.getObject().performClick();
        assertTrue(l._label2.getText().startsWith("Facebook sign-in"));
        login.processBA.raiseEvent(null, "BtnSignInGoogle_Click");
        assertTrue(l._label2.getText().startsWith("Google sign-in"));
        // A name with no sub returns null and raises nothing.
        assertNull(login.processBA.raiseEvent2(null, false, "nosuchview_click", false));
        // main is paused under the sign-in screen: its events wait, so the splash does not run
        assertNull(main.processBA.raiseEvent2(null, false, "splashtmr_tick", false));
        assertFalse(main._splashshown);
    }

    @Test
    public void layoutBindsViewsToFieldsAndRunsItsScript() throws Exception {
        AppHost host = AppHost.launch();
        login l = host.top(login.class);
        assertEquals("EBT Food", l._label1.getText());
        assertEquals(l.layout, l._btnskip.getObject().getParent());
        // LS_1, portrait: the buttons are 45% of the width, Skip right of the centre
        int width = l.layout.getWidth();
        assertEquals((int) (0.45 * width), l._btnskip.getWidth());
        assertEquals((int) (0.52 * width), l._btnskip.getLeft());
        // The Facebook button shares Skip's left edge.
        assertEquals(l._btnskip.getLeft(), l._btnsigninfacebook.getLeft());

        host.answer(4).tap("Skip");
        host.answer(DialogInterface.BUTTON_NEGATIVE).answer(DialogInterface.BUTTON_POSITIVE).advance(3500);
        // LS_agreement stretches the web view down to the bar of the agree button
        agreement a = host.top(agreement.class);
        assertEquals(a._panel2.getTop(), a._webview1.getTop() + a._webview1.getHeight());
        // The agree button sits inside panel2, the bar that ends the web view.
        assertEquals(a._panel2.getObject(), a._agreebutton.getObject().getParent());
    }
}
