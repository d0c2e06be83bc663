/*
 * Declares the callback contracts used around a banner. BannerListener carries lifecycle, click
 * and video events out to the host. HttpListener receives the outcome of the ad delivery request.
 * BannerJsListener receives calls that the JavaScript bridge forwards from the banner page's
 * script.
 */
package com.torratia.haint.android_banner_sdk;

public interface BannerListener {
    interface HttpListener {
        void onSuccess(String htmlCode);

        /**
         * e may be null, because BaseBannerAds passes null when the delivery response is
         * unsuccessful or has no body.
         */
        void onFailure(Exception e);
    }

    void onShowBanner();

    void onHideBanner();

    void onResizeBanner();

    void onCloseBanner();

    void onClickAds(String url);

    void onRequestBannerSuccess(String htmlCode);

    void onRequestBannerFailure();

    /**
     * callback event
     */
    void backgroundLoaded();
    /**
     * The countdown values and labels come unchanged from the page through the four-argument
     * htmlLoaded.
     */
    void onShowCountdownButton(int countdownSkip, String textSkip, int countdownClick, String textClick);

    void clickInterative(String url);
    void onReloadBanner();
    void renderButtons(String tvcListClick);

    void onTvcStart();

    void onTvcCompleted();

    void onTvcError();

    void onBannerLoaded();

    interface BannerJsListener {
        void htmlLoaded();
        void htmlLoaded(int countdownSkip, String textSkip, int countdownClick, String textClick);
        void closeBanner();
        void hideBanner();

        void onClickAds(String url);

        void onGetLandingPage(String landingPage);

        void reloadBanner();

        void reSizeBanner(String size);

        void showBannerOnListener();

        void backgroundLoaded();

        void clickInterative(String data);
        void renderButtons(String tvcListClick);

        void onTvcStart();
        void onTvcCompleted();
        void onTvcError();
    }
}
