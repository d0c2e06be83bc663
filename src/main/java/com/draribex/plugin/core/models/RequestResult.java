package com.draribex.plugin.core.models;

/**
 * What the core hands back to the player's data source for one request: the bytes and where they
 * came from ("server", "peer", "storage", or "aborted" when the load was given up).
 */
public class RequestResult {
    private final byte[] data;
    private final String serverType;

    public RequestResult(byte[] data, String serverType) {
        this.data = data;
        this.serverType = serverType;
    }

    public byte[] getData() { return data; }
    public String getServerType() { return serverType; }
}
