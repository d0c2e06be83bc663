/*
 * Holds only an active flag for the welcome screen format, read-only.
 */
package com.torratia.haint.android_banner_sdk.model;

public class WelcomeScreen {
    private boolean isActive;

    public boolean isActive() {
        return isActive;
    }
}
