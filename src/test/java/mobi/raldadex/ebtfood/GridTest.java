/*
 * Robolectric tests that build grids on a bare activity, with a BALayout root and its own BA,
 * without launching the app. gridparent is a small class module that fills a 2x2 gridresponse with
 * four kinds of item and keeps the tag its click sub receives. Taps are sent as raw touch events
 * at root coordinates, and each is followed by idling the main looper so posted work runs. Other
 * tests check a wide grid with text and pictures, the rectdrawable gradient, and imagetester on an
 * existing and a broken picture series.
 */
package mobi.raldadex.ebtfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.util.HashMap;

/** The grid classes (gridresponse, griditem), imagetester and rectdrawable as a caller uses them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridTest {

    /** A class module that builds a 2x2 grid on a panel, as a game would, and keeps the tapped tag. */
    public static class gridparent extends B4AClass.ImplB4AClass implements BA.SubDelegator {
        /**
         * Shared by all instances: the first _initialize fills it from this class's methods, and
         * later instances pass it straight to BA.
         */
        private static HashMap<String, Method> htSubs;
        public gridresponse _grid = null;
        public String _tapped = "";

        public String _initialize(BA _ba, PanelWrapper _panel) throws Exception {
            ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.GridTest$gridparent");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            _grid = new gridresponse();
            // Passing this as the parent lets the grid's clicks reach _grid_response_click below.
            _grid._initialize(ba, null, this, _panel, 2, 2, 5, true);
            // Items fill the cells row by row: 0 Apple, 1 go0, 2 stop0, 3 thumbs.
            _grid._addtextitem("Apple", Common.Colors.White, Common.Colors.Black, "apple", false, true);
            _grid._addimgitem2("food/go/0.jpg", Common.Colors.Transparent, true, "go0");
            _grid._addimgitem("food/stop/0.jpg", Common.Colors.Transparent, "stop0");
            _grid._addimgitem3(Common.LoadBitmap(Common.File.getDirAssets(), "thumbsup.png"), Common.Colors.Transparent, "thumbs");
            return "";
        }

        /**
         * Called with the tapped item and its tag; only the tag is kept.
         */
        public String _grid_response_click(griditem _item, String _tag) throws Exception {
            _tapped = _tag;
            return "";
        }

        @Override
        public Object callSub(String sub, Object sender, Object[] args) throws Exception {
            // Records the sender in BA.senderHolder and answers SubNotFound for every sub.
            BA.senderHolder.set(sender);
            return BA.SubDelegator.SubNotFound;
        }
    }

    /**
     * Panels are added to this layout, and touch events are dispatched into it.
     */
    private BALayout root;
    private BA activityBA;

    /**
     * Each test gets a fresh activity, root and BA.
     */
    @Before
    public void hostActivity() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        root = new BALayout(a);
        a.setContentView(root);
        activityBA = new BA(a, root, null, "mobi.raldadex.ebtfood", "mobi.raldadex.ebtfood.GridTest");
    }

    /**
     * DOWN and UP at one point, 50 ms apart, then an idle so the click handlers run.
     */
    private void tapAt(int x, int y) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The panel is placed at 0,0 with the given size through BALayout params.
     */
    private PanelWrapper panelOf(int width, int height) {
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(activityBA, "");
        root.addView(panel.getObject(), new BALayout.LayoutParams(0, 0, width, height));
        return panel;
    }

    @Test
    public void gridLaysOutItsCellsAndReportsTheTappedTagToItsParent() throws Exception {
        PanelWrapper panel = panelOf(200, 240);
        gridparent parent = new gridparent();
        parent._initialize(activityBA, panel);
        shadowOf(Looper.getMainLooper()).idle();

        // square cells of 100 px, the block centred in the taller panel: rows start 20 px down
        View last = ((griditem) parent._grid._itemslist.Get(3))._holderpanel.getObject();
        // Item 3 is column 1, row 1: left 100, top 20 + 100.
        assertEquals(100, last.getLeft());
        assertEquals(120, last.getTop());
        assertEquals(100, last.getWidth());
        assertEquals("Apple", ((griditem) parent._grid._itemslist.Get(0))._gettext());
        assertNotNull(((griditem) parent._grid._itemslist.Get(1))._circularimage.getObject().getDrawable());

        // taps are passed on only once the caller enables them
        tapAt(150, 70);
        // Before enabling, a tap on a cell changes nothing.
        assertEquals("", parent._tapped);
        parent._grid._responseenabled = true;
        tapAt(150, 70);
        // x 150 falls in column 1 and y 70 in row 0 (20 to 120), so the tap hits item 1.
        assertEquals("go0", parent._tapped);
        // y 170 falls in row 1, so the tap hits item 3.
        tapAt(150, 170);
        assertEquals("thumbs", parent._tapped);
    }

    @Test
    public void wideCellsTakeTextAndPictureTogetherAndSkipMissingPictures() throws Exception {
        PanelWrapper panel = panelOf(300, 240);
        gridresponse grid = new gridresponse();
        grid._initialize(activityBA, null, null, panel, 2, 2, 5, false);
        grid._addboth("food/go/0.jpg", Common.Colors.White, Common.Colors.Black, "Fruit\n\nApple\nPear", "both", false, false);
        // a picture that is not among the assets is logged and left out, with or without round corners
        grid._addimgitem("food/go/none.jpg", Common.Colors.Transparent, "none");
        grid._addimgitem2("food/go/none.jpg", Common.Colors.Transparent, false, "none2");
        shadowOf(Looper.getMainLooper()).idle();

        griditem both = grid._getitembytag("both");
        assertTrue(both._itemlabel.getObject().getBackground() instanceof BitmapDrawable);
        // 140 px of label less 30, over the longest line of 5 letters: 22; four such lines fit in 110 px
        assertEquals(22, both._gettextsize());
        both._highlight(Common.Colors.Yellow);
        both._highlightend();
        // After highlightend the click panel is back to transparent.
        assertEquals(Common.Colors.Transparent, ((ColorDrawable) both._clickpanel.getObject().getBackground()).getColor());
        // Index 2 is none2: the missing picture leaves its image view empty.
        assertNull(((griditem) grid._itemslist.Get(2))._circularimage.getObject().getDrawable());
    }

    @Test
    public void rectdrawableShadesFromTheOuterColourAtTheEdgeToTheInnerColourInTheMiddle() throws Exception {
        // Red at the edge, blue inside: a pixel near the corner is mostly red, and the centre is
        // pure blue.
        Bitmap bmp = ((BitmapDrawable) new rectdrawable()._initialize(activityBA, Color.RED, Color.BLUE, 0.6f).getObject()).getBitmap();
        assertTrue(Color.red(bmp.getPixel(1, 1)) > 200 && Color.blue(bmp.getPixel(1, 1)) < 50);
        assertEquals(Color.BLUE, bmp.getPixel(50, 50));
    }

    @Test
    public void imagetesterLoadsEachPictureOfASeries() throws Exception {
        ActivityWrapper activity = new ActivityWrapper(activityBA, "activity");
        new imagetester()._initialize(activityBA, activity, "food/stop/", ".jpg", 85, 87);
        // Loading the series adds nothing to the root.
        assertEquals(0, root.getChildCount());
        try {
            // 88 is within the range but not among the assets, so the load fails with that file
            // name.
            new imagetester()._initialize(activityBA, activity, "food/stop/", ".jpg", 86, 88);
            fail("food/stop/88.jpg does not exist");
        } catch (FileNotFoundException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("food/stop/88.jpg"));
        }
    }
}
