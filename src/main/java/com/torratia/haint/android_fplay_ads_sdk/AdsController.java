/*
 * Drives IMA ads for a player screen. Each start method builds AdsParams from the user, device and
 * content data it is given; requestAds turns them into an ad tag URL and asks IMA for ads.
 * onAdEvent then hides and shows the content player, runs the skip button and reports tracking
 * events as the ads play. The preroll and adPlaying flags are shared state, set per request and
 * per ad break. Each request first releases the previous loader and manager, so only one ad
 * session runs at a time, and errors, stopAds and destroyAds tear the session down the same way.
 */
package com.torratia.haint.android_fplay_ads_sdk;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.torratia.haint.android_fplay_ads_sdk.custom_player.CustomVideoAdPlayback;
import com.torratia.haint.android_fplay_ads_sdk.model.AdsContextRequest;
import com.torratia.haint.android_fplay_ads_sdk.model.AdsParams;
import com.torratia.haint.android_fplay_ads_sdk.model.AdsResponseType;
import com.torratia.haint.android_fplay_ads_sdk.model.AdsState;
import com.torratia.haint.android_fplay_ads_sdk.ui.SkipButtonHandler;
import com.torratia.haint.android_fplay_ads_sdk.ui.VastContainerHandler;
import com.torratia.haint.android_fplay_ads_sdk.utils.Utils;
import com.torratia.haint.android_vpaid_sdk.VpaidView;

/**
 * The fplay ads SDK's controller, which is in no file of the tree: written from its caller
 * (tv.handler.AdsHandler). Ads are an outside service, so this is a plain stand-in: it asks the ad
 * server of res/values/ads.xml (ads_delivery_url, this machine) for a VAST tag through
 * Utils.buildVodAdsUrl and plays it with IMA in the given CustomVideoAdPlayback, hiding the
 * content player meanwhile. VPAID is not played; the banner and interactive callbacks are not
 * raised.
 */
public class AdsController {
    private final Context context;
    private final String platform;
    /**
     * Source of the content position and duration for IMA's progress provider; null is allowed and
     * reads as not ready.
     */
    private final AdsListener.ContentVideoProgress videoProgress;
    /**
     * The callback and listeners are not final, so the setters can swap them; every use checks
     * them for null first.
     */
    private AdsListener.ContentPlayerCallback contentPlayerCallback;
    private AdsListener.AdsCallback adsCallback;
    private AdsListener.AdsTrackingListener adsTracking;
    private final VastContainerHandler vastContainerHandler;
    private final SkipButtonHandler skipButtonHandler;
    private final Button promotionButton;
    /**
     * One IMA factory builds every container, loader, request and friendly obstruction of this
     * controller.
     */
    private final ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
    private AdDisplayContainer adDisplayContainer;
    private AdsLoader adsLoader;
    /**
     * Set only once IMA has loaded ads and cleared by releaseAds; skip, pause and resume check it
     * for null.
     */
    private AdsManager adsManager;
    private View overlayView;
    /**
     * Set by each request. It decides whether the preroll callbacks fire and which completion
     * state the content player gets back.
     */
    private boolean preroll;
    /**
     * True from CONTENT_PAUSE_REQUESTED until CONTENT_RESUME_REQUESTED or a release, that is,
     * while an ad break holds the screen.
     */
    private boolean adPlaying;
    /**
     * The tag of the latest request, passed with every tracking event of the ads it loaded.
     */
    private String adTagUrl = "";

    private AdsController(Context context, AdsListener.ContentVideoProgress videoProgress,
                          AdsListener.ContentPlayerCallback contentPlayerCallback,
                          AdsListener.AdsCallback adsCallback, AdsListener.AdsTrackingListener adsTracking,
                          String platform, CustomVideoAdPlayback customVideoAdPlayback,
                          TextView skipView, Button primaryButton) {
        this.context = context;
        this.videoProgress = videoProgress;
        this.contentPlayerCallback = contentPlayerCallback;
        this.adsCallback = adsCallback;
        this.adsTracking = adsTracking;
        this.platform = platform;
        this.promotionButton = primaryButton;
        this.vastContainerHandler = new VastContainerHandler(customVideoAdPlayback);
        this.skipButtonHandler = new SkipButtonHandler(context, skipView);
        // The skip view's listener asks IMA to skip the current ad and then tells the callback.
        // Both are checked for null at click time, since the manager exists only while ads are
        // loaded and the callback can be replaced.
        this.skipButtonHandler.setOnVastSkipListener(view -> {
            if (adsManager != null) {
                adsManager.skip();
            }
            if (this.adsCallback != null) {
                this.adsCallback.onSkipAdsClicked();
            }
        });
    }

    /**
     * The public way to build a controller, since the constructor is private.
     */
    public static AdsController init(Context context, AdsListener.ContentVideoProgress videoProgress,
                                     AdsListener.ContentPlayerCallback contentPlayerCallback,
                                     AdsListener.AdsCallback adsCallback,
                                     AdsListener.AdsTrackingListener adsTracking, String platform,
                                     CustomVideoAdPlayback customVideoAdPlayback, VpaidView vpaidView,
                                     TextView skipView, Button primaryButton, Button secondaryButton) {
        return new AdsController(context, videoProgress, contentPlayerCallback, adsCallback, adsTracking,
                platform, customVideoAdPlayback, skipView, primaryButton);
    }

    public void registerVideoControlsOverlay(View overlayView) {
        // The overlay is only read in requestAds, so it must be set before a start method is
        // called to count for that request.
        this.overlayView = overlayView;
    }

    public void setAdsCallback(AdsListener.AdsCallback adsCallback) {
        this.adsCallback = adsCallback;
    }

    public void setAdsTracking(AdsListener.AdsTrackingListener adsTracking) {
        this.adsTracking = adsTracking;
    }

    public void setContentPlayerCallback(AdsListener.ContentPlayerCallback contentPlayerCallback) {
        this.contentPlayerCallback = contentPlayerCallback;
    }

    /** While an interactive popup shows, the ad pauses and its skip and promotion buttons step back. */
    public void isCheckInteractiveShowHide(boolean isShowing) {
        // The skip and promotion buttons are only adjusted when a promotion button was given.
        if (promotionButton != null) {
            skipButtonHandler.checkInteractiveInvisible(isShowing, promotionButton, adPlaying);
        }
        // Pausing applies only while an ad break is on screen; outside a break the call changes
        // nothing in playback.
        if (adsManager != null && adPlaying) {
            if (isShowing) {
                adsManager.pause();
            } else {
                adsManager.resume();
            }
        }
    }

    public void startAdsPrerollOutStream(String uuid, String url, boolean useData, String userType, String versionApp,
                                         String userId, String macAddress, String model, String pageId,
                                         String profileId, String profileType, String categoriesId, String webUrl,
                                         String contentId) {
        // A VOD preroll: with preroll true, the preroll callbacks fire and the content player
        // resumes with OUT_STREAM_ADS_COMPLETED.
        requestAds(true, params(AdsParams.AdType.VOD, url, useData, userType, versionApp, userId, macAddress, model, pageId, profileId,
                profileType, categoriesId, webUrl, contentId), uuid);
    }

    public void startAdsPrerollLiveTVOutStream(String uuid, String url, boolean useData, String userType,
                                               String versionApp, String userId, String macAddress, String model,
                                               String pageId, String profileId, String profileType,
                                               String categoriesId, String webUrl, String contentId) {
        AdsParams adsParams = params(AdsParams.AdType.LIVE, url, useData, userType, versionApp, userId, macAddress, model, pageId,
                profileId, profileType, categoriesId, webUrl, contentId);
        // For live TV the content id also serves as the channel id of the request.
        adsParams.setChannelId(contentId);
        requestAds(true, adsParams, uuid);
    }

    public void startAdsLiveTV(String uuid, String url, boolean useData, String userType, String versionApp,
                               String userId, String macAddress, String model, String pageId, String profileId,
                               String profileType, String categoriesId, String webUrl, String contentId) {
        AdsParams adsParams = params(AdsParams.AdType.LIVE, url, useData, userType, versionApp, userId, macAddress, model, pageId,
                profileId, profileType, categoriesId, webUrl, contentId);
        adsParams.setChannelId(contentId);
        // Requested with preroll false, so no preroll callbacks fire and the player resumes with
        // IN_STREAM_ADS_COMPLETED.
        requestAds(false, adsParams, uuid);
    }

    /** With a context request, the in-stream ads asked for are those after that second of content. */
    public void startAdsVod(String uuid, String url, boolean useData, String userType, String versionApp,
                            String userId, String macAddress, String model, AdsContextRequest adsContextRequest,
                            String pageId, String profileId, String profileType, String categoriesId, String webUrl,
                            String contentId) {
        AdsParams adsParams = params(AdsParams.AdType.VOD, url, useData, userType, versionApp, userId, macAddress, model, pageId,
                profileId, profileType, categoriesId, webUrl, contentId);
        if (adsContextRequest != null) {
            // The second is cast to int before it becomes the request's position.
            adsParams.setPosition((int) adsContextRequest.getAdsAfterTimeInSecond());
        }
        requestAds(false, adsParams, uuid);
    }

    /** The content has ended: IMA may play its post-roll. */
    public void onCompleted() {
        if (adsLoader != null) {
            // IMA is told the content ended only when a loader exists; the container handler is
            // told in any case.
            adsLoader.contentComplete();
        }
        vastContainerHandler.onVideoContentComplete();
    }

    public void stopAds() {
        // Ends the session and hides the VAST container. destroyAds ends it the same way but calls
        // the handler's destroy instead of hiding it.
        releaseAds();
        skipButtonHandler.stop();
        vastContainerHandler.hideVastContainer();
    }

    public void destroyAds() {
        releaseAds();
        skipButtonHandler.stop();
        vastContainerHandler.destroy();
    }

    private AdsParams params(int adType, String url, boolean useData, String userType, String versionApp, String userId,
                             String macAddress, String model, String pageId, String profileId, String profileType,
                             String categoriesId, String webUrl, String contentId) {
        // The player size is filled in only when a content player callback is set, while the
        // screen size always comes from the display metrics.
        AdsParams adsParams = new AdsParams(adType);
        adsParams.setContentUrl(url);
        adsParams.setWebUrl(webUrl);
        adsParams.setUseData(useData);
        adsParams.setUserType(userType);
        adsParams.setAppVersion(versionApp);
        adsParams.setUserId(userId);
        adsParams.setMacAddress(macAddress);
        adsParams.setDeviceTypeName(model);
        adsParams.setPlatform(platform);
        adsParams.setPageId(pageId);
        adsParams.setProfileId(profileId);
        adsParams.setProfileType(profileType);
        adsParams.setCategoriesId(categoriesId);
        adsParams.setContentId(contentId);
        if (contentPlayerCallback != null) {
            adsParams.setPlayerWidth(contentPlayerCallback.getWidth());
            adsParams.setPlayerHeight(contentPlayerCallback.getHeight());
        }
        adsParams.setScreenWidth(context.getResources().getDisplayMetrics().widthPixels);
        adsParams.setScreenHeight(context.getResources().getDisplayMetrics().heightPixels);
        return adsParams;
    }

    private void requestAds(boolean preroll, AdsParams adsParams, String uuid) {
        // Releasing first drops any earlier loader and manager and resets adPlaying, so a new
        // request never leaves an old ad session running beside it.
        releaseAds();
        this.preroll = preroll;
        adDisplayContainer = vastContainerHandler.createAdDisplayContainer();
        // Without a container no ad can show; onAdsError hands the screen back and, for a preroll,
        // reports the error.
        if (adDisplayContainer == null) {
            onAdsError();
            return;
        }
        // The skip button, and the overlay when one is registered, are declared friendly
        // obstructions so that IMA does not count them as covering the ad.
        skipButtonHandler.registerFriendlyObstruction(sdkFactory, adDisplayContainer);
        if (overlayView != null) {
            adDisplayContainer.registerFriendlyObstruction(sdkFactory.createFriendlyObstruction(
                    overlayView, FriendlyObstructionPurpose.VIDEO_CONTROLS, "Video controls overlay"));
        }
        // Kept in a field for the tracking callbacks of the ads this request loads.
        adTagUrl = Utils.buildVodAdsUrl(uuid, null, context, adsParams);
        adsLoader = sdkFactory.createAdsLoader(context, sdkFactory.createImaSdkSettings(), adDisplayContainer);
        // Errors come from the loader before ads load and from the manager after; both paths end
        // in onAdsError.
        adsLoader.addAdErrorListener(this::onAdError);
        adsLoader.addAdsLoadedListener(loadedEvent -> {
            // The manager is kept for skip, pause, resume and release. init makes IMA prepare the
            // ads, and playback starts on its LOADED event.
            adsManager = loadedEvent.getAdsManager();
            adsManager.addAdErrorListener(this::onAdError);
            adsManager.addAdEventListener(this::onAdEvent);
            adsManager.init();
        });
        AdsRequest request = sdkFactory.createAdsRequest();
        request.setAdTagUrl(adTagUrl);
        // IMA polls this for the content's progress. It reports VIDEO_TIME_NOT_READY until a
        // duration above zero is known, and position and duration after that.
        request.setContentProgressProvider(() -> videoProgress == null || videoProgress.getVideoDuration() <= 0
                ? VideoProgressUpdate.VIDEO_TIME_NOT_READY
                : new VideoProgressUpdate(videoProgress.getVideoCurrentPosition(), videoProgress.getVideoDuration()));
        adsLoader.requestAds(request);
    }

    private void onAdEvent(AdEvent adEvent) {
        Ad ad = adEvent.getAd();
        switch (adEvent.getType()) {
            case LOADED:
                // The ads are loaded: start playing them.
                adsManager.start();
                break;
            case CONTENT_PAUSE_REQUESTED:
                // A break begins: the content player is hidden, and a preroll tells the callback
                // it has started.
                adPlaying = true;
                if (contentPlayerCallback != null) {
                    contentPlayerCallback.hidePlayer();
                }
                if (preroll && adsCallback != null) {
                    adsCallback.onPrerollStart();
                }
                break;
            case STARTED:
                if (ad.isSkippable()) {
                    // The skip offset in seconds is cast to int, so an offset of 5.5 seconds
                    // becomes 5.
                    skipButtonHandler.start((int) ad.getSkipTimeOffset(), AdsResponseType.VAST, ad.getDuration());
                }
                if (adsTracking != null) {
                    // The pod's time offset tells where in the content the ad sits.
                    adsTracking.onTrackingAdsStart(ad.getAdId(), adTagUrl, ad.getAdPodInfo().getTimeOffset(), ad.getDuration(), wrapperId(ad));
                }
                break;
            case CLICKED:
                if (adsTracking != null) {
                    adsTracking.onTrackingAdsClick(ad.getAdId(), adTagUrl, ad.getAdPodInfo().getTimeOffset(), ad.getDuration(), wrapperId(ad));
                }
                break;
            case SKIPPED:
                // A skipped or completed ad no longer needs its skip button.
                skipButtonHandler.stop();
                if (adsTracking != null) {
                    adsTracking.onTrackingAdsSkip(ad.getAdId(), adTagUrl, ad.getAdPodInfo().getTimeOffset(), ad.getDuration(), wrapperId(ad));
                }
                break;
            case COMPLETED:
                skipButtonHandler.stop();
                if (adsTracking != null) {
                    adsTracking.onTrackingAdsComplete(ad.getAdId(), adTagUrl, ad.getAdPodInfo().getTimeOffset(), ad.getDuration(), wrapperId(ad));
                }
                break;
            case CONTENT_RESUME_REQUESTED:
                // The break is over: the skip button and the VAST container go away, and the
                // player comes back with a state picked by preroll.
                adPlaying = false;
                skipButtonHandler.stop();
                vastContainerHandler.hideVastContainer();
                if (contentPlayerCallback != null) {
                    contentPlayerCallback.showPlayer(preroll ? AdsState.OUT_STREAM_ADS_COMPLETED : AdsState.IN_STREAM_ADS_COMPLETED);
                }
                break;
            case ALL_ADS_COMPLETED:
                // Only a preroll reports that all its ads have finished.
                if (preroll && adsCallback != null) {
                    adsCallback.onPrerollCompleted();
                }
                break;
            default:
                break;
        }
    }

    private void onAdError(AdErrorEvent adErrorEvent) {
        Utils.logError(Utils.TAG, "AdsController: " + adErrorEvent.getError().getMessage(), false);
        onAdsError();
    }

    /** An ad that fails gives the screen back to the content; a preroll reports its error. */
    private void onAdsError() {
        // adPlaying is read before releaseAds clears it, so the content player is shown again only
        // if an ad break had hidden it.
        boolean wasPlaying = adPlaying;
        releaseAds();
        skipButtonHandler.stop();
        vastContainerHandler.hideVastContainer();
        if (wasPlaying && contentPlayerCallback != null) {
            contentPlayerCallback.showPlayer(AdsState.ERROR);
        }
        if (preroll && adsCallback != null) {
            adsCallback.onPrerollError();
        }
    }

    private static String wrapperId(Ad ad) {
        String[] wrapperIds = ad.getAdWrapperIds();
        // The first wrapper id of the ad, or an empty string when it came without wrappers.
        return wrapperIds != null && wrapperIds.length > 0 ? wrapperIds[0] : "";
    }

    private void releaseAds() {
        // Nulling the manager and loader lets the null checks elsewhere tell that no session is
        // running; calling this twice does nothing more.
        adPlaying = false;
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }
    }
}
