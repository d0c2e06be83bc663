package com.torratia.haint.android_fplay_ads_sdk.ui;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

/**
 * A view part of the ad UI (skip button, VAST container, VPAID view): released with the ads and
 * registered with IMA as a friendly obstruction.
 */
public interface AdUI {
    void destroy();

    void registerFriendlyObstruction(ImaSdkFactory imaSdkFactory, AdDisplayContainer adDisplayContainer);
}
