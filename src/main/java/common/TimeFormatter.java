package common;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the times the server sends, in seconds since the epoch, for the screens.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /**
     * The day of a time in seconds, as dd/MM/yyyy in the device's time zone (the VOD cards' expiry).
     */
    public static String formatDate(Context context, long seconds) {
        return format("dd/MM/yyyy", seconds);
    }

    /**
     * The weekday of a time in seconds, in the device's language.
     */
    public static String formatDay(long seconds) {
        return format("EEEE", seconds);
    }

    /**
     * The day and month of a time in seconds, as dd/MM.
     */
    public static String formatDate(long seconds) {
        return format("dd/MM", seconds);
    }

    /**
     * The hour and minute of a time in seconds, as HH:mm.
     */
    public static String formatTime(long seconds) {
        return format("HH:mm", seconds);
    }

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
