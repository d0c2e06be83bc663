package com.telvinex.OSMPPlayer;

import com.telvinex.OSMPPlayerImpl.VOOSMPTrackingEventImpl;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** The app's ad tracker: it is given the playback info and each tracking event. */
public interface VOOSMPAdTracking {
    void setPlaybackInfo(VOOSMPAdInfo info);

    void sendTrackingEvent(VOOSMPTrackingEventImpl event);
}
