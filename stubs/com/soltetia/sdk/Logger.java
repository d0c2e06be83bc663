package com.soltetia.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Peer5 P2P SDK's logger (the SDK is not served): writes to the Android log under "Peer5".
 */
final class Logger {
	private static final String TAG = "Peer5";

	private Logger() {
	}

	static void init(Context context) {
	}

	static void debug(String message) {
		Log.d(TAG, message);
	}

	static void info(String message) {
		Log.i(TAG, message);
	}

	static void error(String message) {
		Log.e(TAG, message);
	}

	static void logException(Exception e) {
		Log.e(TAG, "exception", e);
	}

	static void logDebugInfo() {
	}

	static void logDeprecatedUsage() {
		Log.w(TAG, "deprecated call");
	}
}
