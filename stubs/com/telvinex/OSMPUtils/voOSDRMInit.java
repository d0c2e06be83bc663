package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** DRM set-up data for the native side: a handle and its bytes. */
public class voOSDRMInit {
    private final long handle;
    private final byte[] data;

    public voOSDRMInit(long handle, byte[] data) {
        this.handle = handle;
        this.data = data;
    }
}
