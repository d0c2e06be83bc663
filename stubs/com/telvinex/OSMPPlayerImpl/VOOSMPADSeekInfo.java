package com.telvinex.OSMPPlayerImpl;

import android.os.Parcel;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/**
 * Where the ads manager lets a seek or resume land. Its native layout is the ads manager's, and
 * the callers read none of its values: nothing is read.
 */
public class VOOSMPADSeekInfo {
    public void parse(Parcel parcel) {
    }
}
