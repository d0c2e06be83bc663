/*
 * Holds one request's identity, read from the message with defaults for missing fields, along with
 * its status and its progress counters. On the client side it also keeps the list of received
 * chunks. Chunks live in a synchronized list. getWaitingChunk, isAllChunkRecieved and
 * getCompleteData each hold that list's lock while reading it, so another thread can keep adding
 * chunks meanwhile. getCompleteData joins the chunks by byteStart into the segment's bytes.
 */
package com.draribex.plugin.p2pcom.models;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * One segment request exchanged with a peer, from the fileRequest message that opened it: "client"
 * when this peer asks, "server" when it sends. A client request collects the binary chunks.
 */
public class WebRTCDraribexRequest {
    private final String type;
    private final String peerID;
    private final String requestID;
    private final String videoID;
    private final double segmentNumber;
    private final String mediaType;
    private final int quality;
    private final String storageUrl;
    private final Date startDate = new Date();
    private String status = "waiting";
    private String meshID = "";
    private String reason = "";
    private int depth = 0;
    private long bytesReceived = 0;
    private long bytesSent = 0;
    /**
     * Both sizes are -1 until they are set, which separates "not known yet" from a real size of 0.
     */
    private long expectedSize = -1;
    private long segmentSize = -1;
    private long byteStart = 0;
    private long nextChunk = 0;
    private int numberOfChunk = 0;
    private boolean dataReady = false;
    private boolean justBefore = false;
    private boolean sending = false;
    /**
     * Single adds are locked by the wrapper, but iteration must hold the list's monitor, as the
     * methods below do. getChunks exposes this same list, so outside code that iterates it needs
     * the same lock.
     */
    private final List<WebRTCDraribexChunk> chunks = Collections.synchronizedList(new ArrayList<>());

    public WebRTCDraribexRequest(String type, String peerID, String requestID, JSONObject message) {
        this.type = type;
        this.peerID = peerID;
        this.requestID = requestID;
        // A missing field falls back to a default rather than throwing: videoID becomes "",
        // segmentNumber -1 and quality 0. A request with those defaults never matches a real
        // segment in FileRequestStorage.getRequestsForSegment.
        this.videoID = message.optString("videoID", "");
        this.segmentNumber = message.optDouble("segmentNumber", -1);
        this.mediaType = message.optString("mediaType", "");
        this.quality = message.optInt("quality", 0);
        this.storageUrl = message.optString("storageUrl", "");
        // A client request waits for its first chunk from the start.
        if (type.equals("client")) {
            // This chunk is "waiting", so getWaitingChunk returns it and isAllChunkRecieved stays
            // false until it is marked "received".
            chunks.add(new WebRTCDraribexChunk(0));
        }
    }

    /** The received chunks' bytes, in the order of their offsets. */
    public byte[] getCompleteData() {
        ArrayList<WebRTCDraribexChunk> ordered;
        // The chunks are copied under the lock and then sorted and written outside it, so the
        // shared list keeps its insertion order and other threads are not blocked during the
        // copy-out.
        synchronized (chunks) {
            ordered = new ArrayList<>(chunks);
        }
        // The sort is stable. For example, chunks added with byteStart 16384 and then 0 come out
        // with the second chunk's bytes first. Chunks with the same byteStart keep the order they
        // were added in.
        Collections.sort(ordered, Comparator.comparingLong(WebRTCDraribexChunk::getByteStart));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (WebRTCDraribexChunk chunk : ordered) {
            // The result's length is the sum of the data lengths. For example, chunks of 16384,
            // 16384 and 5000 bytes give 37768. A chunk still waiting adds nothing, leaving no gap
            // at its place.
            out.write(chunk.getData(), 0, chunk.getData().length);
        }
        return out.toByteArray();
    }

    /** The chunk that waits for data: the last one added, or null when all arrived. */
    public WebRTCDraribexChunk getWaitingChunk() {
        synchronized (chunks) {
            // Scans from the end, so when several chunks are waiting the most recently added one
            // is returned.
            for (int i = chunks.size() - 1; i >= 0; i--) {
                if (chunks.get(i).getStatus().equals("waiting")) return chunks.get(i);
            }
        }
        return null;
    }

    /**
     * An empty list counts as all received, because the loop finds no chunk that is not
     * "received".
     */
    public boolean isAllChunkRecieved() {
        synchronized (chunks) {
            for (WebRTCDraribexChunk chunk : chunks) {
                if (!chunk.getStatus().equals("received")) return false;
            }
        }
        return true;
    }

    public long getByteStart() { return byteStart; }
    public long getBytesReceived() { return bytesReceived; }
    public long getBytesSent() { return bytesSent; }
    /**
     * The synchronized list itself, not a copy (see the note on the field).
     */
    public List<WebRTCDraribexChunk> getChunks() { return chunks; }
    public int getDepth() { return depth; }
    public long getExpectedSize() { return expectedSize; }
    public String getMediaType() { return mediaType; }
    public String getMeshID() { return meshID; }
    public long getNextChunk() { return nextChunk; }
    public int getNumberOfChunk() { return numberOfChunk; }
    public String getPeerID() { return peerID; }
    public int getQuality() { return quality; }
    public String getReason() { return reason; }
    public String getRequestID() { return requestID; }
    public double getSegmentNumber() { return segmentNumber; }
    public long getSegmentSize() { return segmentSize; }
    public Date getStartDate() { return startDate; }
    public String getStatus() { return status; }
    public String getStorageUrl() { return storageUrl; }
    public String getType() { return type; }
    public String getVideoID() { return videoID; }
    public boolean isDataReady() { return dataReady; }
    public boolean isJustBefore() { return justBefore; }
    public boolean isSending() { return sending; }

    public void setByteStart(long byteStart) { this.byteStart = byteStart; }
    public void setBytesReceived(long bytesReceived) { this.bytesReceived = bytesReceived; }
    public void setBytesSent(long bytesSent) { this.bytesSent = bytesSent; }
    public void setDataReady(boolean dataReady) { this.dataReady = dataReady; }
    public void setDepth(int depth) { this.depth = depth; }
    public void setExpectedSize(long expectedSize) { this.expectedSize = expectedSize; }
    public void setJustBefore(boolean justBefore) { this.justBefore = justBefore; }
    public void setMeshID(String meshID) { this.meshID = meshID; }
    public void setNextChunk(long nextChunk) { this.nextChunk = nextChunk; }
    public void setNumberOfChunk(int numberOfChunk) { this.numberOfChunk = numberOfChunk; }
    public void setReason(String reason) { this.reason = reason; }
    public void setSegmentSize(long segmentSize) { this.segmentSize = segmentSize; }
    public void setSending(boolean sending) { this.sending = sending; }
    public void setStatus(String status) { this.status = status; }
}
