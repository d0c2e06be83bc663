package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** The DRM adapter: the vendor's DRM library can't be had, so it is never created. */
public class voOSMPDRM {
    /** Refuses: there is no DRM library to create the adapter from. */
    public int creatDRM(Long handle, String libPath, String adapterName) {
        return com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE.getValue();
    }

    public void destoryDRM(Long handle) {
    }
}
