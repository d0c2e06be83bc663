package com.soltetia.sdk;

import android.net.Uri;

/**
 * Stand-in for the Peer5 P2P SDK's playlist helper (the SDK is not served): an HLS playlist is a URL whose path
 * ends in .m3u8.
 */
final class PlaylistUtils {
	static int bypassSegments = 0;

	private PlaylistUtils() {
	}

	static boolean isPlaylist(String uri) {
		String path = uri == null ? null : Uri.parse(uri).getPath();
		return path != null && path.toLowerCase().endsWith(".m3u8");
	}
}
