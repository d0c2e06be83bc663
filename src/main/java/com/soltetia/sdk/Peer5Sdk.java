/*
 * Static entry points that steer the peer-assisted engine: setting its user agent, choosing how
 * many segments bypass peers, and rewriting playlist URLs. getPeer5StreamUrl returns the input
 * unchanged for a non-playlist, when the SDK is disabled, or on any exception.
 */
package com.soltetia.sdk;

public class Peer5Sdk {

	private Peer5Sdk() {
	}

	/**
	 * Copied once at class load, so later changes to Peer5Config.enabled are not seen here.
	 */
	static boolean enabled = Peer5Config.enabled;

	public static void setUserAgent(String userAgent) {
		if (userAgent == null) {
			throw new NullPointerException("userAgent");
		}
		Logger.info("Set User Agent to " + userAgent);
		Peer5Config.setUserAgent(userAgent);
	}

	public static void bypassPeer5ForSegments(int amount) {
	    PlaylistUtils.bypassSegments = amount;
	    // Any amount of 1 or more gives ratio 0, and 0 gives 1. For example, amount 3 gives max(0,
	    // -2) = 0.
	    Peer5Config.setPeerRatio(Math.max(0,1 - amount));
    }

	public static String getPeer5StreamUrl(String uri) {
		try {
			if (!PlaylistUtils.isPlaylist(uri)) {
				Logger.debug(new StringBuilder("URL [").append(uri).append("] is not a playlist").toString());
				Logger.logDebugInfo();
				return uri;
			}

			if (!enabled)
				return uri;
			// Recomputed on each call, so the ratio follows the latest bypass setting.
			Peer5Config.setPeerRatio(Math.max(0,1 - PlaylistUtils.bypassSegments));
			String newUrl = PlaylistRewriter.rewrite(uri);
			Logger.debug("Accepted playlist Uri " + uri + " -> " + newUrl);
			return newUrl;
		} catch (Exception e) {
			Logger.logException(e);
			return uri;
		}
	}

	@Deprecated
	public static String getPeer5Url(String originalURL) {
		Logger.logDeprecatedUsage();
		return getPeer5StreamUrl(originalURL);
	}
}
