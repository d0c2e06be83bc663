package com.torratia.haint.android_vpaid_sdk;

/**
 * Callbacks of the ad page that a VpaidView hosts. init() asks the owner to load the page.
 */
public interface VpaidViewListener {
    void init();

    interface StatusListener {
        void adsCanSkip();

        void adsComplete();

        void adsError();

        void adsReady();

        void adsTracking(String jsonData);

        void loadBannerCompanion(String dataZoomIdSuffix);

        void loadOutStreamInterative(String dataAdId);

        void loadPromoButton(String dataCampaignId, String dataAdId);

        void showSkipVpaid(int skipOffset, int mediaDuration);
    }

    interface HtmlListener {
        /**
         * The page is loaded; vpaidType is "IMA" or "VideoJs".
         */
        void htmlLoaded(String vpaidType);
    }
}
