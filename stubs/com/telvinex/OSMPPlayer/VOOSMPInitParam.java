package com.telvinex.OSMPPlayer;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** How the player is set up: the app's context and where the SDK's libraries lie. */
public class VOOSMPInitParam {
    private Object context;
    private String libraryPath;

    public Object getContext() {
        return context;
    }

    public String getLibraryPath() {
        return libraryPath;
    }
}
