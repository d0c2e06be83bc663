/*
 * Holds one peer's subscription to a segment. It keeps the identifiers taken from the fileRequest
 * and the requested range, plus the sending progress that callers read and update through the
 * getters and setters. getAsJson rebuilds the request message from the final fields and whatever
 * range is current. Sends for the peer are queued on executor, and isRunning starts true. release
 * empties dataSent and drops the range, leaving executor and isRunning as they are.
 */
package com.draribex.plugin.p2pcom.models;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A peer's standing request for one segment (server side): the data is pushed to the peer as it
 * arrives. offset counts the bytes already sent in order, dataSent the ranges sent out of order.
 */
public class Subscription {
    private final String peerID;
    private final String requestID;
    private final String type;
    private final String videoID;
    /**
     * Kept as a double and written as a number by getAsJson, so a whole segment number such as 3
     * goes out as 3.0 in the JSON value's double form.
     */
    private final double segmentNumber;
    private final int quality;
    /**
     * Not final: it can be replaced through setRange and is set to null by release. While it is
     * null, getAsJson leaves the "range" key out.
     */
    private Range range;
    private final String storageUrl;
    /**
     * Starts at 0 and moves only through setOffset; this class never compares it with segmentSize.
     */
    private long offset = 0;
    /**
     * Zero until setSegmentSize is called; nothing here tells an unset size from an empty segment.
     */
    private long segmentSize = 0;
    private boolean init = false;
    private boolean shouldSendSegmentSize = false;
    /**
     * getDataSent hands out this very list, so callers add ranges to it directly. It is not
     * synchronized, so a caller adding from the executor thread and another thread at the same
     * time share it unguarded.
     */
    private ArrayList<Range> dataSent = new ArrayList<>();
    /** Sends to this peer one after the other, off the thread that stores the data. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * An AtomicBoolean so that the executor's thread and the caller's thread see each other's
     * writes without a lock.
     */
    public final AtomicBoolean isRunning = new AtomicBoolean(true);

    public Subscription(String peerID, String requestID, String type, String videoID, double segmentNumber, int quality, Range range, String storageUrl) {
        this.peerID = peerID;
        this.requestID = requestID;
        this.type = type;
        this.videoID = videoID;
        this.segmentNumber = segmentNumber;
        this.quality = quality;
        this.range = range;
        this.storageUrl = storageUrl;
    }

    /** The fileRequest message this subscription was made from. */
    public JSONObject getAsJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "fileRequest");
            json.put("requestID", requestID);
            json.put("mediaType", type);
            json.put("videoID", videoID);
            json.put("segmentNumber", segmentNumber);
            json.put("quality", quality);
            json.put("storageUrl", storageUrl);
            // A subscription with no range, for example after release, yields a message without
            // "range" rather than one with a null value.
            if (range != null) {
                JSONObject rangeJson = new JSONObject();
                rangeJson.put("start", range.getStart());
                rangeJson.put("end", range.getEnd());
                json.put("range", rangeJson);
            }
        } catch (JSONException e) {
            // the keys are fixed, values are plain: not reached
        }
        return json;
    }

    /**
     * Returns the live list, not a copy: changes made by the caller are what release later clears.
     */
    public ArrayList<Range> getDataSent() { return dataSent; }
    public long getOffset() { return offset; }
    public String getPeerID() { return peerID; }
    public int getQuality() { return quality; }
    public Range getRange() { return range; }
    public String getRequestID() { return requestID; }
    public double getSegmentNumber() { return segmentNumber; }
    public long getSegmentSize() { return segmentSize; }
    public String getStorageUrl() { return storageUrl; }
    public String getType() { return type; }
    public String getVideoID() { return videoID; }
    public boolean isInit() { return init; }
    public boolean isShouldSendSegmentSize() { return shouldSendSegmentSize; }

    /**
     * Clears the list in place, so any caller still holding the result of getDataSent sees it
     * empty too.
     */
    public void release() {
        dataSent.clear();
        range = null;
    }

    public void setInit(boolean init) { this.init = init; }
    public void setOffset(long offset) { this.offset = offset; }
    public void setRange(Range range) { this.range = range; }
    public void setSegmentSize(long segmentSize) { this.segmentSize = segmentSize; }
    public void setShouldSendSegmentSize(boolean shouldSendSegmentSize) { this.shouldSendSegmentSize = shouldSendSegmentSize; }
}
