package com.draribex.plugin.p2pcom.message;

import org.json.JSONObject;

/** Receives a peer's answer to a message sent with it (aboResponse, fileAvailability, ...). */
public interface Callback {
    void callback(String requestID, String peerID, JSONObject message);
}
