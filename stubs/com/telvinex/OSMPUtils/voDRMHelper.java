package com.telvinex.OSMPUtils;

import org.json.JSONObject;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** The DRM vendor's data for an external licence manager. */
public final class voDRMHelper {
    private voDRMHelper() {
    }

    /** The vendor's DRM data can't be had: there is none to send. */
    public static JSONObject getDRMData(String venderID, String key, String preference) {
        return null;
    }
}
