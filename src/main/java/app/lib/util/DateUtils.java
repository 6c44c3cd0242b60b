package app.lib.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time-of-day text.
 */
public class DateUtils {
    /** Day shown on the cloud alarm filter. */
    public static final SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /** Day shown on the cloud recording screen. */
    public static final SimpleDateFormat DISPLAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /** Day shown on the local media filter. */
    public static final SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static String format(Date date, DateFormat format) {
        return format.format(date);
    }

    public static String formatDate(Date date, DateFormat format) { return format(date, format); }

    /** Seconds of the day as "HH:mm". */
    public static String format(int secondsOfDay) {
        // For example, 3725 gives "01:02". The seconds are dropped, and values of a day or more go
        // past 23, so 90000 gives "25:00".
        return String.format(Locale.US, "%02d:%02d", secondsOfDay / 3600, secondsOfDay % 3600 / 60);
    }
}
