// Stand-in for the Dialogs library, written from this project's callers.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TimePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.util.Calendar;

public class InputDialog {

    /** A modal time picker. */
    public static class TimeDialog {
        private int hour, minute;
        private boolean is24Hours;

        /** Presets the time. The flag is not used. */
        public void SetTime(int hour, int minute, boolean unused) {
            this.hour = hour;
            this.minute = minute;
        }

        public void setIs24Hours(boolean value) {
            is24Hours = value;
        }

        /** The chosen time of day on today's date, in ticks. */
        public long getTimeTicks() {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, minute);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            return c.getTimeInMillis();
        }

        /** Shows the picker and waits; returns DialogResponse.POSITIVE, CANCEL or NEGATIVE. On POSITIVE
         * the picked time becomes the result. */
        public int Show(String message, String title, String positive, String cancel, String negative, BA ba,
                Bitmap icon) {
            BA a = ba.getActivityBA();
            Context ctx = a.activity != null ? a.activity : ba.context;
            final TimePicker picker = new TimePicker(ctx);
            picker.setIs24HourView(is24Hours);
            picker.setHour(hour);
            picker.setMinute(minute);
            final int[] result = { DialogInterface.BUTTON_NEUTRAL };
            DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface d, int which) {
                    result[0] = which;
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        hour = picker.getHour();
                        minute = picker.getMinute();
                    }
                }
            };
            AlertDialog.Builder b = new AlertDialog.Builder(ctx).setTitle(title).setMessage(message).setView(picker);
            if (positive.length() > 0)
                b.setPositiveButton(positive, click);
            if (cancel.length() > 0)
                b.setNeutralButton(cancel, click);
            if (negative.length() > 0)
                b.setNegativeButton(negative, click);
            if (icon != null)
                b.setIcon(new BitmapDrawable(ctx.getResources(), icon));
            Msgbox.showAndWait(b.create());
            return result[0];
        }
    }
}
