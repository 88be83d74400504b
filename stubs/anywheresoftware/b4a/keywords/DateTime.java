// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Dates and times as ticks (milliseconds since the epoch), in the local time zone. */
public class DateTime {
    public final long TicksPerMinute = 60000L;
    public final long TicksPerHour = 3600000L;
    public final long TicksPerDay = 86400000L;
    private static String dateFormat = "MM/dd/yyyy";
    private static String timeFormat = "HH:mm:ss";

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public void setDateFormat(String pattern) {
        dateFormat = pattern;
    }

    public String Date(long ticks) {
        return new SimpleDateFormat(dateFormat).format(new Date(ticks));
    }

    public String Time(long ticks) {
        return new SimpleDateFormat(timeFormat).format(new Date(ticks));
    }

    /** Today's date at the time of day given in the time format. */
    public long TimeParse(String time) throws ParseException {
        Calendar parsed = Calendar.getInstance();
        parsed.setTime(new SimpleDateFormat(timeFormat).parse(time));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getNow());
        c.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
        c.set(Calendar.SECOND, parsed.get(Calendar.SECOND));
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public int GetHour(long ticks) {
        return field(ticks, Calendar.HOUR_OF_DAY);
    }

    public int GetMinute(long ticks) {
        return field(ticks, Calendar.MINUTE);
    }

    private static int field(long ticks, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(field);
    }
}
