/*
 * Bridge from page JavaScript to native code for the popup. TVC and background events are
 * forwarded to bannerJsListener when one is set, while showAd and hideAd only log. WebView runs
 * these methods off the main thread, so receivers must not touch views directly.
 */
package com.torratia.haint.android_banner_sdk.popup_banner;

import android.webkit.JavascriptInterface;

import com.torratia.haint.android_banner_sdk.BannerListener;
import com.torratia.haint.android_banner_sdk.BaseBannerJsInterfaceListener;
import com.torratia.haint.android_banner_sdk.Utils;

public class PopupBannerJsListener extends BaseBannerJsInterfaceListener {
    /**
     * The Android WebView JavaScript Interface Layer.
     * Every method called from JavaScript must be annotated with @JavascriptInterface
     */

    public PopupBannerJsListener() {
    }

    public PopupBannerJsListener(BannerListener.BannerJsListener bannerJsListener) {
        super(bannerJsListener);
    }

    // Popup
    @JavascriptInterface
    public void backgroundLoaded() {
        if (bannerJsListener != null) bannerJsListener.backgroundLoaded();

    }

    @Override
    @JavascriptInterface
    public void hideAd() {
        Utils.logMessage("FADS_SDK_BANNER ", "PopupBannerJsListener:hideAd", false);

    }

    @JavascriptInterface
    public void onTvcCompleted() {
        Utils.logMessage("FADS_SDK_BANNER ", "PopupBannerJsListener:onTvcCompleted", false);

        if (bannerJsListener != null) bannerJsListener.onTvcCompleted();
    }

    @JavascriptInterface
    public void onTvcError() {
        if (bannerJsListener != null) bannerJsListener.onTvcError();
    }

    @JavascriptInterface
    public void onTvcStart() {
        if (bannerJsListener != null) bannerJsListener.onTvcStart();
    }

    @Override
    @JavascriptInterface
    public void showAd() {
        Utils.logMessage("FADS_SDK_BANNER ", "PopupBannerJsListener:showAd", false);

    }

}
