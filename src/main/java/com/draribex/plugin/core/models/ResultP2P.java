package com.draribex.plugin.core.models;

/** The outcome of a peer selection: success, the chosen peer, how it was found ("abo", "broadcast") and why. */
public class ResultP2P {
    private final boolean success;
    private final String peer;
    private final String type;
    private final String reason;

    public ResultP2P(boolean success, String peer, String type, String reason) {
        this.success = success;
        this.peer = peer;
        this.type = type;
        this.reason = reason;
    }

    public boolean isSuccess() { return success; }
    public String getPeer() { return peer; }
    public String getType() { return type; }
    public String getReason() { return reason; }
}
