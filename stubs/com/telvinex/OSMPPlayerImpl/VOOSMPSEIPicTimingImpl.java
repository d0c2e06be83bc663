package com.telvinex.OSMPPlayerImpl;

import com.telvinex.OSMPUtils.voOSSEIPicTiming;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** The picture timing of an SEI message, as the app is told of it. */
public class VOOSMPSEIPicTimingImpl {
    private final voOSSEIPicTiming picTiming;

    public VOOSMPSEIPicTimingImpl(voOSSEIPicTiming picTiming) {
        this.picTiming = picTiming;
    }
}
