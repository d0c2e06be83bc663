/*
 * Holds the local peer's session state: uuid, group assignment, segment counters, traffic totals,
 * retry limits and a list of LastUpload records. The constructor takes the logger from the factory
 * and calls reset. The reset methods nest: reset clears the uuid and calls resetData, and
 * resetData clears counters and calls resetP2P, which clears group and P2P fields and replaces
 * lastUploads. disconnect clears only identity and group fields and keeps counters and uploads.
 * release releases each LastUpload and then drops references, including the factory.
 */
package com.draribex.plugin.p2pcom.storage;

import uploads.LastUpload;

import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import java.util.ArrayList;
import java.util.Date;

public class PeerInfosStorage {

    public String uuid;
    public double segmentNumber;
    public double audioSegmentNumber;

    public String group = "";
    public Date joinedDate;
    /**
     * Set to a new list by resetP2P, which the constructor reaches through reset, so addLastUpload
     * can add to it right after construction.
     */
    public ArrayList<LastUpload> lastUploads;
    public double upload;
    public double download;
    /**
     * -1 means no target quality; every reset path and disconnect restore it.
     */
    public int groupTargetQuality;
    public int videoDurationDownloaded;
    public double bitrate;
    public boolean sendingDone;
    public Date lastGroupRequest;
    public boolean mustReaffectGroup;
    public int retries;
    /**
     * resetData sets this to 4, while retries goes back to 0.
     */
    public int maxRetries;
    public boolean hasBeenInGroup;

    public double sendableSegments;

    public boolean p2pEnabled;

    public MyLogger logger;
    public P2PFactory factory;

    public PeerInfosStorage(P2PFactory factory) {
        this.factory = factory;
        this.logger = this.factory.myLogger();
        this.reset();
    }

    /**
     * Relies on lastUploads being non-null, which reset and resetP2P ensure.
     */
    public void addLastUpload(String segmentId, long dateDownload, Date dateQuteec, Date date) {
        this.lastUploads.add(new LastUpload(segmentId, dateDownload, dateQuteec, date));
    }

    /**
     * Unlike reset, this keeps segment counters, traffic totals, lastUploads and p2pEnabled, and
     * clears only uuid and group membership.
     */
    public void disconnect() {
        this.uuid = "";
        this.group = "";
        this.joinedDate = null;
        this.groupTargetQuality = -1;
        this.mustReaffectGroup = false;
        this.hasBeenInGroup = false;
    }

    public double getAudioSegmentNumber() {
        return audioSegmentNumber;
    }

    public double getBitrate() {
        return bitrate;
    }

    public double getDownload() {
        return download;
    }

    public String getGroup() {
        return group;
    }

    public int getGroupTargetQuality() {
        return groupTargetQuality;
    }

    public Date getJoinedDate() {
        return joinedDate;
    }

    public Date getLastGroupRequest() {
        return lastGroupRequest;
    }

    public double getSegmentNumber() {
        return segmentNumber;
    }

    public double getSendableSegments() {
        return sendableSegments;
    }

    /**
     * Returns whole seconds since joinedDate, rounded to the nearest second. Example: joined 2,600
     * ms ago gives 2.6, which rounds to 3. A null joinedDate, any Throwable, or a join date in the
     * future all give 0.
     */
    public double getTimeInGroup() {
        int seconds;
        if (this.joinedDate != null) {
            Date beginDate = this.joinedDate;
            Date currentDate = new Date();
            try {
                currentDate = new Date(currentDate.getTime());
                beginDate = new Date(beginDate.getTime());
                seconds = Math.round((currentDate.getTime() - beginDate.getTime()) / (float) 1000);
            } catch (Throwable e) {
                return 0;
            }
            // A joinedDate later than the current clock would give a negative span, so it is
            // clamped to zero.
            if (seconds < 0) {
                seconds = 0;
            }
        } else {
            return 0;
        }
        return (double) seconds;
    }

    public double getUpload() {
        return upload;
    }

    public String getUuid() {
        return uuid;
    }

    public int getVideoDurationDownloaded() {
        return videoDurationDownloaded;
    }

    public boolean isHasBeenInGroup() {
        return hasBeenInGroup;
    }

    public boolean isMustReaffectGroup() {
        return mustReaffectGroup;
    }

    /**
     * Any Exception is logged through the static MyLogger and not rethrown. The logger field
     * cannot be used for this because it is nulled here.
     */
    public void release() {
        try {
            MyLogger.trace("PEER_INFOS_STORAGE", "Releasing PeerInfosStorage resources");

            // Release LastUpload list
            if (this.lastUploads != null) {
                // Each LastUpload is released before the list is cleared, so the entries get their
                // own release before the list drops them.
                for (LastUpload upload : this.lastUploads) {
                    if (upload != null) {
                        upload.release();
                    }
                }
                this.lastUploads.clear();
                this.lastUploads = null;
            }

            // Reset fields to default values
            resetData();

            this.joinedDate = null;
            this.lastGroupRequest = null;
            this.uuid = null;

            this.factory = null;
            this.logger = null;


            MyLogger.trace("PEER_INFOS_STORAGE", "PeerInfosStorage resources have been released");
        } catch (Exception e) {
            MyLogger.error("PEER_INFOS_STORAGE", "Error releasing PeerInfosStorage resources: " + e.getMessage());
        }
    }

    /**
     * Sets uuid to an empty string, whereas release sets it to null.
     */
    public void reset() {
        this.uuid = "";
        resetData();
    }

    /**
     * Leaves uuid, bitrate and lastGroupRequest as they are. Group fields are set here and set
     * again by resetP2P, so resetP2P can also be called on its own.
     */
    public void resetData() {
        this.group = "";
        this.segmentNumber = 0;
        this.audioSegmentNumber = 0;
        this.joinedDate = null;
        this.upload = 0;
        this.download = 0;
        this.videoDurationDownloaded = 0;
        this.sendableSegments = 0;
        this.groupTargetQuality = -1;
        this.sendingDone = false;
        this.retries = 0;
        this.maxRetries = 4;
        this.mustReaffectGroup = false;
        this.hasBeenInGroup = false;
        resetP2P();
    }

    /**
     * The old lastUploads list is replaced, not released, so its entries do not get
     * LastUpload.release here.
     */
    public void resetP2P() {
        this.group = "";
        this.joinedDate = null;
        this.lastUploads = new ArrayList<>();
        this.groupTargetQuality = -1;
        this.sendingDone = false;
        this.p2pEnabled = false;
        this.mustReaffectGroup = false;
        this.hasBeenInGroup = false;
    }

    public void setAudioSegmentNumber(double audioSegmentNumber) {
        this.audioSegmentNumber = audioSegmentNumber;
    }

    public void setBitrate(double bitrate) {
        this.bitrate = bitrate;
    }

    public void setDownload(double download) {
        this.download = download;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setGroupTargetQuality(int groupTargetQuality) {
        this.groupTargetQuality = groupTargetQuality;
    }

    public void setHasBeenInGroup(boolean hasBeenInGroup) {
        this.hasBeenInGroup = hasBeenInGroup;
    }

    public void setJoinedDate(Date joinedDate) {
        this.joinedDate = joinedDate;
    }

    public void setLastGroupRequest(Date lastGroupRequest) {
        this.lastGroupRequest = lastGroupRequest;
    }

    public void setMustReaffectGroup(boolean mustReaffectGroup) {
        this.mustReaffectGroup = mustReaffectGroup;
    }

    public void setSegmentNumber(double segmentNumber) {
        this.segmentNumber = segmentNumber;
    }

    public void setSendableSegments(double sendableSegments) {
        this.sendableSegments = sendableSegments;
    }

    public void setUpload(double upload) {
        this.upload = upload;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVideoDurationDownloaded(int videoDurationDownloaded) {
        this.videoDurationDownloaded = videoDurationDownloaded;
    }

}
