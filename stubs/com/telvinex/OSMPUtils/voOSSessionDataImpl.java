package com.telvinex.OSMPUtils;

import android.os.Parcel;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** The stream's session data; its native layout is the SDK's, so nothing is read from it. */
public class voOSSessionDataImpl {
    public static voOSSessionDataImpl parse(Parcel parcel) {
        return new voOSSessionDataImpl();
    }
}
