package com.draribex.plugin.core.models;

/**
 * Why a peer refused or failed a segment (one of Message.reasons: "before", "after", "quality",
 * "loop", ...), kept under "lastFailed" + media type for the next start decision.
 */
public class P2PFailedDescription {
    private final String peer;
    private final String reason;
    private final double index;
    private final int quality;
    private final double after;

    public P2PFailedDescription(String peer, String reason, double index, int quality, double after) {
        this.peer = peer;
        this.reason = reason;
        this.index = index;
        this.quality = quality;
        this.after = after;
    }

    public double getAfter() { return after; }
    public double getIndex() { return index; }
    public String getPeer() { return peer; }
    public int getQuality() { return quality; }
    public String getReason() { return reason; }
}
