/*
 * Holds one peer reported by the tracker: its key, join date, counts of how far its location
 * matches, and its connection flags. Both constructors call resetConnectionState, so a new peer
 * starts not connecting, never connected and with zero failures. copy gives a separate snapshot of
 * every field, which PeerListFromTracker hands out in place of the live object.
 */
package com.draribex.plugin.p2pcom.storage;

public class PeerFromTracker {

    public String key;
    public boolean isConnecting;
    public boolean connectedOnce;
    public boolean connected;
    /**
     * Failed attempts to connect; PeerListFromTracker stops offering the peer once this reaches
     * its limit, unless the peer has connected at least once.
     */
    public int connectionFailed;

    public long joinDate;
    public int sameIP;
    public int sameCountry;
    public int sameRegion;
    public int sameCity;

    public PeerFromTracker(String key) {
        this.key = key;
        resetConnectionState();
    }

    public PeerFromTracker(String key, long joinDate, int sameIP, int sameCountry, int sameRegion, int sameCity) {
        this.key = key;
        resetConnectionState();
        this.joinDate = joinDate;
        this.sameIP = sameIP;
        this.sameCountry = sameCountry;
        this.sameRegion = sameRegion;
        this.sameCity = sameCity;
    }

    /**
     * Declared final so a subclass cannot override it, since both constructors call it.
     */
    public final void resetConnectionState() {
        this.isConnecting = false;
        this.connectedOnce = false;
        this.connected = false;
        this.connectionFailed = 0;
    }

    /**
     * Builds the copy through the one-argument constructor, then overwrites every field, so the
     * copy shares only the key String with this peer.
     */
    public PeerFromTracker copy() {
        PeerFromTracker copy = new PeerFromTracker(this.key);
        copy.isConnecting = this.isConnecting;
        copy.connectedOnce = this.connectedOnce;
        copy.connected = this.connected;
        copy.connectionFailed = this.connectionFailed;
        copy.joinDate = this.joinDate;
        copy.sameIP = this.sameIP;
        copy.sameCountry = this.sameCountry;
        copy.sameRegion = this.sameRegion;
        copy.sameCity = this.sameCity;
        return copy;
    }

}
