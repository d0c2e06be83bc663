/*
 * Holds only an active flag for the TVC banner format, with no setter.
 */
package com.torratia.haint.android_banner_sdk.model;

public class Tvc {
    private boolean isActive;

    public boolean isActive() {
        return isActive;
    }
}
