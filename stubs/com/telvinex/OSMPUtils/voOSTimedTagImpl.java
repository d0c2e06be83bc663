package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** A timed tag as the native side writes it. */
public class voOSTimedTagImpl implements voOSTimedTag {
    private final long timeStamp;
    private final int type;
    private final byte[] data;
    private final int size;
    private final Object reserved;

    public voOSTimedTagImpl(long timeStamp, int type, byte[] data, int size, Object reserved) {
        this.timeStamp = timeStamp;
        this.type = type;
        this.data = data;
        this.size = size;
        this.reserved = reserved;
    }

    @Override
    public long TimeStamp() {
        return timeStamp;
    }

    @Override
    public byte[] Data() {
        return data;
    }
}
