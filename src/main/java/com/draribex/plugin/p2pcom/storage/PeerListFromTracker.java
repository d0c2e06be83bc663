/*
 * Keeps tracker-reported peers in a ConcurrentHashMap keyed by peer key and picks which ones to
 * try connecting to. addPeerToList inserts only unknown keys. setPeerIsConnecting and
 * setPeerIsConnected change a peer's flags while holding that peer's lock, and getPeerToConnect
 * reads them under the same lock and returns copies. A peer that has failed maxConnectionFailures
 * times without ever connecting is no longer offered.
 */
package com.draribex.plugin.p2pcom.storage;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.Map;

public class PeerListFromTracker {
    public Map<String, PeerFromTracker> peers = new ConcurrentHashMap<>();
    public int maxConnectionFailures = 3;

    /**
     * A key already in the map is ignored, so its connection state and its first join date and
     * match counts are kept.
     */
    public void addPeerToList(String key, long joinDate, int sameIP, int sameCountry, int sameRegion, int sameCity) {
        if (!this.peers.containsKey(key)) {
            PeerFromTracker peer = new PeerFromTracker(key, joinDate, sameIP, sameCountry, sameRegion, sameCity);
            this.peers.put(key, peer);
        }
    }

    public void clearPeerList() {
        this.peers.clear();
    }

    /**
     * Example with the default limit of 3: a peer with 3 failures that never connected is left
     * out, while one with 3 failures that has connected once is still offered. Connected or
     * connecting peers are always left out. The result is a new HashMap of copies, so callers can
     * change them without touching the stored peers.
     */
    public HashMap<String, PeerFromTracker> getPeerToConnect() {
        HashMap<String, PeerFromTracker> peerToConnect = new HashMap<>();
        for (Map.Entry<String, PeerFromTracker> peerFromTracker : this.peers.entrySet()) {
            PeerFromTracker p = peerFromTracker.getValue();
            if (p != null) {
                synchronized (p) {
                    if (!p.connected && !p.isConnecting && (p.connectedOnce || p.connectionFailed < this.maxConnectionFailures)) { // if not connected and not connecting currently and not a bad peer
                        // copy of peer connection status instead of pointer to prevent concurrency (two threads accessing to the same object)
                        peerToConnect.put(peerFromTracker.getKey(), p.copy());
                    }
                }
            }
        }
        return peerToConnect;
    }

    /**
     * Leaves peers null, so no other method of this object may be called afterwards.
     */
    public void release() {
        try {
            this.maxConnectionFailures = 0;
            this.peers.clear();
            this.peers = null;
        } catch (Exception e) {
            // nothing to do
        }
    }

    public void removePeerFromList(String key) {
        this.peers.remove(key);
    }

    /**
     * connectedOnce, once set, stays true. A success resets connectionFailed to 0, and a false
     * report leaves it unchanged. Either report ends the connecting state. Unknown keys are
     * ignored.
     */
    public void setPeerIsConnected(String key, boolean isConnected) {
        if (this.peers.containsKey(key)) {
            PeerFromTracker peer = this.peers.get(key);
            // check if peer exists
            if (peer != null) {
                synchronized (peer) {
                    peer.connected = isConnected;
                    peer.connectedOnce = peer.connectedOnce || isConnected;
                    peer.connectionFailed = isConnected ? 0 : peer.connectionFailed;
                    peer.isConnecting = false;
                }
            }
        }
    }

    /**
     * Unknown keys are ignored. The flag is written under the peer's lock so getPeerToConnect sees
     * a consistent state.
     */
    public void setPeerIsConnecting(String key, boolean isConnecting) {
        if (this.peers.containsKey(key)) {
            PeerFromTracker peer = this.peers.get(key);
            // check if peer exists
            if (peer != null) {
                synchronized (peer) {
                    peer.isConnecting = isConnecting;
                }
            }
        }
    }

}
