package com.telvinex.OSMPPlayerImpl;

import com.telvinex.OSMPUtils.voOSSEIUserDataImpl;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Unregistered SEI user data, as the app is told of it. */
public class VOOSMPSEIUserDataUnregisteredImpl {
    private voOSSEIUserDataImpl data;

    public void setData(voOSSEIUserDataImpl data) {
        this.data = data;
    }

    public int getFieldCount() {
        return data.getFieldCount();
    }

    public int getFieldLength(int index) {
        return data.getFieldLength(index);
    }
}
