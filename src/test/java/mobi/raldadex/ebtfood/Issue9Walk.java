package mobi.raldadex.ebtfood;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Scratch walk through the three stepgame games (issue 9); removed before hand-over. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Issue9Walk {
    int n;

    @Test
    public void walk() throws Exception {
        AppHost host = AppHost.launch();
        host.answer(4).answer(DialogInterface.BUTTON_NEGATIVE).answer(DialogInterface.BUTTON_POSITIVE);
        shot(host, "launch");
        host.tap("Skip");
        shot(host, "skip");
        host.advance(3500);
        shot(host, "splash");
        host.tap("I Agree");
        shot(host, "home");
        for (String game : new String[] { "KNOWLEDGE", "VERBALATTENTION", "BETTERIMPULSESFOOD" }) {
            try {
                host.tap(((gamepanel) main.mostCurrent._gamepnls.Get(game))._lbldescription.getObject());
                shot(host, game + "-howto");
                host.tap("Continue");
                shot(host, game + "-start");
                host.tap("Start");
                shot(host, game + "-trial0");
                host.advance(800);
                shot(host, game + "-trial0b");
                stepgame sg = sg(host);
                View r1 = sg._response1.getObject();
                host.tap(r1);
                shot(host, game + "-answered");
                host.advance(1000);
                shot(host, game + "-trial1");
                host.answer(DialogInterface.BUTTON_NEGATIVE);
                for (int i = 0; i < 200 && host.top() != main.mostCurrent; i++) {
                    if (sg._statusdata.Playing && sg._response1.getObject().isEnabled())
                        host.tap(sg._response1.getObject());
                    host.advance(500);
                }
                shot(host, game + "-back");
            } catch (AppHost.WaitingForUser w) {
                System.out.println("WAITING " + w.getMessage());
                shot(host, game + "-waiting");
                throw w;
            }
        }
    }

    stepgame sg(AppHost host) {
        Activity a = host.top();
        if (a instanceof knowledge) return ((knowledge) a)._sg;
        if (a instanceof verbalattention) return ((verbalattention) a)._sg;
        return ((betterimpulsesfood) a)._sg;
    }

    void shot(AppHost host, String name) throws Exception {
        Activity a = host.top();
        System.out.println("== " + (++n) + " " + name + ": " + a.getClass().getSimpleName());
        System.out.print(AppHost.screenText(a));
        save(a.getWindow().getDecorView(), n + "-" + name);
        for (Dialog d : anywheresoftware.b4a.Msgbox.openDialogs()) {
            System.out.println("-- dialog: " + AppHost.dialogText(d));
            save(d.getWindow().getDecorView(), n + "-" + name + "-dialog");
        }
    }

    static void save(View v, String name) throws Exception {
        if (v.getWidth() == 0)
            return;
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(new File("/tmp/issue9/png", name + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
