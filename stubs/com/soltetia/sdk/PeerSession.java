package com.soltetia.sdk;

/**
 * Stand-in for the Peer5 P2P SDK's peer session (the SDK and its peer network are not served): no peers are joined.
 */
class PeerSession {
	boolean running = true;

	void stop() {
		running = false;
	}
}
