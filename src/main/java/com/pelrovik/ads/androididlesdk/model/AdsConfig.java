/*
 * Read-only holder of ad settings. No constructor arguments or setters are declared, so each field
 * keeps its initializer unless something outside these getters assigns it.
 */
package com.pelrovik.ads.androididlesdk.model;

public class AdsConfig {
    /**
     * Defaults: ads disabled, every platform string empty, and a load timeout of 5000 stored as a
     * float.
     */
    private boolean isDisableAds = true;
    private String isNotLiveAdsPlatforms = "";
    private String isNotVodPlatforms = "";
    private String isNotVpaidPlatform = "";
    private String isNotPrerollPlatforms = "";
    private float vastLoadTimeout = 5000;

    public String getIsNotLiveAdsPlatforms() {
        return isNotLiveAdsPlatforms;
    }

    public String getIsNotPrerollPlatforms() {
        return isNotPrerollPlatforms;
    }

    public String getIsNotVodPlatforms() {
        return isNotVodPlatforms;
    }

    public String getIsNotVpaidPlatform() {
        return isNotVpaidPlatform;
    }

    public float getVastLoadTimeout() {
        return vastLoadTimeout;
    }

    public boolean isDisableAds() {
        return isDisableAds;
    }
}
