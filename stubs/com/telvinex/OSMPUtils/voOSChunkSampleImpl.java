package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** A sample of a chunk, as the native side writes it. */
public class voOSChunkSampleImpl {
    private final int trackId;
    private final long timeStamp;
    private final int flag;
    private final long offset;
    private final long size;
    private final int encryptType;

    public voOSChunkSampleImpl(int trackId, long timeStamp, int flag, long offset, long size, int encryptType) {
        this.trackId = trackId;
        this.timeStamp = timeStamp;
        this.flag = flag;
        this.offset = offset;
        this.size = size;
        this.encryptType = encryptType;
    }
}
