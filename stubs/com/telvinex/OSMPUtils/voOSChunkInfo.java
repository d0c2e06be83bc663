package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** A chunk of an adaptive stream. */
public interface voOSChunkInfo {
    int Type();

    String RootUrl();

    String Url();

    long StartTime();

    long Duration();

    long TimeScale();

    long Reserved1();
}
