package mobi.raldadex.ebtfood;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsMenuTest {

    /** Dev only: a known player in settings and GAMERS, so main goes straight home. */
    private static AppHost home() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "state.map"))) {
            w.write("uniqueid=111\naccountid=111\nplayername=Tester\nplayeremail=\nage=21-30\ntimesplayed=0\nnewsagree=true\n");
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "gamedb.db"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS GAMERS (NAME TEXT, EMAIL TEXT, UNIQUEID TEXT, ACCOUNTID INT, EDUC TEXT, AGE TEXT, TIMESPLAYED INT, SCORE1 INT, SCORE2 INT)");
        db.execSQL("INSERT INTO GAMERS VALUES ('Tester','','111',111,'','21-30',0,0,0)");
        db.close();
        AppHost host = new AppHost();
        host.answer(DialogInterface.BUTTON_NEGATIVE).answer(DialogInterface.BUTTON_POSITIVE);
        host.startMain();
        host.advance(4000);
        return host;
    }

    @Test
    public void explore() throws Exception {
        AppHost host = home();
        System.out.println("== home\n" + host.screenText());
        host.tap("SETTINGS");
        System.out.println("== settings\n" + host.screenText());
        host.top().onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        host.advance(500);
        System.out.println("== menu\n" + host.screenText());
    }
}
