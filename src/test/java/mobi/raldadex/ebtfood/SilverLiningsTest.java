package mobi.raldadex.ebtfood;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SilverLiningsTest {
    @Test
    public void explore() throws Exception {
        AppHost host = AppHost.launch();
        main._runcount = 1;
        host.top().startActivity(new Intent(host.top(), silverlinings.class));
        host.settle();
        save(host, "1-howto");
        host.tap("Continue");
        save(host, "2-start");
        host.tap("Start");
        save(host, "3-word");
        silverlinings g = host.top(silverlinings.class);
        ArrayList<TextView> labels = chunks(g);
        System.out.println("answer " + g._lblbottomnum.getTag());
        for (TextView l : labels)
            host.tap(l);
        save(host, "4-right");
        System.out.println(host.screenText());
        host.advance(300);
        save(host, "5-next");
        System.out.println("answer " + g._lblbottomnum.getTag());
        labels = chunks(g);
        host.tap(labels.get(3));
        save(host, "6-wrong");
        System.out.println(host.screenText());
        host.answer(DialogInterface.BUTTON_POSITIVE);
        host.advance(181000);
        save(host, "7-end");
        System.out.println(host.screenText());
        anywheresoftware.b4a.sql.SQL.CursorWrapper c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        c.setObject(db._sql1.ExecQuery("SELECT * FROM SCORES"));
        for (int i = 0; i < c.getRowCount(); i++) {
            c.setPosition(i);
            System.out.println(c.GetString("GAME") + " " + c.GetString("SCORE1") + " " + c.GetString("SCORE2") + " " + c.GetString("UNIQUEID") + " " + c.GetString("SYNCED"));
        }
    }

    private static ArrayList<TextView> chunks(silverlinings g) {
        ArrayList<TextView> l = new ArrayList<>();
        for (anywheresoftware.b4a.objects.LabelWrapper w : new anywheresoftware.b4a.objects.LabelWrapper[] { g._lblanswer1, g._lblanswer2, g._lblanswer3, g._lblanswer4 })
            l.add(w.getObject());
        l.sort(Comparator.comparingInt(v -> (Integer) v.getTag()));
        return l;
    }

    private static void save(AppHost host, String name) throws Exception {
        View v = host.top().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        File dir = new File("/tmp/scratch/shots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
