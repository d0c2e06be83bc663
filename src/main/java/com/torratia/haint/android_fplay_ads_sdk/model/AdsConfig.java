/*
 * Holds ad switches and platform exclusion strings, exposed only through getters and a toString
 * for logging. By default ads are disabled, all four platform strings are empty, and the VAST load
 * timeout is 5000.
 */
package com.torratia.haint.android_fplay_ads_sdk.model;

public class AdsConfig {

    /**
     * Starts as true, so isDisableAds reports ads as disabled unless the field holds another
     * value.
     */
    private boolean isDisableAds = true;
    private String isNotVpaidPlatform = "";
    private String isNotVodPlatforms = "";
    private String isNotLiveAdsPlatforms = "";
    private String isNotPrerollPlatforms = "";
    private float vastLoadTimeout = 5000F;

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

    @Override
    public String toString() {
        return "AdsConfig{" +
                "isDisableAds=" + isDisableAds +
                ", isNotVpaidPlatform='" + isNotVpaidPlatform + '\'' +
                ", isNotVodPlatforms='" + isNotVodPlatforms + '\'' +
                ", isNotLiveAdsPlatforms='" + isNotLiveAdsPlatforms + '\'' +
                ", isNotPrerollPlatforms='" + isNotPrerollPlatforms + '\'' +
                ", vastLoadTimeout=" + vastLoadTimeout +
                '}';
    }
}
