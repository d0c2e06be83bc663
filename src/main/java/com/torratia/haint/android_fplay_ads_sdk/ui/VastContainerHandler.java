/*
 * Wraps a BaseVideoAdPlayBack view, held only through a weak reference, so it can serve as the IMA
 * ad display container and be shown or hidden as the ad player reports its state. The constructor
 * registers an internal listener on the view. That listener shows the view when the ad is prepared
 * and hides it on completion, error or stop, and it relays every event to the listener the caller
 * set with setOnVastContainerPlayerListener. Showing and hiding go through the main-thread helper,
 * while createAdDisplayContainer and onVideoContentComplete act directly on the calling thread.
 * destroy hides the view and drops the reference, after which every method finds no view.
 */
package com.torratia.haint.android_fplay_ads_sdk.ui;

import androidx.annotation.UiThread;

import com.torratia.haint.android_fplay_ads_sdk.AdsExecutor;
import com.torratia.haint.android_fplay_ads_sdk.custom_player.BaseVideoAdPlayBack;
import com.torratia.haint.android_fplay_ads_sdk.custom_player.CustomVideoAdPlayback;
import com.torratia.haint.android_fplay_ads_sdk.utils.Utils;
import com.torratia.haint.android_fplay_ads_sdk.utils.ViewUtils;
import com.torratia.haint.android_fplay_ads_sdk.utils.callback.OnMainThreadListener;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import java.lang.ref.WeakReference;

public class VastContainerHandler implements AdUI {
    /**
     * Weak, so this handler does not keep the view alive; every method reads it afresh and treats
     * a cleared or null reference as no view.
     */
    private WeakReference<BaseVideoAdPlayBack> customVideoAdPlaybackWeakReference;
    /**
     * Caller's listener; it may stay null, so each relay checks it first.
     */
    private BaseVideoAdPlayBack.OnAdPlayerListener onVastContainerPlayerListener;
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor hands it to the view.
     */
    private BaseVideoAdPlayBack.OnAdPlayerListener onAdPlayerListener =
            new BaseVideoAdPlayBack.OnAdPlayerListener() {
                @Override
                public void onAdPlayerCompleted() {
                    Utils.logMessage("FADS_SDK ", "VastContainerHandler onAdPlayerCompleted", false);
                    // The hide request is issued before the caller is told, so completion always
                    // takes the view down even if no caller listener is set.
                    hideVastContainer();
                    if (onVastContainerPlayerListener != null) {
                        onVastContainerPlayerListener.onAdPlayerCompleted();
                    }
                }

                @Override
                public void onAdPlayerError() {
                    Utils.logMessage("FADS_SDK ", "VastContainerHandler onAdPlayerError", false);
                    // Errors end the ad the same way completion does: hide first, then relay.
                    hideVastContainer();
                    if (onVastContainerPlayerListener != null) {
                        onVastContainerPlayerListener.onAdPlayerError();
                    }
                }

                @Override
                public void onAdPlayerPause() {
                    // Pause, play and resume change no visibility and only relay the event.
                    Utils.logMessage("FADS_SDK ", "VastContainerHandler onAdPlayerPause", false);
                    if (onVastContainerPlayerListener != null) {
                        onVastContainerPlayerListener.onAdPlayerPause();
                    }
                }

                @Override
                public void onAdPlayerPlay() {
                    Utils.logMessage("FADS_SDK ", "VastContainerHandler onAdPlayerPlay", false);
                    if (onVastContainerPlayerListener != null) {
                        onVastContainerPlayerListener.onAdPlayerPlay();
                    }
                }

                @Override
                public void onAdPlayerPrepared() {
                    Utils.logMessage("FADS_SDK ", "VastContainerHandler onAdPlayerPrepared", false);
                    // Preparation is the only player event that makes the view visible.
                    showVastContainer();
                    if (onVastContainerPlayerListener != null) {
                        onVastContainerPlayerListener.onAdPlayerPrepared();
                    }
                }

                @Override
                public void onAdPlayerResume() {
                    Utils.logMessage("FADS_SDK ", "VastContainerHandler onAdPlayerResume", false);
                    if (onVastContainerPlayerListener != null) {
                        onVastContainerPlayerListener.onAdPlayerResume();
                    }
                }

                @Override
                public void onAdPlayerStop() {
                    Utils.logMessage("FADS_SDK ", "VastContainerHandler onAdPlayerStop", false);
                    // Stop is handled like completion and error.
                    hideVastContainer();
                    if (onVastContainerPlayerListener != null) {
                        onVastContainerPlayerListener.onAdPlayerStop();
                    }
                }
            };


    /**
     * Keeps the weak reference, unlike destroy, so showVastContainer and later player events still
     * reach the same view.
     */
    public void hideVastContainer() {
        hideVastContainer(false);
    }

    private void hideVastContainer(boolean isDestroy) {
        Utils.logMessage("FADS_SDK ", "VastContainerHandler:hideVastContainer destroy: " + isDestroy, false);
        callFunctionFromMainThread(new OnMainThreadListener() {
            @Override
            public void onCallFunction() {
                // Resolved inside the main-thread work, so a view collected in the meantime is
                // simply skipped.
                final  BaseVideoAdPlayBack customVideoAdPlayback = Utils.getWeakPreferenceObject(customVideoAdPlaybackWeakReference);
                if (customVideoAdPlayback != null) {
                    if (customVideoAdPlayback.getVideoAdPlayer() != null) {
                        // Stops the ad through the view's own video ad player before hiding; a
                        // view without a player skips this step.
                        customVideoAdPlayback.getVideoAdPlayer().stopAd(null);
                    }
                    ViewUtils.visibleOrGone(customVideoAdPlayback, false);
                    // Release follows every hide, not only the one from destroy.
                    customVideoAdPlayback.release();
                    // Only destroy drops the reference; after that, show, hide,
                    // createAdDisplayContainer and getCustomVideoAdPlayback all see no view.
                    if (isDestroy && customVideoAdPlaybackWeakReference != null) {
                        customVideoAdPlaybackWeakReference.clear();
                        customVideoAdPlaybackWeakReference = null;
                    }
                }
            }
        });
    }

    /**
     * A null view leaves the reference null, so every later call does nothing or returns null.
     */
    public VastContainerHandler(CustomVideoAdPlayback customVideoAdPlayback) {
        if (customVideoAdPlayback != null) {
            customVideoAdPlaybackWeakReference = new WeakReference<>(customVideoAdPlayback);
            customVideoAdPlayback.setOnAdPlayerListener(onAdPlayerListener);
        }
        // Runs even with a null view, so a real view begins hidden, with its ad stopped and
        // released.
        hideVastContainer();
    }

    /**
     * Hands the work to Utils together with the object AdsExecutor.getInstance().mainThread()
     * returns.
     */
    private void callFunctionFromMainThread(OnMainThreadListener mainThreadListener) {
        Utils.callFunctionFromMainThread(AdsExecutor.getInstance().mainThread(), mainThreadListener);
    }

    /**
     * Builds the IMA container from the view's ad UI container and video ad player; returns null
     * when the view is gone, so callers must check.
     */
    public AdDisplayContainer createAdDisplayContainer() {
        final  BaseVideoAdPlayBack customVideoAdPlayback = Utils.getWeakPreferenceObject(customVideoAdPlaybackWeakReference);
        if (customVideoAdPlayback == null) {
            return null;
        }
        return ImaSdkFactory.createAdDisplayContainer(customVideoAdPlayback.getAdUiContainer(),
                customVideoAdPlayback.getVideoAdPlayer());
    }

    @Override
    public void registerFriendlyObstruction(ImaSdkFactory mSdkFactory, AdDisplayContainer adDisplayContainer) {

    }

    @Override
    public void destroy() {
        hideVastContainer(true);
    }

    /**
     * May return null once the view is collected or destroy has run.
     */
    public BaseVideoAdPlayBack getCustomVideoAdPlayback() {
        return  Utils.getWeakPreferenceObject(customVideoAdPlaybackWeakReference);
    }

    @UiThread
    public void onVideoContentComplete() {
        // Runs on the caller's thread, which the annotation requires to be the UI thread; with no
        // view nothing happens.
        final BaseVideoAdPlayBack customVideoAdPlayback = Utils.getWeakPreferenceObject(customVideoAdPlaybackWeakReference);
        if (Utils.isNotNull(customVideoAdPlayback)) {
            customVideoAdPlayback.onContentComplete();
        }

    }

    /**
     * Replaces any earlier listener; null stops the relay.
     */
    public void setOnVastContainerPlayerListener(BaseVideoAdPlayBack.OnAdPlayerListener onVastContainerPlayerListener) {
        this.onVastContainerPlayerListener = onVastContainerPlayerListener;
    }

    /**
     * Only changes visibility on the main thread; it does not prepare or start playback.
     */
    public void showVastContainer() {
        callFunctionFromMainThread(new OnMainThreadListener() {
            @Override
            public void onCallFunction() {
                final  BaseVideoAdPlayBack customVideoAdPlayback = Utils.getWeakPreferenceObject(customVideoAdPlaybackWeakReference);
                ViewUtils.visibleOrGone(customVideoAdPlayback, true);
            }
        });
    }
}
