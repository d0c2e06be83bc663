package com.draribex.plugin.p2pcom.message;

/** What a pending answer is for: the peer, the request id and the message type sent. */
public class CallbackMessage {
    public final String peerID;
    public final String requestID;
    public final String type;

    public CallbackMessage(String peerID, String requestID, String type) {
        this.peerID = peerID;
        this.requestID = requestID;
        this.type = type;
    }
}
