// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** Draws into a mutable bitmap. The field paint is read by reflection. */
public class CanvasWrapper {
    public Paint paint;
    private Canvas canvas;

    public void Initialize2(Bitmap bitmap) {
        canvas = new Canvas(bitmap);
        paint = new Paint();
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        canvas.drawCircle(x, y, radius, style(color, filled, strokeWidth));
    }

    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        canvas.drawRect(rect, style(color, filled, strokeWidth));
    }

    private Paint style(int color, boolean filled, float strokeWidth) {
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Loads the image file (dir may be File.getDirAssets()). */
        public void Initialize(String dir, String fileName) throws IOException {
            try (InputStream in = new File().OpenInput(dir, fileName).getObject()) {
                setObject(BitmapFactory.decodeStream(in));
            }
        }

        public void Initialize3(Bitmap bitmap) {
            setObject(bitmap);
        }

        /** An empty, transparent bitmap to draw into. */
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
