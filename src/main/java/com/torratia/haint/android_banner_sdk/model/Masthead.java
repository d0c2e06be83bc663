/*
 * Read-only masthead settings: an active flag plus a width and height, with getters named
 * differently from the fields.
 */
package com.torratia.haint.android_banner_sdk.model;

public class Masthead {
    private boolean isActive;
    private int widthMasterHead;
    private int heightMasterHead;

    public int getHeightMasthead() {
        return heightMasterHead;
    }

    public int getWidthMasthead() {
        return widthMasterHead;
    }

    public boolean isActive() {
        return isActive;
    }
}
