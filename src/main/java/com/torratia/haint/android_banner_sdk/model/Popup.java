/*
 * Holds the popup's active flag, which PopupBanner checks before requesting delivery.
 */
package com.torratia.haint.android_banner_sdk.model;

public class Popup {
    private boolean isActive;

    public boolean isActive() {
        return isActive;
    }
}
