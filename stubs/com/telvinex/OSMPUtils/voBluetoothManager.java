package com.telvinex.OSMPUtils;

import android.content.Context;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Watches the Bluetooth audio route for the player; the stand-in watches nothing. */
public class voBluetoothManager {
    /** Told of a change of the audio route, as a player parameter. */
    public interface onStatusChangeListener {
        int SetParam(long nID, Object obj);
    }

    private final Context context;
    private final onStatusChangeListener listener;

    public voBluetoothManager(Context context, onStatusChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void init() {
    }

    public void uninit() {
    }
}
