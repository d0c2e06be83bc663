package com.tellato.platform;

/*
 * The OnHDMIStatusListener listens to hdmi status
 */
public interface OnHDMIStatusListener {

    /**
     * Called on HDMIManager's handler thread with the service's raw status value.
     */
    void onStatusChanged(int status);
}
