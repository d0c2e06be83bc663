/*
 * Read-only adhesion settings: an on/off flag plus a width and height for a rectangle shape and
 * for a square shape.
 */
package com.torratia.haint.android_banner_sdk.model;

public class Adhesion {
    /**
     * No setters exist, and each getter name differs from its field name.
     */
    private boolean isActive;
    private int widthBallonRectangle;
    private int heightBallonRectangle;
    private int widthBalloonSquare;
    private int heightBalloonSquare;

    public boolean isActive() {
        return isActive;
    }

    public int getWidthAdhesionRectangle() {
        return widthBallonRectangle;
    }

    public int getHeightAdhesionRectangle() {
        return heightBallonRectangle;
    }

    public int getWidthAdhesionSquare() {
        return widthBalloonSquare;
    }

    public int getHeightAdhesionSquare() {
        return heightBalloonSquare;
    }
}
