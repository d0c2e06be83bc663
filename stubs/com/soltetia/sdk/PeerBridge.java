package com.soltetia.sdk;

/**
 * Stand-in for the Peer5 P2P SDK's bridge between its web view and the player (the SDK is not served).
 */
class PeerBridge {
	final Peer5WebView webView;
	final PeerSession session;

	PeerBridge(Peer5WebView webView, PeerSession session) {
		this.webView = webView;
		this.session = session;
	}
}
