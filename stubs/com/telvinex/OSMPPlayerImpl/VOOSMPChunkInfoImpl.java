package com.telvinex.OSMPPlayerImpl;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** A chunk of an adaptive stream, as the app is told of it. */
public class VOOSMPChunkInfoImpl {
    private final int type;
    private final String rootUrl;
    private final String url;
    private final long startTime;
    private final long duration;
    private final long timeScale;
    private final long reserved1;

    public VOOSMPChunkInfoImpl(int type, String rootUrl, String url, long startTime, long duration, long timeScale, long reserved1) {
        this.type = type;
        this.rootUrl = rootUrl;
        this.url = url;
        this.startTime = startTime;
        this.duration = duration;
        this.timeScale = timeScale;
        this.reserved1 = reserved1;
    }
}
