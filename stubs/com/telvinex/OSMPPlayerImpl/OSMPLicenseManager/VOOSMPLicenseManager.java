package com.telvinex.OSMPPlayerImpl.OSMPLicenseManager;

import android.content.Context;

import com.telvinex.OSMPPlayer.VOOSMPDrmLicenseManager;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/**
 * The SDK's own DRM licence manager. Its licence service can't be had, so none is ever made: a
 * licence is always refused.
 */
public abstract class VOOSMPLicenseManager implements VOOSMPDrmLicenseManager {
    /** Refuses: no licence manager. */
    public static VOOSMPLicenseManager newLicenseManager(Context context, String libraryPath) {
        return null;
    }

    public abstract void open();

    public abstract void close();

    public abstract void uninit();
}
