package mobi.raldadex.ebtfood;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttentionGameTest {
    @Test
    public void scratch() throws Exception {
        AppHost host = AppHost.launch();
        System.out.println("TOP " + host.top().getClass().getSimpleName());
        main._runcount = 1;
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), betterchoicesgrid.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle();
        System.out.println("TOP " + host.top().getClass().getSimpleName() + "\n" + host.screenText());
        save(host, "1-howto");
        host.tap("Instructions");
        save(host, "1b-instr");
        System.out.println("INSTR " + host.screenText());
        host.tap("<");
        System.out.println("AFTER BACK " + host.screenText());
        host.tap("Continue");
        save(host, "2-menu");
        host.tap("Start");
        save(host, "3-board");
        System.out.println(host.screenText());
        betterchoicesgrid g = host.top(betterchoicesgrid.class);
        System.out.println("sounds loaded? playing=" + g._gamesounds._correctmp.IsPlaying());
        for (int page = 0; page < 3; page++) {
            boolean wrongDone = false;
            for (int i = 0; i < 4; i++) {
                String tag = (String) g._stimuli[i].getTag();
                System.out.println("cell " + i + " " + tag);
                if (tag.startsWith("1")) host.tap((View) g._stimuli[i].getObject());
                else if (!wrongDone) { wrongDone = true; host.tap((View) g._stimuli[i].getObject()); }
            }
            save(host, "4-page" + page);
            host.advance(100);
            System.out.println("score " + g._scorelbl.getText() + " time " + g._timelbl.getText());
        }
        host.answer(android.content.DialogInterface.BUTTON_NEGATIVE);
        host.advance(121000);
        System.out.println("LAST " + misc._lasttext);
        System.out.println("TOP " + host.top().getClass().getSimpleName());
        System.out.println("ROWS " + db._sql1.ExecQuerySingleResult("SELECT GAME||'|'||SCORE1||'|'||SCORE2||'|'||LEVEL FROM SCORES"));
    }

    static void save(AppHost host, String name) throws Exception {
        View v = host.top().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(new File("/tmp/issue8", name + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
