package com.telvinex.OSMPOutputControl;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Tells whether the outer displays are protected (secure), through Android's display manager. */
public class voOSDisplayManager {
    private final Context context;

    public voOSDisplayManager(Context context) {
        this.context = context;
    }

    public boolean isHDCPForHDMI() {
        return presentationDisplaysSecure();
    }

    public boolean isHDCPForMiracast() {
        return presentationDisplaysSecure();
    }

    private boolean presentationDisplaysSecure() {
        DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        for (Display display : manager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)) {
            if ((display.getFlags() & Display.FLAG_SECURE) == 0) {
                return false;
            }
        }
        return true;
    }
}
