/*
 * Maps each banner format, including a separate TVC detail entry, to a Config of per-device
 * strings; PopupBanner fills it from the local JSON config file.
 */
package com.torratia.haint.android_banner_sdk.model.local_config;

public class BannerLocalConfig {
    /**
     * Getters return fields as they are, so an entry that was never set reads as null.
     */
    private Config adhesion;
    private Config masthead;
    private Config popup;
    private Config tvc;
    private Config tvcDetail;
    private Config welcomeScreen;

    public Config getAdhesion() {
        return adhesion;
    }

    public Config getMasthead() {
        return masthead;
    }

    public Config getPopup() {
        return popup;
    }

    public Config getTvc() {
        return tvc;
    }

    public Config getTvcDetail() {
        return tvcDetail;
    }

    public Config getWelcomeScreen() {
        return welcomeScreen;
    }
}
