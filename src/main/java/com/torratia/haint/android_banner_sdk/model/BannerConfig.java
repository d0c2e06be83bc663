/*
 * Groups the per-format banner settings; PopupBanner checks getPopup().isActive() before it
 * requests delivery.
 */
package com.torratia.haint.android_banner_sdk.model;

public class BannerConfig {
    /**
     * Field names differ from getter names: balloon backs getAdhesion and masterHead backs
     * getMasthead.
     */
    private Adhesion balloon;
    private Masthead masterHead;
    private Popup popup;
    private Tvc tvcBanner;
    private WelcomeScreen welcomeScreen;

    public Adhesion getAdhesion() {
        return balloon;
    }

    public Masthead getMasthead() {
        return masterHead;
    }

    public Popup getPopup() {
        return popup;
    }

    public Tvc getTvcBanner() {
        return tvcBanner;
    }

    public WelcomeScreen getWelcomeScreen() {
        return welcomeScreen;
    }
}
