package com.telvinex.OSMPRender;

import android.content.Context;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Ties rendering to the display's vsync through the SDK's native side, which can't be had. */
public abstract class voVSyncHelper {
    /** There is no native vsync: no helper. */
    public static voVSyncHelper newVSyncHelper(Context context) {
        return null;
    }

    public abstract void init();

    public abstract Object getContext();

    public abstract void enable();

    public abstract void disable();

    public abstract void uninit();
}
