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

/** Scratch walk (issue 10); removed before hand-over. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Issue10Walk {
    int n;

    @Test
    public void walk() throws Exception {
        AppHost host = AppHost.launch();
        shot(host, "launch");
        try {
            host.answer(4).answer(DialogInterface.BUTTON_NEGATIVE).answer(DialogInterface.BUTTON_POSITIVE);
            host.tap("Skip");
            shot(host, "after-skip");
            host.advance(3500);
            shot(host, "after-splash");
            host.tap("I Agree");
            shot(host, "home");
            host.advance(2000);
            shot(host, "home2");
        } catch (AppHost.WaitingForUser w) {
            System.out.println("WAITING " + w.getMessage());
            shot(host, "waiting");
        }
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
        try (FileOutputStream out = new FileOutputStream(new File("/tmp/issue10", name + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
