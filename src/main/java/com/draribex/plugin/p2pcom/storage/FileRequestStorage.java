/*
 * Stores requests in three nested concurrent maps keyed by side, then peer, then request id.
 * initRequest builds a request from the message and files it. Lookups by id and removals go
 * through ofPeer, while getRequestsForSegment walks every peer of one side. release clears all
 * levels and drops the factory.
 */
package com.draribex.plugin.p2pcom.storage;

import com.draribex.plugin.p2pcom.models.WebRTCDraribexRequest;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The segment requests open with peers, by side ("client": asked by this peer, "server": asked
 * of it), then by peer, then by request id.
 */
public class FileRequestStorage {
    public P2PFactory factory;
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, ConcurrentHashMap<String, WebRTCDraribexRequest>>> requests = new ConcurrentHashMap<>();

    public FileRequestStorage(P2PFactory factory) {
        this.factory = factory;
    }

    /**
     * Creates the missing maps on demand, so even a lookup or a removal for an unknown side or
     * peer leaves empty maps behind. computeIfAbsent makes that creation atomic, so two threads
     * get the same map.
     */
    private ConcurrentHashMap<String, WebRTCDraribexRequest> ofPeer(String type, String peerID) {
        return requests.computeIfAbsent(type, k -> new ConcurrentHashMap<>()).computeIfAbsent(peerID, k -> new ConcurrentHashMap<>());
    }

    public WebRTCDraribexRequest initRequest(String type, String peerID, String requestID, JSONObject message) {
        WebRTCDraribexRequest request = new WebRTCDraribexRequest(type, peerID, requestID, message);
        // An earlier request under the same id for the same side and peer is replaced without
        // notice.
        ofPeer(type, peerID).put(requestID, request);
        return request;
    }

    public WebRTCDraribexRequest getRequest(String type, String peerID, String requestID) {
        // The null check is needed because ConcurrentHashMap.get throws on a null key.
        // removeRequest has no such check, so requestID must not be null there.
        if (requestID == null) return null;
        return ofPeer(type, peerID).get(requestID);
    }

    /** The open request of that peer for that media type, or null. */
    public WebRTCDraribexRequest getCurrentRequestForPeer(String type, String peerID, String mediaType) {
        // Returns the first match in the map's iteration order, which is not defined. If a peer
        // has two open requests of one media type, which one comes back is not fixed.
        for (WebRTCDraribexRequest request : ofPeer(type, peerID).values()) {
            if (request.getMediaType().equals(mediaType)) return request;
        }
        return null;
    }

    public ArrayList<WebRTCDraribexRequest> getCurrentRequestsForPeer(String type, String peerID) {
        // A snapshot copy: requests added or removed later do not change the returned list.
        return new ArrayList<>(ofPeer(type, peerID).values());
    }

    /** The open requests, of any peer, for one segment. */
    public ArrayList<WebRTCDraribexRequest> getRequestsForSegment(String type, String videoID, double segmentNumber, String mediaType) {
        ArrayList<WebRTCDraribexRequest> result = new ArrayList<>();
        // Uses get rather than ofPeer, so asking about a side with no requests creates no maps.
        ConcurrentHashMap<String, ConcurrentHashMap<String, WebRTCDraribexRequest>> byPeer = requests.get(type);
        if (byPeer == null) return result;
        for (ConcurrentHashMap<String, WebRTCDraribexRequest> ofPeer : byPeer.values()) {
            for (WebRTCDraribexRequest request : ofPeer.values()) {
                // Segment numbers are compared with == on doubles, so 3 and 3.0 match but values
                // that differ only by rounding do not.
                if (request.getVideoID().equals(videoID) && request.getSegmentNumber() == segmentNumber && request.getMediaType().equals(mediaType)) {
                    result.add(request);
                }
            }
        }
        return result;
    }

    public void removeRequest(String type, String peerID, String requestID) {
        ofPeer(type, peerID).remove(requestID);
    }

    public void release() {
        try {
            requests.clear();
            factory = null;
        } catch (Exception e) {
            MyLogger.error("FILE_REQUEST_STORAGE", "Error releasing FileRequestStorage resources: " + e.getMessage());
        }
    }
}
