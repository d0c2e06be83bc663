package com.telvinex.OSMPPlayer;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** A DRM licence manager the app hands to the player in its open parameter. */
public interface VOOSMPDrmLicenseManager {
    Object getContext();

    String getVenderID();

    String getPreference();
}
