package mobi.raldadex.ebtfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;

import servers.RecordServer;

@RunWith(RobolectricTestRunner.class)
public class LogsTest {
    private RecordServer server;

    @Before
    public void startServer() throws Exception {
        server = RecordServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // temporary until AppHost.toHome()
    private static AppHost home() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        Properties p = new Properties();
        p.setProperty("uniqueid", "u1");
        p.setProperty("accountid", "u1");
        p.setProperty("playername", "Pat");
        p.setProperty("playeremail", "");
        p.setProperty("age", "31-40");
        p.setProperty("timesplayed", "0");
        p.setProperty("newsagree", "true");
        try (FileOutputStream out = new FileOutputStream(new File(dir, "state.map"))) {
            p.store(out, null);
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "gamedb.db"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS GAMERS (NAME TEXT, EMAIL TEXT, UNIQUEID TEXT, ACCOUNTID INT, EDUC TEXT, AGE TEXT, TIMESPLAYED INT, SCORE1 INT, SCORE2 INT)");
        db.execSQL("INSERT INTO GAMERS VALUES ('Pat','','u1','u1','','31-40',0,0,0)");
        db.close();
        AppHost host = new AppHost();
        host.answer(DialogInterface.BUTTON_NEGATIVE).answer(DialogInterface.BUTTON_POSITIVE);
        host.startMain().advance(4000);
        return host;
    }

    @Test
    public void dev() throws Exception {
        AppHost host = home();
        System.out.println(host.screenText());
        host.tap("LOGS");
        System.out.println(host.screenText());
        host.tap("Add Log");
        System.out.println(host.top().getClass() + "\n" + host.screenText());
    }
}
