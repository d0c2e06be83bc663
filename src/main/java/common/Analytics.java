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

    public static void trackSessionStart(AppSession session, java.util.HashMap<String, String> params) {
        params.put("start_time", String.valueOf(session.getStartTime()));
        Log.i(TAG, "session start " + params);
    }

    public static void trackSessionEnd(AppSession session, java.util.HashMap<String, String> params) {
        params.put("watched", String.valueOf(session.getWatchedTime()));
        params.put("buffer_count", String.valueOf(session.getBufferCount()));
        Log.i(TAG, "session end " + params);
    }

    public static void track(Context context, String category, String action, String label, String contentId, java.util.HashMap<String, String> params) {
        Log.i(TAG, contentId + " " + category + "/" + action + "/" + label + " " + params);
    }

    public static void trackDropoff(Context context, String screen, String category, String action, String label, String contentId, long percent, double progress) {
        Log.i(TAG, contentId + " " + screen + " " + category + "/" + action + "/" + label + "/" + percent + "% " + progress);
    }

    public static void trackMetrics(String action, String category, String label, android.util.SparseArray<String> metrics, android.util.SparseArray<Float> values) {
        Log.i(TAG, category + "/" + action + "/" + label + " " + metrics + " " + values);
    }
}
