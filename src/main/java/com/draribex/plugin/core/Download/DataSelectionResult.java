package com.draribex.plugin.core.Download;

/**
 * The data chosen for one input request once its loads ran: the bytes, the source they came
 * from, and whether every load of the request is over.
 */
public class DataSelectionResult {
    public boolean allOver;
    public byte[] data;
    public String serverType;

    public DataSelectionResult(boolean allOver, byte[] data, String serverType) {
        this.allOver = allOver;
        this.data = data;
        this.serverType = serverType;
    }
}
