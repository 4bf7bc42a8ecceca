/*
 * Formats epoch milliseconds with the device's locale and time zone, and tells whether a time
 * falls on the current calendar day.
 */
package app.local.store;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts for the screens. Times are milliseconds since the epoch.
 */
public class DateFormatter {

    /** The server's date-time form, as in watermark times. */
    public static final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static String format(long ms, DateFormat dateFormat) {
        return dateFormat.format(new Date(ms));
    }

    public static String format(long ms) {
        // Uses the shared static format above rather than a new one.
        return format(ms, format);
    }

    public static String formatDate(long ms) {
        // A new format per call, so these helpers share no state; 0 ms gives 1970-01-01 when the
        // default zone is UTC.
        return format(ms, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    public static String formatTimestamp(long ms) {
        return format(ms, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
    }

    public static boolean isToday(long ms) {
        // Both calendars use the default time zone, so 23:59 and 00:01 of consecutive days count
        // as different days though two minutes apart.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(ms);
        Calendar now = Calendar.getInstance();
        // The year check is needed: day 40 of last year has the same day of year as day 40 of this
        // one.
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
