package com.telvinex.OSMPUtils;

import android.util.Log;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK, a vendor SDK that no registry serves and that
 * needs the device: it plays nothing. The player opens a stream by telling its listener the open
 * finished; the rest only answers that it went through.
 */
/** The SDK's log, with format arguments. */
public final class voLog {
    private static final String TAG = "voLog";

    private voLog() {
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public static void v(String tag, String format, Object... args) {
        Log.v(tag, String.format(format, args));
    }

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    /** Logs under the SDK's own tag. */
    public static void i2(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    /** Whether the SDK's detailed log is on: as Android's log level for the SDK's tag says. */
    public static boolean enablePrintLog() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }
}
