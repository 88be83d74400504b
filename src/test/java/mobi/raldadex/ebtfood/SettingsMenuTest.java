/*
 * Checks main's Settings tab, its pop-up menu, hardware keys, the score-history overlay, store
 * links and score export. The results are read from db's static fields, statemanager settings, the
 * GAMERS table and the intents the host records in toOtherApps as sent to other apps. Keys go
 * straight to the top activity's onKeyDown and are followed by settle. Menu items are clicked
 * through their ListView after the 400 ms the menu's animation takes. Scores are seeded directly
 * with db._save_top_score instead of by playing a game.
 */
package mobi.raldadex.ebtfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import anywheresoftware.b4a.objects.FirebaseAuthWrapper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsMenuTest {
    /**
     * Store links use this package, and the Pro listing adds ".pro" to it.
     */
    private static final String PKG = "mobi.raldadex.ebtfood";

    private static void key(AppHost host, int code) {
        // Only a key-down event is sent; no key-up follows.
        host.top().onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        host.settle();
    }

    /** The MENU key, and the time the menu's animation takes. */
    private static void menuKey(AppHost host) {
        key(host, KeyEvent.KEYCODE_MENU);
        host.advance(400);
    }

    private static void tapItem(AppHost host, String text) {
        // The view holding the text may be nested inside the row, so the loop climbs to the direct
        // child of the ListView.
        View v = host.viewWithText(text);
        while (!(v.getParent() instanceof ListView))
            v = (View) v.getParent();
        ListView list = (ListView) v.getParent();
        int pos = list.getPositionForView(v);
        // The position comes from the list itself, and the id from its adapter at that position,
        // as a real tap would pass them.
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        // Gives the menu time to close after the click.
        host.advance(400);
    }

    private static void score(String game, String score) throws Exception {
        // Saves a top score for the current player, with 90 in the column the CSV calls
        // PERCENT_ACCURACY_OR_SCORE2.
        db._save_top_score(main.mostCurrent.activityBA, game, score, "90", "1", db._version);
    }

    private static String setting(String key) throws Exception {
        return statemanager._getsetting(main.processBA, key);
    }

    private static Uri lastLink(AppHost host) {
        // The last intent sent to another app must be a VIEW; its data is the link.
        Intent i = host.toOtherApps.get(host.toOtherApps.size() - 1);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i.getData();
    }

    /** The lines of the CSV attached to the last e-mail the app sent. */
    private static String[] csv(AppHost host) throws Exception {
        Intent mail = host.toOtherApps.get(host.toOtherApps.size() - 1);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The attachment is read from its path, and the text is split on newlines, so index 0 is
        // the header row.
        Uri file = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        return new String(Files.readAllBytes(new File(file.getPath()).toPath())).split("\n");
    }

    // ---- jobs ----

    @Test
    public void settingsTabShowsPlayerAndChangesAgeAndSound() throws Exception {
        AppHost host = AppHost.toHome();
        host.tap("SETTINGS");
        assertEquals("Guest", main.mostCurrent._lblplayer.getText());
        // The old root view is kept so the test can prove by identity that the screen was rebuilt.
        Object oldRoot = main.mostCurrent._pnlactivity.getObject();
        main.mostCurrent._spinner1.getObject().setSelection(5);
        host.settle();
        // The age chosen in the spinner is stored in three places: db._age, the player's GAMERS
        // row and the age setting.
        assertEquals("31-40", db._age);
        assertEquals("31-40", db._sql1.ExecQuerySingleResult2("SELECT AGE FROM GAMERS WHERE UNIQUEID=?", new String[] { db._uniqueid }));
        assertEquals("31-40", setting("age"));
        assertTrue("the home screen is rebuilt", oldRoot != main.mostCurrent._pnlactivity.getObject());
        host.tap("SETTINGS");
        host.tap(main.mostCurrent._togglesound.getObject());
        // The key is the player's unique id followed by soundon, so the sound switch is stored per
        // player.
        assertEquals("false", setting(db._uniqueid + "soundon"));
    }

    @Test
    public void changePlayerOpensLoginAndTheChosenPlayerBecomesCurrent() throws Exception {
        AppHost host = AppHost.toHome();
        host.tap("SETTINGS");
        host.tap("Change Player");
        host.top(login.class);
        assertTrue(login._userrequestedopen);
        // The sign-in result is prepared before the sign-in button is tapped, so the tap completes
        // at once.
        FirebaseAuthWrapper.signInForTest("u2", "Ann", "ann@example.com");
        host.tap("Sign in with Google");
        host.answer(4);
        host.tap("Continue");
        host.top(main.class);
        assertEquals("Ann", db._playername);
        assertEquals("u2", db._uniqueid);
        // The new id is both current in db and saved as the uniqueid setting.
        assertEquals("u2", setting("uniqueid"));
        assertEquals("Ann", main.mostCurrent._lblplayer.getText());
        // Once a signed-in player is current, the button reads Account.
        assertEquals("Account", main.mostCurrent._btnchangeplayer.getText());
    }

    @Test
    public void sendScoreDataMailsACsvOfThePlayersScores() throws Exception {
        AppHost host = AppHost.toHome();
        score("BETTERCHOICESGRID", "28");
        score("SILVERLININGS", "50");
        host.tap("SETTINGS");
        host.tap("Send Score Data");
        String[] csv = csv(host);
        assertEquals("PLAYER,GAME,PLAY_DATE,RAW_SCORE,PERCENT_ACCURACY_OR_SCORE2,STANDARD_SCORE,PERCENTILE", csv[0]);
        assertTrue(csv[1], csv[1].startsWith("Guest,BETTERCHOICESGRID,"));
        // For example, a raw score of 28 with 90 for accuracy gives a standard score of 115 and a
        // percentile of 84.1.
        assertTrue(csv[1], csv[1].endsWith(",28,90,115,84.1"));
        // no norms for this game: standard score and percentile stay empty
        assertTrue(csv[2], csv[2].endsWith(",50,90,,"));
    }

    @Test
    public void menuKeyOpensTheMenuAndItsItemsActOnMain() throws Exception {
        AppHost host = AppHost.toHome();
        menuKey(host);
        String shown = host.screenText();
        // The menu lists its items in this order, one per line.
        assertTrue(shown, shown.contains("More Acme Apps\nChange Player\nQuit"));
        tapItem(host, "More Acme Apps");
        assertEquals("market://search?q=pub:Raldadex", lastLink(host).toString());
        // Picking an item also closes the menu.
        assertFalse(main.mostCurrent._menu._menushowing);
        menuKey(host);
        tapItem(host, "Change Player");
        assertTrue(login._userrequestedopen);
        // The login is finished so main is on top again for the next menu.
        host.top(login.class).finish();
        host.settle();
        // Rate is offered once main has resumed more than 8 times in this process, as the menu is
        // built after a rotation
        main._playcount = 8;
        // Recreating the first activity rebuilds the menu with the raised play count, so Rate is
        // added.
        host.stack.get(0).recreate();
        host.advance(600);
        menuKey(host);
        tapItem(host, "Rate");
        // Rate goes to the Pro listing, the same link storeLinksFollowTheMarketplace checks.
        assertEquals("market://details?id=" + PKG + ".pro", lastLink(host).toString());
        menuKey(host);
        tapItem(host, "Quit");
        // Quit closes every activity, leaving the host's stack empty.
        assertTrue(host.stack.isEmpty());
    }

    @Test
    public void menuShownAgainReplacesItsViewsAndAnEmptyMenuSaysSoEachTime() throws Exception {
        AppHost host = AppHost.toHome();
        menuKey(host);
        menuKey(host);
        // Counted after one open and one close, so a second open and close can be compared with
        // it.
        int views = main.mostCurrent._activity.getSize();
        menuKey(host);
        menuKey(host);
        // An unchanged count shows that showing the menu again replaces its views instead of
        // adding to them.
        assertEquals(views, main.mostCurrent._activity.getSize());
        modularmenu empty = new modularmenu();
        // This menu is never given items, so each key press falls on the empty case.
        empty._initialize(main.mostCurrent.activityBA, 8, 86, main.mostCurrent._activity, main.getObject());
        empty._keymenupress();
        empty._keymenupress();
        // Each press shows its own toast, so the message repeats and is not shown only once.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No item in the list.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volumeKeysChangeTheMusicVolume() throws Exception {
        AppHost host = AppHost.toHome();
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        key(host, KeyEvent.KEYCODE_VOLUME_UP);
        // The step is a tenth of the maximum, cut to an int after adding: with a maximum of 15, 7
        // + 1.5 = 8.5 becomes 8.
        assertEquals((int) (7 + max * 0.1), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        key(host, KeyEvent.KEYCODE_VOLUME_DOWN);
        // Going down from there, 8 - 1.5 = 6.5 becomes 6, so up and down do not return to 7.
        assertEquals((int) ((int) (7 + max * 0.1) - max * 0.1), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void chartShowsTheScoreHistoryUntilClosed() throws Exception {
        AppHost host = AppHost.toHome();
        score("BETTERCHOICESGRID", "28");
        // Panels are kept in _gamepnls by game name, and tapping a panel's chart opens the
        // history.
        gamepanel row = (gamepanel) main.mostCurrent._gamepnls.Get("BETTERCHOICESGRID");
        host.tap(row._pnlchart.getObject());
        assertTrue(main.mostCurrent._wvd._visible);
        WebView web = main.mostCurrent._wvd._webview1.getObject();
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The table row carries the same raw, standard and percentile values as the CSV export.
        assertTrue(html, html.contains("<td>28</td><td>115</td><td>84.1</td>"));
        // a second tap on the chart, through the dimmed backdrop, shows no second dialog
        host.tap(row._pnlchart.getObject());
        // Close hides the overlay and removes its text, and main stays on top.
        host.tap("Close");
        assertFalse(main.mostCurrent._wvd._visible);
        assertFalse(host.screenText().contains("Score History"));
        assertNotNull(host.top(main.class));
    }

    @Test
    public void ratingPromptOnTheFourthStartAfterTheAgreementOpensTheStorePage() throws Exception {
        AppHost.toHome();
        // Three more starts after the first; the playcount setting shows them counted as 3.
        for (int start = 1; start <= 3; start++)
            AppHost.launch().advance(3500);
        assertEquals("3", setting("playcount"));
        assertEquals("", setting("rateshown"));
        // Both positive answers are queued before the fourth start, whose prompt then opens the
        // store.
        AppHost host = new AppHost().answer(DialogInterface.BUTTON_POSITIVE).answer(DialogInterface.BUTTON_POSITIVE);
        host.startMain().advance(3500);
        assertEquals("yes", setting("rated"));
        // The start-up prompt links to the app's own listing, not the Pro listing.
        assertEquals("market://details?id=" + PKG, lastLink(host).toString());
    }

    // ---- rules ----

    @Test
    public void storeLinksFollowTheMarketplace() throws Exception {
        AppHost host = AppHost.toHome();
        // this build has no ads: the menu's Rate goes to the Pro page
        main._rate_click();
        host.settle();
        assertEquals("market://details?id=" + PKG + ".pro", lastLink(host).toString());
        db._marketplace = "Amazon";
        main._more_click();
        host.settle();
        // More Apps searches the publisher's listing with showAll, Pro adds ".pro", and rateapp
        // uses the bare package.
        assertEquals("http://www.amazon.com/gp/mas/dl/android?p=" + PKG + "&showAll=1", lastLink(host).toString());
        main._pro_click();
        host.settle();
        assertEquals("http://www.amazon.com/gp/mas/dl/android?p=" + PKG + ".pro", lastLink(host).toString());
        misc._rateapp(main.mostCurrent.activityBA);
        host.settle();
        assertEquals("http://www.amazon.com/gp/mas/dl/android?p=" + PKG, lastLink(host).toString());
    }

    @Test
    public void exportAsksWhoseScoresWhenThereAreSeveralPlayers() throws Exception {
        AppHost host = AppHost.toHome();
        // This score belongs to the guest player who is current at this point.
        score("BETTERCHOICESGRID", "28");
        host.tap("SETTINGS").tap("Change Player");
        FirebaseAuthWrapper.signInForTest("u2", "Ann", "ann@example.com");
        host.tap("Sign in with Google").answer(4).tap("Continue");
        // After the switch, this score belongs to the new player.
        score("SLIDEIT", "20");
        // Current Player (positive), All Players (the middle button), Cancel (negative)
        host.answer(DialogInterface.BUTTON_NEGATIVE).tap("Send Score Data");
        // Cancel on the choice sends no mail.
        assertTrue(host.toOtherApps.isEmpty());
        host.answer(DialogInterface.BUTTON_POSITIVE).tap("Send Score Data");
        String[] current = csv(host);
        // The header plus the one row of the current player.
        assertEquals(2, current.length);
        assertTrue(current[1], current[1].startsWith("Ann,SLIDEIT,"));
        host.answer(DialogInterface.BUTTON_NEUTRAL).tap("Send Score Data");
        // The header plus one row for each of the two players.
        assertEquals(3, csv(host).length);
    }

    @Test
    public void exportWithoutScoresSaysSo() throws Exception {
        AppHost host = AppHost.toHome();
        host.tap("SETTINGS");
        try {
            // The message dialog has no queued answer, so the host raises WaitingForUser with the
            // dialog's text, which the test checks.
            host.tap("Send Score Data");
            // Reached only if the tap finished without a message.
            throw new AssertionError("no message");
        } catch (AppHost.WaitingForUser w) {
            assertTrue(w.getMessage(), w.getMessage().contains("No scores found to export."));
        }
        assertTrue(host.toOtherApps.isEmpty());
    }

    @Test
    public void backClosesMenuThenOverlayThenGoesToFirstTabThenQuits() throws Exception {
        AppHost host = AppHost.toHome();
        host.tap("SETTINGS");
        // The history overlay is shown directly, then the menu is opened over it.
        main.mostCurrent._showscorehistory("<p>history</p>");
        menuKey(host);
        key(host, KeyEvent.KEYCODE_BACK);
        // Gives the menu its closing time before the state is checked.
        host.advance(400);
        // The first BACK closes only the menu, so the overlay is still shown.
        assertFalse(main.mostCurrent._menu._menushowing);
        assertTrue(main.mostCurrent._wvd._visible);
        key(host, KeyEvent.KEYCODE_BACK);
        assertFalse(main.mostCurrent._wvd._visible);
        // The second BACK closes the overlay and leaves the Settings tab, page 3, open.
        assertEquals(3, main.mostCurrent._pager.getCurrentPage());
        key(host, KeyEvent.KEYCODE_BACK);
        assertEquals(0, main.mostCurrent._pager.getCurrentPage());
        assertFalse(host.stack.isEmpty());
        // Only from the first tab does BACK quit, emptying the stack.
        key(host, KeyEvent.KEYCODE_BACK);
        assertTrue(host.stack.isEmpty());
    }
}
