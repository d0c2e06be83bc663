package common;

import android.util.Log;

/**
 * Debug log lines of the app.
 */
public final class Logger {
    private static final String TAG = "RenreTia";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
