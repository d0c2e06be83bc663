package com.telvinex.OSMPPlayerImpl;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Decoded audio, as the app is told of it. */
public class VOOSMPPCMBufferImpl {
    private final int timestamp;
    private final int bufferSize;
    private final byte[] buffer;

    public VOOSMPPCMBufferImpl(int timestamp, int bufferSize, byte[] buffer) {
        this.timestamp = timestamp;
        this.bufferSize = bufferSize;
        this.buffer = buffer;
    }
}
