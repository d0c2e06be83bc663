package com.soltetia.sdk;

/**
 * Stand-in for the Peer5 P2P SDK's worker thread (the SDK is not served): it has no segments to fetch and ends.
 */
class WorkerThread extends Thread {
	final PeerBridge bridge;

	WorkerThread(PeerBridge bridge) {
		super("Peer5Worker");
		this.bridge = bridge;
	}
}
