package com.telvinex.OSMPUtils;

import android.os.Parcel;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Decoded audio as the native side writes it: time stamp, size and the bytes. */
public class voOSPCMBufferImpl {
    private long timestamp;
    private int bufferSize;
    private byte[] buffer;

    public void parse(Parcel parcel) {
        timestamp = parcel.readLong();
        bufferSize = parcel.readInt();
        buffer = parcel.createByteArray();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
