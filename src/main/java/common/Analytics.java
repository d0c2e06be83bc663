package common;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app's analytics tracker: the tracking service is not rebuilt, so each event
 * goes to the log with its content id, category, action, label and value.
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void sendEvent(Context context, String contentId, String category, String action, String label, String value) {
        Log.i(TAG, contentId + " " + category + "/" + action + "/" + label + "/" + value);
    }

    // Added for the live TV screen (olive): its tracking calls, to the log like the others.
    public static void track(Context context, String category, String action, String label, String value,
                             java.util.HashMap<String, String> params) {
        Log.i(TAG, category + "/" + action + "/" + label + "/" + value + " " + params);
    }

    public static void trackPingEvent(Context context, String category, String action, String value,
                                      java.util.HashMap<String, String> params) {
        track(context, category, action, null, value, params);
    }

    public static void trackSessionStart(AppSession session, java.util.HashMap<String, String> params) {
        Log.i(TAG, "session start " + session.getStartTime() + " " + params);
    }

    public static void trackSessionEnd(AppSession session, java.util.HashMap<String, String> params) {
        Log.i(TAG, "session end " + session.getWatchedTime() + " " + params);
    }

    public static void trackMetrics(String action, String category, String label,
                                    android.util.SparseArray<String> dimensions, android.util.SparseArray<Float> metrics) {
        Log.i(TAG, category + "/" + action + "/" + label + " " + dimensions + " " + metrics);
    }

    public static void trackDropoff(Context context, String screen, String category, String action, String label, String contentId, long percent, double progress) {
        Log.i(TAG, contentId + " " + screen + " " + category + "/" + action + "/" + label + "/" + percent + "% " + progress);
    }

    // Added for the older VOD player (oplay2): its drop-off events, the share of the VOD watched as value.
    public static void sendEvent(Context context, String category, String action, String label, String contentId, double value) {
        Log.i(TAG, contentId + " " + category + "/" + action + "/" + label + "/" + value);
    }
}
