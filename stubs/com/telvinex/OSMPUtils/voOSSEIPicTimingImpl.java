package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** The picture timing of an SEI message, as the values the native side gives. */
public class voOSSEIPicTimingImpl implements voOSSEIPicTiming {
    private final int[] values;

    private voOSSEIPicTimingImpl(int[] values) {
        this.values = values;
    }

    public static voOSSEIPicTiming parse(int[] values) {
        return new voOSSEIPicTimingImpl(values.clone());
    }
}
