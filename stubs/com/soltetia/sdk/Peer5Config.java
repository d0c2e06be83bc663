package com.soltetia.sdk;

import android.content.Context;

/**
 * Stand-in for the Peer5 P2P SDK's settings (the SDK and its peer network are not served): P2P delivery is off,
 * so streams are played from their own URLs; the user agent and peer ratio set by the app are kept.
 */
final class Peer5Config {
	static boolean enabled = false;

	private static String userAgent = "";
	private static int peerRatio = 1;

	private Peer5Config() {
	}

	static void init(Context context) {
	}

	static boolean isDebug() {
		return false;
	}

	static String getUserAgent() {
		return userAgent;
	}

	static void setUserAgent(String agent) {
		userAgent = agent;
	}

	static void setPeerRatio(int ratio) {
		peerRatio = ratio;
	}
}
