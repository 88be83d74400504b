/*
 * Starts the records server, launches main through AppHost and records each screen it reaches:
 * every activity already on the stack, then each new top activity during up to twenty 500 ms clock
 * steps. A WaitingForUser from AppHost ends the run early, with its dialog printed and saved, and
 * the server is stopped either way.
 */
package mobi.raldadex.ebtfood;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import servers.RecordServer;

/** The start command: runs the app from its launcher intent, with the records and score server
 * stand-in, and shows each screen (a PNG in target/screens and its texts) until the app waits for
 * the user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Screen counter, raised before each screen is saved, so a dialog's PNG shares the number of
     * the screen shown just before it.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        RecordServer server = RecordServer.start();
        AppHost host = new AppHost();
        try {
            host.startMain();
            for (int i = 0; i < host.stack.size(); i++)
                show(host, host.stack.get(i).get());
            Activity shown = host.top();
            // At most ten seconds of simulated time; a screen is shown again only when the top
            // activity changes.
            for (int i = 0; i < 20; i++) {
                host.advance(500);
                if (host.top() != shown) {
                    shown = host.top();
                    show(host, shown);
                }
            }
            System.out.println("== the app waits for the user on " + shown.getClass().getSimpleName());
        } catch (AppHost.WaitingForUser w) {
            show(host, host.top());
            System.out.println("-- dialog:\n" + AppHost.dialogText(w.dialog));
            save(w.dialog.getWindow().getDecorView(), shots + "-dialog");
            System.out.println("== the app waits for the user: a dialog is open");
        } finally {
            server.stop();
        }
    }

    private void show(AppHost host, Activity a) throws Exception {
        System.out.println("== screen " + (++shots) + ": " + a.getClass().getSimpleName());
        System.out.print(AppHost.screenText(a));
        save(a.getWindow().getDecorView(), shots + "-" + a.getClass().getSimpleName());
        Dialog d = host.openDialog();
        if (d != null && d.isShowing()) {
            System.out.println("-- dialog:\n" + AppHost.dialogText(d));
            save(d.getWindow().getDecorView(), shots + "-dialog");
        }
    }

    private static void save(View v, String name) throws Exception {
        // A view with no width has not been laid out, and Bitmap.createBitmap throws on a zero
        // size, so no PNG is written for it.
        if (v.getWidth() == 0)
            return;
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // The quality argument has no effect on PNG, which is lossless.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
