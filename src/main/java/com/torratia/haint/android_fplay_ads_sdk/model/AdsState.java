package com.torratia.haint.android_fplay_ads_sdk.model;

/**
 * Enum to describe VideoAd states
 */

public enum AdsState {
    /**
     * Separate completion states distinguish out-stream from in-stream ads.
     */
    RESUMED,
    DESTROYED,
    STOPPED,
    SKIPPED,
    OUT_STREAM_ADS_COMPLETED,
    IN_STREAM_ADS_COMPLETED,
    SUCCESS,
    ERROR
}
