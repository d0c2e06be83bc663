/*
 * Stores the peers this node knows in a ConcurrentHashMap from key to OtherPeerInfosStorage.
 * addOrUpdateInList creates an entry for a new key or passes new location data to an existing one,
 * and returns the entry either way. updatePeerFromList and updatePeerConnectionInfos change
 * existing entries only. getListPeerInfos and getListPeerUuids ask the factory's message service
 * whether each peer's WebRTC connection is open, record the answer on the entry, and return only
 * open peers. release releases every entry and then drops the map and the factory.
 */
package com.draribex.plugin.p2pcom.storage;

import com.draribex.plugin.p2pcom.connection.DraribexPeerConnection;
import com.draribex.plugin.utils.Assertions;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class PeerListStorage {

    /**
     * getPeerList returns this live map itself, so changes made by callers affect this storage
     * directly.
     */
    public ConcurrentHashMap<String, OtherPeerInfosStorage> peers;

    public MyLogger logger;
    public P2PFactory factory;

    public PeerListStorage(P2PFactory factory) {
        this.factory = factory;
        this.logger = this.factory.myLogger();

        this.peers = new ConcurrentHashMap<>();
    }

    /**
     * The returned entry is never null. A new key is logged under PEER_LIST, and an update of a
     * known key under PEER_SELECTION.
     */
    public OtherPeerInfosStorage addOrUpdateInList(String key, Date joinDate, int sameIP, int sameCountry, int sameRegion,
                                                   int sameCity) {
        OtherPeerInfosStorage peerFromList = null;
        if (!this.peers.containsKey(key)) {
            peerFromList = new OtherPeerInfosStorage(key, joinDate, sameIP, sameCountry, sameRegion, sameCity);
            peers.put(key, peerFromList);
            MyLogger.debug(ComponentTags.PEER_LIST,
                    "[PeerListStorage] " + "Add peer " + key);
        } else if (peers.containsKey(key)) {
            peerFromList = peers.get(key);
            Assertions.checkNotNull(peerFromList);
            peerFromList.updatePeerInfos(joinDate, sameIP, sameCountry, sameRegion, sameCity);
            MyLogger.debug(ComponentTags.PEER_SELECTION,
                    "[PeerListStorage] " + "Update peer " + key);
        }

        return peerFromList;
    }

    /**
     * Returns a snapshot of the keys; later changes to the map do not change the returned list.
     */
    public ArrayList<String> getListKeys() {
        return new ArrayList<>(peers.keySet());
    }

    /**
     * Besides building the list, this updates the connected flag on every entry, including those
     * left out, so each call refreshes that state for all peers.
     */
    public ArrayList<OtherPeerInfosStorage> getListPeerInfos() {
        ArrayList<OtherPeerInfosStorage> list = new ArrayList<>();
        for (Map.Entry<String, OtherPeerInfosStorage> val : this.peers.entrySet()) {
            OtherPeerInfosStorage peerInfos = val.getValue();
            Assertions.checkNotNull(peerInfos);
            if (this.factory.getMessageService().isWebRTCConnectionOpened(peerInfos)) {
                peerInfos.setConnected(true);
                list.add(peerInfos);
            } else {
                peerInfos.setConnected(false);
            }
        }
        return list;
    }

    /**
     * Uses the same open-connection check as getListPeerInfos and also updates each entry's
     * connected flag. It returns the uuid stored in each entry, not the map key.
     */
    public ArrayList<String> getListPeerUuids() {
        ArrayList<String> uuids = new ArrayList<>();
        for (Map.Entry<String, OtherPeerInfosStorage> val : this.peers.entrySet()) {
            OtherPeerInfosStorage peerInfos = val.getValue();
            Assertions.checkNotNull(peerInfos);
            if (this.factory.getMessageService().isWebRTCConnectionOpened(peerInfos)) {
                peerInfos.setConnected(true);
                uuids.add(peerInfos.getUuid());
            } else {
                peerInfos.setConnected(false);
            }
        }
        return uuids;
    }

    public OtherPeerInfosStorage getPeerFromList(String key) {
        return peers.get(key);
    }

    public ConcurrentHashMap<String, OtherPeerInfosStorage> getPeerList() {
        return peers;
    }

    /**
     * The result follows the order of listUuids. Unknown uuids are skipped without notice, and a
     * uuid listed twice appears twice.
     */
    public ArrayList<OtherPeerInfosStorage> getPeersFromList(ArrayList<String> listUuids) {
        ArrayList<OtherPeerInfosStorage> list = new ArrayList<>();
        for (String uuid : listUuids) {
            if (this.peers.containsKey(uuid))
                list.add(this.peers.get(uuid));
        }
        return list;
    }

    /**
     * Each entry is released before the map is cleared. Because peers and factory end up null, the
     * object cannot be used afterwards.
     */
    public void release() {
        try {
            // Clear and nullify peers map
            if (this.peers != null) {
                for (Map.Entry<String, OtherPeerInfosStorage> entry : this.peers.entrySet()) {
                    OtherPeerInfosStorage peerInfo = entry.getValue();
                    if (peerInfo != null) {
                        peerInfo.release();
                    }
                }
                this.peers.clear();
                this.peers = null;
            }
            this.factory = null;
            this.logger = null;
        } catch (Exception e) {
            MyLogger.error(ComponentTags.PEER_LIST, "Error during PeerListStorage release: " + e.getMessage());
        }
    }

    public void removePeerFromList(String key) {
        peers.remove(key);
    }

    /**
     * Unlike release, this clears the map without releasing the entries, and the object stays
     * usable.
     */
    public void reset() {
        peers.clear();
    }

    /**
     * Does nothing for an unknown uuid.
     */
    public void updatePeerConnectionInfos(String uuid, DraribexPeerConnection peerConnection) {
        if (peers.containsKey(uuid)) {
            OtherPeerInfosStorage peer = peers.get(uuid);
            Objects.requireNonNull(peer).updateConnectionInfos(peerConnection);
        }
    }

    /**
     * Returns null and changes nothing when the key is not in the map.
     */
    public OtherPeerInfosStorage updatePeerFromList(String key, int score, int scoreIP, int scoreCountry,
                                                    int scoreRegion, int scoreCity) {
        OtherPeerInfosStorage peerFromList = getPeerFromList(key);
        if (peerFromList != null) {
            peerFromList.updatePeerScoreValue(score, scoreIP, scoreCountry, scoreRegion, scoreCity);
        }

        return peerFromList;
    }
}
