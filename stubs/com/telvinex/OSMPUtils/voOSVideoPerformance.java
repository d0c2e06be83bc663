package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Timings of the video pipeline. */
public interface voOSVideoPerformance {
    int LastTime();

    int SourceTimeNum();

    int CodecTimeNum();

    int RenderTimeNum();

    int JitterNum();

    int CPULoad();
}
