/*
 * Checks that launching leaves main first on the host's stack with a bitmap splash background, and
 * login started on top of it.
 */
package mobi.raldadex.ebtfood;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsSplashAndStartsLogin() {
        AppHost host = AppHost.launch();
        main m = (main) host.stack.get(0).get();
        assertTrue(m.layout.getBackground() instanceof BitmapDrawable);
        assertNotNull(host.top(login.class));
    }
}
