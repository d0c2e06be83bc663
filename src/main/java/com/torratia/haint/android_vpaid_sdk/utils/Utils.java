/*
 * Static helpers for Android logging and for null and blank checks; each log method substitutes
 * the default tag for an empty one and shortens long tags.
 */
package com.torratia.haint.android_vpaid_sdk.utils;

import android.util.Log;

public class Utils {

    public static String TAG = "VPAID_SDK";

    public static void logError(String tag, String msg, Throwable tr, boolean isRelease) {
        tag = isEmpty(tag) ? TAG : tag;
        // A tag over 23 characters keeps its first 22; "FADS_SDK_IDLE " has 14 and passes
        // unchanged.
        if (tag.length() > 23) {
            tag = tag.substring(0, 22);
        }
        // This overload checks isRelease: when it is true, nothing is logged.
        if (isRelease) return;
        Log.e(tag, msg, tr);

    }

    public static void logError(String tag, String msg, boolean isRelease) {
        tag = isEmpty(tag) ? TAG : tag;
        if (tag.length() > 23) {
            tag = tag.substring(0, 22);
        }
        Log.e(tag, msg);

    }

    public static boolean isEmpty(Object s) {
        // Only Strings can be blank: "  " counts as empty, but any other non-null object does not.
        return s == null || (s instanceof String && ((String) s).trim().isEmpty());
    }

    public static void logMessage(String tag, String msg, boolean isRelease) {
        tag = isEmpty(tag) ? TAG : tag;
        if (tag.length() > 23) {
            tag = tag.substring(0, 22);
        }
        if (isRelease) return;
        Log.d(tag, msg);

    }

    public static String nullToEmpty(Object s) {
        return s == null ? "" : s.toString().trim();
    }
}
