/*
 * Mutable holder for a single long, adsAfterTimeInSecond, which is supplied at construction and
 * can be replaced through its setter.
 */
package com.torratia.haint.android_fplay_ads_sdk.model;

public class AdsContextRequest {

    private long adsAfterTimeInSecond;

    public AdsContextRequest(long adsAfterTimeInSecond) {
        this.adsAfterTimeInSecond = adsAfterTimeInSecond;
    }

    public long getAdsAfterTimeInSecond() {
        return adsAfterTimeInSecond;
    }

    public void setAdsAfterTimeInSecond(long adsAfterTimeInSecond) {
        this.adsAfterTimeInSecond = adsAfterTimeInSecond;
    }
}
