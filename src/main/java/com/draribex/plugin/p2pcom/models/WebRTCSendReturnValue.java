/*
 * Immutable result of one send: the peer, whether it succeeded, a text message, the request id
 * and, optionally, the request object.
 */
package com.draribex.plugin.p2pcom.models;

/** The outcome of sending one message to a peer, with the request id the message went under. */
public class WebRTCSendReturnValue {
    private final String peerID;
    private final boolean success;
    private final String message;
    private final WebRTCDraribexRequest request;
    private final String requestID;

    public WebRTCSendReturnValue(String peerID, boolean success, String message, WebRTCDraribexRequest request, String requestID) {
        this.peerID = peerID;
        this.success = success;
        this.message = message;
        this.request = request;
        this.requestID = requestID;
    }

    public WebRTCSendReturnValue(String peerID, boolean success, String message, String requestID) {
        // This form leaves the request null, so any caller of getRequest must handle null.
        this(peerID, success, message, null, requestID);
    }

    public String getMessage() { return message; }
    public String getPeerID() { return peerID; }
    public WebRTCDraribexRequest getRequest() { return request; }
    public String getRequestID() { return requestID; }
    public boolean isSuccess() { return success; }
}
