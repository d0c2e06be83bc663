/*
 * Static helpers for Android logging and blank checks. Each log method falls back to the TAG
 * default when the given tag is null or blank, and cuts any tag longer than 23 characters to its
 * first 22. Only after that does it check the disabled flag and write the message.
 */
package com.torratia.haint.android_firestore_sdk.utils;

import android.util.Log;

public class Utils {
    public static String TAG = "FADS_SDK";

    public static void logError(String tag, final String str, final Throwable th, boolean isLogDisabled) {
        if (Utils.isEmpty(tag)) {
            tag = TAG;
        }
        // A 24-character tag becomes its first 22 characters, while a tag of exactly 23 is kept
        // whole.
        if (tag.length() > 23) {
            tag = tag.substring(0, 22);
        }
        if (isLogDisabled){
            return;
        }
        Log.e(tag, str, th);
    }

    public static void logError(String tag, final String str, boolean isLogDisabled) {
        if (Utils.isEmpty(tag)) {
            tag = TAG;
        }
        if (tag.length() > 23) {
            tag = tag.substring(0, 22);
        }
        if (isLogDisabled){
            return;
        }
        Log.e(tag, str);
    }

    public static boolean isEmpty(final Object obj) {
        // A non-String object counts as empty only when it is null, while a String counts as empty
        // when it holds only whitespace.
        return obj == null || (obj instanceof String && ((String) obj).trim().isEmpty());
    }

    public static void logMessage(String tag, final String str, boolean isLogDisabled) {
        if (Utils.isEmpty(tag)) {
            tag = TAG;
        }
        if (tag.length() > 23) {
            tag = tag.substring(0, 22);
        }
        if (isLogDisabled){
            return;
        }
        Log.d(tag, str);
    }

    public static String nullToEmpty(Object str) {
        // Returns the trimmed toString of any non-null object, so null and "  " both give "".
        return str == null ? "" : str.toString().trim();
    }
}
