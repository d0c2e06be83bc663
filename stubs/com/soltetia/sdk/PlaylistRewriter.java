package com.soltetia.sdk;

/**
 * Stand-in for the Peer5 P2P SDK's playlist rewriter (the SDK and its local P2P proxy are not served): the playlist
 * is played from its own URL.
 */
final class PlaylistRewriter {
	private PlaylistRewriter() {
	}

	static String rewrite(String uri) {
		return uri;
	}
}
