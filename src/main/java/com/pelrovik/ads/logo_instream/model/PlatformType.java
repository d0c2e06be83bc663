/*
 * Enum giving each device platform a display name and a fixed placement string. Both are set once
 * in the constructor and read through final getters, so they never change at runtime.
 */
package com.pelrovik.ads.logo_instream.model;

import org.jetbrains.annotations.NotNull;

public enum PlatformType {
    MOBILE("Mobile", "11310307"), SMARTTV("SmartTV", "11310507"), BOX2018("Box2018", "11310707"), BOX2019("Box2019", "11310807"),
    BOX2020SDMC("Box2020SDMC", "11310907"), BOX2020SEI("Box2020SEI", "11311007"), BOX2021SEI("Box2021SEI", "11311107");

    /**
     * Enum constructors are implicitly private and run once per constant during class
     * initialization.
     */
    PlatformType(String platformName, String placement) {
        this.platformName = platformName;
        this.placement = placement;
    }

    @NotNull
    private final String platformName;
    @NotNull
    private final String placement;

    @NotNull
    public final String getPlacement() {
        return placement;
    }

    @NotNull
    public final String getPlatformName() {
        return platformName;
    }
}
