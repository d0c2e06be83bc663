package com.telvinex.OSMPPlayerImpl;

import com.telvinex.OSMPPlayer.VOOSMPType;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** One ad tracking event for the app's tracker. */
public class VOOSMPTrackingEventImpl {
    private final VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE type;
    private final int periodID;
    private final int elapsedTime;
    private final long value;
    private final int playingTime;
    private final String[] urls;

    public VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE type, int periodID, int elapsedTime, long value,
            int playingTime, String[] urls) {
        this.type = type;
        this.periodID = periodID;
        this.elapsedTime = elapsedTime;
        this.value = value;
        this.playingTime = playingTime;
        this.urls = urls;
    }
}
