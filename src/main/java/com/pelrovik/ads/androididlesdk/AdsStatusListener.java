/*
 * Callbacks a host receives as an ad starts, ends, fails or is skipped.
 */
package com.pelrovik.ads.androididlesdk;

public interface AdsStatusListener {
    public void onAdsStart();

    public void onAdsComplete();

    public void onAdsError();

    public void onAdsSkip();

    public void onAllAdsComplete();
}
