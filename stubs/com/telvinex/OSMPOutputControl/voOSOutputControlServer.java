package com.telvinex.OSMPOutputControl;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Watches the displays for the player: a removed display is told as an HDMI disconnect. */
public class voOSOutputControlServer {
    /** The player side of the server. */
    public interface onOutputControlListener {
        void onHdmiDisconnect();
    }

    private final Context context;
    private final Handler handler;
    private onOutputControlListener listener;
    private final DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            if (listener != null) {
                listener.onHdmiDisconnect();
            }
        }

        @Override
        public void onDisplayChanged(int displayId) {
        }
    };

    public voOSOutputControlServer(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setOutputControlListener(onOutputControlListener listener) {
        this.listener = listener;
    }

    /** (Re)starts watching. */
    public void startDisplayListener() {
        DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        manager.unregisterDisplayListener(displayListener);
        manager.registerDisplayListener(displayListener, handler);
    }

    public void stopDisplayListener() {
        ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).unregisterDisplayListener(displayListener);
    }

    /** Android gives apps no way to end a Miracast session: nothing is done. */
    public void closeMiracast() {
    }
}
