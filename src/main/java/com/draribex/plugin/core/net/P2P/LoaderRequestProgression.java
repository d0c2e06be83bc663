package com.draribex.plugin.core.net.P2P;

import java.util.Date;

/**
 * How far a peer download has gone: bytes loaded of the expected total, the mesh depth it comes
 * through, and the reason the peer gave when it stopped ("" while it runs).
 */
public class LoaderRequestProgression {
    private final Date startDate = new Date();
    private long bytesLoaded = 0;
    private long totalBytes = -1;
    private int depth = 0;
    private String reason = "";

    /** Seconds since the download started. */
    public double duration() {
        return (new Date().getTime() - startDate.getTime()) / 1000.0;
    }

    /**
     * Seconds left at the rate seen so far; -1 while the total or the rate is not known.
     */
    public double timeLeft() {
        double elapsed = duration();
        if (totalBytes <= 0 || bytesLoaded <= 0 || elapsed <= 0) return -1;
        return (totalBytes - bytesLoaded) / (bytesLoaded / elapsed);
    }

    public void release() {
        reason = "";
    }

    public long getBytesLoaded() { return bytesLoaded; }
    public int getDepth() { return depth; }
    public String getReason() { return reason; }
    public Date getStartDate() { return startDate; }
    public long getTotalBytes() { return totalBytes; }
    public void setBytesLoaded(long bytesLoaded) { this.bytesLoaded = bytesLoaded; }
    public void setDepth(int depth) { this.depth = depth; }
    public void setReason(String reason) { this.reason = reason; }
    public void setTotalBytes(long totalBytes) { this.totalBytes = totalBytes; }
}
