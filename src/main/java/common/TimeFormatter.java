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

    /**
     * The state of a programme from its start and end in seconds: "LIVE" while it runs, "Đã kết thúc"
     * (ended) after its end, else its start as HH:mm dd/MM.
     */
    public static String formatTime(Context context, long start, long end) {
        long now = System.currentTimeMillis() / 1000L;
        if (now >= start && now < end) {
            return "LIVE";
        }
        if (now >= end) {
            return "Đã kết thúc";
        }
        return format("HH:mm dd/MM", start);
    }

    /**
     * The Vietnamese name of an English weekday name ("Monday" is "Thứ hai"); any other text is
     * returned as it is.
     */
    public static String convertDayName(String day) {
        String[] english = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        String[] vietnamese = {"Thứ hai", "Thứ ba", "Thứ tư", "Thứ năm", "Thứ sáu", "Thứ bảy", "Chủ nhật"};
        for (int i = 0; i < english.length; i++) {
            if (english[i].equalsIgnoreCase(day)) {
                return vietnamese[i];
            }
        }
        return day;
    }

    /**
     * Whether a user is signed in: the session holds a token.
     */
    public static boolean isLoggedIn(Context context) {
        return DataStore.getInstance().getSession().getUserToken() != null;
    }

    public static void log(String message) {
        android.util.Log.d("ottbox", message);
    }

    /**
     * Forgets the signed-in user's token, as the screens do before they open the login screen.
     */
    public static void clearLoginState(Context context) {
        DataStore.getInstance().getSession().setUserToken(null);
    }

    /**
     * Whether the VOD is one of the Danet provider's, which open their own detail screen.
     */
    public static boolean isDanet(VodDetail detail) {
        return "danet".equalsIgnoreCase(detail.getProvider());
    }

    // Added for the live TV screen (olive).
    /**
     * Whether the device has a connected network.
     */
    public static boolean isOnline(Context context) {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The time watched from start to now, less the time left out; 0 when nothing started.
     */
    public static long computeElapsed(long start, long now, long leftOut) {
        return start == 0 ? 0 : Math.max(now - start - leftOut, 0);
    }

    /**
     * Milliseconds as "H:mm:ss", or "mm:ss" under an hour.
     */
    public static String formatDuration(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        int hours = seconds / 3600;
        return hours > 0 ? String.format(java.util.Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The position of a stream over its duration, "mm:ss / mm:ss".
     */
    public static String formatPosition(long position, long duration) {
        return formatDuration((int) position) + " / " + formatDuration((int) duration);
    }

    /**
     * A player's time in milliseconds as [h:]mm:ss: 3725000 gives "1:02:05", 125000 "02:05".
     */
    public static String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, totalSeconds / 60 % 60, totalSeconds % 60)
                : String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60 % 60, totalSeconds % 60);
    }

    /**
     * The position as a percent of the duration; 0 while the duration is not known.
     */
    public static int calculateProgress(long position, long duration) {
        return duration > 0 ? (int) (position * 100 / duration) : 0;
    }

    /**
     * A track's quality for the quality list, from its bitrate in kbps.
     */
    public static String toResolutionLabel(Integer kbps) {
        return kbps + " kbps";
    }
}
