/*
 * Exposes the banner page's script calls through methods marked @JavascriptInterface and forwards
 * each one to the BannerJsListener, dropping the call when none is set. WebView runs these methods
 * on its own background thread, so the listener must not touch views directly; BaseBannerAds posts
 * such work to the main looper. A few names differ between the two sides: hideAd goes to
 * hideBanner, showAd to showBannerOnListener, getLandingPage to onGetLandingPage and resizeBanner
 * to reSizeBanner.
 */
package com.torratia.haint.android_banner_sdk;

import android.webkit.JavascriptInterface;

public abstract class BaseBannerJsInterfaceListener {
    protected BannerListener.BannerJsListener bannerJsListener;

    /**
     * Leaves the listener null until setBannerListener is called, so calls from the page before
     * then are ignored.
     */
    public BaseBannerJsInterfaceListener() {
    }

    public BaseBannerJsInterfaceListener(BannerListener.BannerJsListener bannerJsListener) {
        this.bannerJsListener = bannerJsListener;
    }

    public void setBannerListener(BannerListener.BannerJsListener bannerJsListener) {
        this.bannerJsListener = bannerJsListener;
    }

    @JavascriptInterface
    public void htmlLoaded() {
        if (bannerJsListener != null)
            bannerJsListener.htmlLoaded();
    }
    @JavascriptInterface
    public void htmlLoaded(int countdownSkip, String textSkip, int countdownClick, String textClick) {
        if (bannerJsListener != null)
            bannerJsListener.htmlLoaded(countdownSkip, textSkip, countdownClick, textClick);
    }

    @JavascriptInterface
    public void clickInterative(String data) {
        if (bannerJsListener != null)
            bannerJsListener.clickInterative(data);
    }

    @JavascriptInterface
    public void closeBanner() {
        Utils.logMessage("FADS_SDK_BANNER ", "BaseBannerJsInterfaceListener:closeBanner", false);
        if (bannerJsListener != null)
            bannerJsListener.closeBanner();
    }

    /**
     * The page calls this back after BaseBannerAds runs Android.getLandingPage(landing_page) in
     * it.
     */
    @JavascriptInterface
    public void getLandingPage(String landingPage) {
        if (bannerJsListener != null)
            bannerJsListener.onGetLandingPage(landingPage);
    }

    @JavascriptInterface
    public void hideAd() {
        Utils.logMessage("FADS_SDK_BANNER ", "BaseBannerJsInterfaceListener:hideAd", false);
        if (bannerJsListener != null)
            bannerJsListener.hideBanner();
    }

    @JavascriptInterface
    public void onClickAds(String url) {
        if (bannerJsListener != null)
            bannerJsListener.onClickAds(url);
    }

    @JavascriptInterface
    public void reloadBanner() {
        if (bannerJsListener != null)
            bannerJsListener.reloadBanner();
    }

    @JavascriptInterface
    public void renderButtons(String tvcListClick) {
        if (bannerJsListener != null)
            bannerJsListener.renderButtons(tvcListClick);
    }

    /**
     * The size text is passed through unparsed, and its handling is left to the listener.
     */
    @JavascriptInterface
    public void resizeBanner(String size) {
        if (bannerJsListener != null)
            bannerJsListener.reSizeBanner(size);
    }

    @JavascriptInterface
    public void showAd() {
        if (bannerJsListener != null)
            bannerJsListener.showBannerOnListener();
    }
}
