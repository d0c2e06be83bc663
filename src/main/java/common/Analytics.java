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
}
