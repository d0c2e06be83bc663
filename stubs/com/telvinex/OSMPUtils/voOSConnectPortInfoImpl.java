package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** The RTSP ports for audio and video. */
public class voOSConnectPortInfoImpl {
    private final int audioConnectPort;
    private final int videoConnectPort;

    public voOSConnectPortInfoImpl(int audioConnectPort, int videoConnectPort) {
        this.audioConnectPort = audioConnectPort;
        this.videoConnectPort = videoConnectPort;
    }

    public int AudioConnectPort() {
        return audioConnectPort;
    }

    public int VideoConnectPort() {
        return videoConnectPort;
    }
}
