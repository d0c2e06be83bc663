/*
 * Groups the callback interfaces an ad player uses to talk to its host. They cover reading the
 * content video's position and duration, showing or hiding the content player and reading its
 * size, and reporting preroll, skip, banner and promotion events. They also cover driving a skip
 * button and reporting playback, ad lifecycle and tracking events.
 */
package com.torratia.haint.android_fplay_ads_sdk;

import com.torratia.haint.android_fplay_ads_sdk.model.AdsState;

public interface AdsListener {
    public interface ContentVideoProgress {
        long getVideoCurrentPosition();
        long getVideoDuration();
    }

    public interface ContentPlayerCallback {
        /**
         * The host receives the current AdsState when asked to show the player, but gets no state
         * when asked to hide it.
         */
        void showPlayer(AdsState adsState);
        void hidePlayer();
        int getWidth();
        int getHeight();
    }

    public interface AdsCallback {
        void onPrerollStart();
        void onPrerollCompleted();
        void onPrerollError();
        void onNoAdsButtonClicked(String title, String url);
        void onSkipAdsClicked();
        void onOutStreamInterativeLoaded(String state);
        void onBannerCompanionLoaded(String state);
        void onPromotionButtonClicked(String url);
    }

    public interface SkipButtonStatus {
        /**
         * The skip button is shown with a seconds count, and addActionSkipButton is a separate
         * call from showing it.
         */
        void showSkipButton(int seconds);

        void hiddenSkipButton();

        void addActionSkipButton();
    }

    public interface VideoStatus {
        void onPlay();
        void onPause();
        void onResume();
        void onCompleted();
        void onError();
    }

    public interface AdsStatusListener {
        void onAdsStart();
        void onAdsComplete();
        void onAdsError();
        void onAdsSkip();
        void onAllAdsComplete();
    }

    public interface AdsTrackingListener {
        /**
         * All four tracking callbacks take the same five arguments, and the positions here are
         * doubles, unlike the long values of ContentVideoProgress.
         */
        void onTrackingAdsStart(String groupId, String vastTagUrl, double adsPosition, double adsFinish, String adsUrl);
        void onTrackingAdsClick(String groupId, String vastTagUrl, double adsPosition, double adsFinish, String adsUrl);
        void onTrackingAdsSkip(String groupId, String vastTagUrl, double adsPosition, double adsFinish, String adsUrl);
        void onTrackingAdsComplete(String groupId, String vastTagUrl, double adsPosition, double adsFinish, String adsUrl);
    }
}
