/*
 * JS bridge for adhesion banners, whose showAd and hideAd are exposed to page scripts but do
 * nothing.
 */
package com.torratia.haint.android_banner_sdk.adhesion_banner;

import android.webkit.JavascriptInterface;

import com.torratia.haint.android_banner_sdk.BannerListener;
import com.torratia.haint.android_banner_sdk.BaseBannerJsInterfaceListener;

public class AdhesionJsListener extends BaseBannerJsInterfaceListener {

    public AdhesionJsListener() {
    }

    public AdhesionJsListener(BannerListener.BannerJsListener bannerJsListener) {
        super(bannerJsListener);
    }

    /**
     * Page calls to showAd or hideAd reach Java but have no effect.
     */
    @JavascriptInterface
    @Override
    public void showAd() {
    }

    @JavascriptInterface
    @Override
    public void hideAd() {
    }
}
