/*
 * Adapts a concrete video player to the IMA SDK's VideoAdPlayer interface and relays player events
 * back to IMA callbacks and an optional listener. Once the view finishes inflating, init builds
 * the VideoAdPlayer adapter and asks the subclass to create mVideoPlayer, then installs player
 * callbacks that forward each event only while mIsAdDisplayed is true. IMA drives the flow as
 * loadAd, then playAd, then pauseAd or stopAd. playAd also starts a 250 ms progress poll that
 * pauseAd and stopAd cancel. The callback list is shared by IMA registration, event forwarding and
 * polling, so every access to it locks on the list.
 */
package com.torratia.haint.android_fplay_ads_sdk.custom_player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torratia.haint.android_fplay_ads_sdk.utils.Utils;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseVideoAdPlayBack extends RelativeLayout {

    /**
     * Callbacks registered by IMA or by callers, guarded by the list's own monitor because it is
     * iterated on every player event and every progress tick while it may also be changed. Null
     * entries are never added.
     */
    protected final List<VideoAdPlayerCallback> mAdCallbacks = new ArrayList<>(1);
    /**
     * Adapter handed to IMA through getVideoAdPlayer; it stays null until onFinishInflate runs
     * init.
     */
    protected VideoAdPlayer mVideoAdPlayer;
    /**
     * Created by the subclass in initVideoPlayerIfNeeded; most adapter methods return early when
     * it is null.
     */
    protected VideoPlayer mVideoPlayer;
    protected OnAdPlayerListener mOnAdPlayerListener;
    /**
     * Media of the ad most recently passed to loadAd, sent back with every forwarded event and
     * progress update and read by getAdsUrl.
     */
    protected AdMediaInfo adMediaInfo;
    /**
     * Pending progress poll; a non-null value means tracking is active, which keeps startTracking
     * from posting a second poll.
     */
    private Runnable adProgressRunnable;
    /**
     * True from the first playAd after a loadAd until the next loadAd; it decides play versus
     * resume and gates forwarding of player events.
     */
    protected boolean mIsAdDisplayed;
    protected ViewGroup mAdUiContainer;

    public BaseVideoAdPlayBack(final Context context) {
        this(context, null);
    }

    public BaseVideoAdPlayBack(
            final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoAdPlayBack(
            final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds the adapter before creating the player, then installs the player callback;
     * initVideoPlayerIfNeeded must leave mVideoPlayer non-null or the setPlayerCallback call
     * throws.
     */
    private void init() {
        mIsAdDisplayed = false;

        mVideoAdPlayer = new VideoAdPlayer() {

            @Override
            public void addCallback(VideoAdPlayerCallback callback) {
                addVideoAdPlayerCallback(callback);
            }

            @Override
            public VideoProgressUpdate getAdProgress() {
                // Default log text, replaced only when the failure is an IllegalStateException.
                String exception = "VideoProgressUpdate Exception";
                Exception error;
                try {
                    // Progress is reported only once an ad is playing and its duration is known:
                    // 5000 ms into a 15000 ms ad yields an update of 5000 of 15000, while a zero
                    // duration before preparation yields not ready.
                    if (mIsAdDisplayed && mVideoPlayer.getDurationLong() > 0) {
                        return new VideoProgressUpdate(
                                mVideoPlayer.getCurrentPositionLong(),
                                mVideoPlayer.getDurationLong());
                    } else {
                        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                    }
                } catch(IllegalStateException e) {
                    // A player queried in the wrong state throws IllegalStateException, which gets
                    // its own log text; every caught failure still reports not ready instead of
                    // propagating to IMA.
                    error = e;
                    exception = "VideoProgressUpdate IllegalState Exception";
                } catch(Exception e) {
                    error = e;
                }
                Utils.logError("FADS_SDK ", exception, error, false);
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }

            @Override
            public int getVolume() {
                // Reports volume 0 when no player exists.
                if (Utils.isNull(mVideoPlayer)) {
                    return 0;
                }
                return mVideoPlayer.getVolume();
            }

            @Override
            public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
                // The pod info is only logged; a null media info leaves the previous ad and the
                // player untouched.
                if (adPodInfo == null) {
                    Utils.logError("FADS_SDK ", "loadAd : null", false);
                } else {
                    Utils.logMessage("FADS_SDK ", "loadAd : " + adPodInfo.toString(), false);
                }

                if (adMediaInfo == null) {
                    return;
                }
                Utils.logMessage("FADS_SDK ", "loadAd : " + adMediaInfo.getUrl(), false);
                BaseVideoAdPlayBack.this.adMediaInfo = adMediaInfo;
                // Resetting the flag makes the following playAd call play rather than resume, and
                // silences player events until then.
                mIsAdDisplayed = false;
                if (mVideoPlayer == null) {
                    return;
                }
                // Loading the URL is the only preparation; playback waits for playAd.
                mVideoPlayer.setVideoPath(adMediaInfo.getUrl());
            }

            @Override
            public void pauseAd(AdMediaInfo adMediaInfo) {
                if (adMediaInfo == null) {
                    Utils.logError("FADS_SDK ", "pauseAd : null", false);
                } else {
                    Utils.logMessage("FADS_SDK ", "pauseAd : " + adMediaInfo.getUrl(), false);
                }

                // The poll is cancelled first, so IMA stops receiving progress even when no player
                // exists.
                stopTracking();
                if (Utils.isNull(mVideoPlayer)) {
                    return;
                }
                mVideoPlayer.pause();
            }

            @Override
            public void playAd(AdMediaInfo adMediaInfo) {
                // Tracking starts before the null checks, so polling runs even without media info
                // or a player; getAdProgress then reports not ready.
                startTracking();

                if (adMediaInfo == null) {
                    Utils.logError("FADS_SDK ", "playAd : null", false);
                } else {
                    Utils.logMessage("FADS_SDK ", "playAd : " + adMediaInfo.getUrl(), false);
                }

                if (Utils.isNull(mVideoPlayer)) {
                    return;
                }
                // The first playAd after a load starts playback and marks the ad displayed; later
                // calls, such as after pauseAd, resume instead.
                if (mIsAdDisplayed) {
                    mVideoPlayer.resume();
                } else {
                    mIsAdDisplayed = true;
                    mVideoPlayer.play();
                }
            }

            @Override
            public void release() {
                if (Utils.isNull(mVideoPlayer)) {
                    return;
                }
                Utils.logMessage("FADS_SDK ", "release", false);
                // IMA's release passes false, unlike stopAd and the public release, which pass
                // true.
                releasePlayerIfNeeded(false);
            }

            @Override
            public void removeCallback(VideoAdPlayerCallback callback) {
                removeVideoAdPlayerCallback(callback);
            }

            @Override
            public void stopAd(AdMediaInfo adMediaInfo) {
                if (adMediaInfo == null) {
                    Utils.logError("FADS_SDK ", "stopAd : null", false);
                } else {
                    Utils.logMessage("FADS_SDK ", "stopAd : " + adMediaInfo.getUrl(), false);
                }

                stopTracking();
                if (Utils.isNull(mVideoPlayer)) {
                    return;
                }
                // Playback is stopped before the subclass releases the player with isComplete set
                // to true.
                mVideoPlayer.stopPlayback();
                releasePlayerIfNeeded(true);
            }
        };

        initVideoPlayerIfNeeded();

        // Every player event below except onStop is forwarded to each IMA callback with the
        // current adMediaInfo and then to the listener; all of them are dropped while no ad is
        // displayed.
        mVideoPlayer.setPlayerCallback(new VideoPlayer.PlayerCallback() {
            @Override
            public void onPlay() {
                if (!mIsAdDisplayed) {
                    return;
                }

                // Iteration holds the list's lock, as every add, remove and clear does.
                synchronized (mAdCallbacks) {
                    for (VideoAdPlayerCallback videoAdPlayerCallback : mAdCallbacks) {
                        if (adMediaInfo != null) {
                            Utils.logMessage("FADS_SDK ", "VideoAdPlayerCallback onPlay: " + adMediaInfo.getUrl(), false);
                        }
                        if (videoAdPlayerCallback != null) {
                            videoAdPlayerCallback.onPlay(adMediaInfo);
                        }
                    }
                }
                // The listener hears the event only after all IMA callbacks.
                if (mOnAdPlayerListener != null) {
                    mOnAdPlayerListener.onAdPlayerPlay();
                }
            }

            @Override
            public void onResume() {
                if (!mIsAdDisplayed) {
                    return;
                }
                synchronized (mAdCallbacks) {
                    for (VideoAdPlayerCallback videoAdPlayerCallback : mAdCallbacks) {
                        if (adMediaInfo != null) {
                            Utils.logMessage("FADS_SDK ", "VideoAdPlayerCallback onResume: " + adMediaInfo.getUrl(), false);
                        }
                        if (videoAdPlayerCallback != null) {
                            videoAdPlayerCallback.onResume(adMediaInfo);
                        }
                    }
                }
                if (mOnAdPlayerListener != null) {
                    mOnAdPlayerListener.onAdPlayerResume();
                }
            }

            @Override
            public void onPause() {
                if (!mIsAdDisplayed) {
                    return;
                }
                synchronized (mAdCallbacks) {
                    for (VideoAdPlayerCallback videoAdPlayerCallback : mAdCallbacks) {
                        if (adMediaInfo != null) {
                            Utils.logMessage("FADS_SDK ", "VideoAdPlayerCallback onPause: " + adMediaInfo.getUrl(), false);
                        }
                        if (videoAdPlayerCallback != null) {
                            videoAdPlayerCallback.onPause(adMediaInfo);
                        }
                    }
                }
                if (mOnAdPlayerListener != null) {
                    mOnAdPlayerListener.onAdPlayerPause();
                }
            }

            @Override
            public void onCompleted() {
                Utils.logMessage("FADS_SDK ", "VideoAdPlayerCallback:onCompleted", false);
                // Completion is logged before the gate, so it is recorded even when no ad is
                // displayed.
                if (!mIsAdDisplayed) {
                    return;
                }
                synchronized (mAdCallbacks) {
                    for (VideoAdPlayerCallback videoAdPlayerCallback : mAdCallbacks) {
                        if (adMediaInfo != null) {
                            Utils.logMessage("FADS_SDK ", "VideoAdPlayerCallback onCompleted: " + adMediaInfo.getUrl(), false);
                        }
                        if (videoAdPlayerCallback != null) {
                            // Player completion maps to IMA's onEnded.
                            videoAdPlayerCallback.onEnded(adMediaInfo);
                        }
                    }
                }
                if (mOnAdPlayerListener != null) {
                    mOnAdPlayerListener.onAdPlayerCompleted();
                }
            }

            @Override
            public void onStop() {
                // Stop reaches only the listener; no IMA callback is told.
                if (!mIsAdDisplayed) {
                    return;
                }
                if (mOnAdPlayerListener != null) {
                    mOnAdPlayerListener.onAdPlayerStop();
                }
            }

            @Override
            public void onError() {
                Utils.logError("FADS_SDK ", "VideoAdPlayerCallback:setPlayerCallback:onError:", false);
                // The error is logged in every case but forwarded only while an ad is displayed.
                if (!mIsAdDisplayed) {
                    return;
                }
                synchronized (mAdCallbacks) {
                    for (VideoAdPlayerCallback videoAdPlayerCallback : mAdCallbacks) {
                        if (adMediaInfo != null) {
                            Utils.logError("FADS_SDK ", "VideoAdPlayerCallback:setPlayerCallback:onError: " + adMediaInfo.getUrl(), false);
                        }
                        if (videoAdPlayerCallback != null) {
                            videoAdPlayerCallback.onError(adMediaInfo);
                        }
                    }
                }
                if (mOnAdPlayerListener != null) {
                    mOnAdPlayerListener.onAdPlayerError();
                }
            }

            @Override
            public void onPrepared() {
                if (!mIsAdDisplayed) {
                    return;
                }

                synchronized (mAdCallbacks) {
                    for (VideoAdPlayerCallback videoAdPlayerCallback : mAdCallbacks) {
                        if (Utils.isNotNull(adMediaInfo)) {
                            Utils.logMessage("FADS_SDK ", "VideoAdPlayerCallback onLoaded: " + adMediaInfo.getUrl(), false);
                        }
                        if (Utils.isNotNull(videoAdPlayerCallback)) {
                            // Player preparation maps to IMA's onLoaded.
                            videoAdPlayerCallback.onLoaded(adMediaInfo);
                        }
                    }
                }
                Utils.logMessage("FADS_SDK ", "onPrepared: ", false);
                if (mIsAdDisplayed) {
                    if (mOnAdPlayerListener != null) {
                        mOnAdPlayerListener.onAdPlayerPrepared();
                    }
                }
            }
        });
    }

    /**
     * Must assign mVideoPlayer; init calls it once, before the player callback is set.
     */
    public abstract void initVideoPlayerIfNeeded();

    /**
     * isComplete is true from stopAd, the public release and stopAds, and false from IMA's
     * release.
     */
    public abstract void releasePlayerIfNeeded(boolean isComplete);

    private void startTracking() {
        if (adProgressRunnable != null) {
            return;
        }
        Utils.logMessage("FADS_SDK ", "startTracking", false);
        // Each tick sends the current progress to every callback, which at a 250 ms delay is four
        // updates a second.
        adProgressRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (mAdCallbacks) {
                    for (VideoAdPlayerCallback videoAdPlayerCallback : mAdCallbacks) {
                        videoAdPlayerCallback.onAdProgress(adMediaInfo, mVideoAdPlayer.getAdProgress());
                    }
                    // The next poll is posted once per tick and only while callbacks are
                    // registered, so with none the runnable is not posted again and polling ends.
                    if (!mAdCallbacks.isEmpty()) {
                        postDelayed(adProgressRunnable, 250);
                    }
                }
            }
        };
        // The first update arrives 250 ms after playAd, not immediately.
        postDelayed(adProgressRunnable, 250);
    }

    private void stopTracking() {
        if (adProgressRunnable != null) {
            // Removing the pending post and nulling the field lets the next playAd start a fresh
            // poll.
            removeCallbacks(adProgressRunnable);
            adProgressRunnable = null;
        }
    }

    public ViewGroup getAdUiContainer() {
        return mAdUiContainer;
    }

    public VideoAdPlayer getVideoAdPlayer() {
        return mVideoAdPlayer;
    }

    /**
     * Forwards content completion to every registered callback, whether or not an ad is displayed.
     */
    public void onContentComplete() {
        synchronized (mAdCallbacks) {
            for (VideoAdPlayerCallback videoAdPlayerCallback : mAdCallbacks) {
                Utils.logError("FADS_SDK ", "VideoAdPlayerCallback onContentComplete: ", false);
                if (videoAdPlayerCallback != null) {
                    videoAdPlayerCallback.onContentComplete();
                }
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // init runs here, so the adapter and player exist only after inflation completes, and
        // getVideoAdPlayer returns null before then.
        init();
    }

    /**
     * Releases the player with isComplete true and leaves the callbacks and the progress poll as
     * they are.
     */
    public void release() {
        releasePlayerIfNeeded(true);
    }

    public boolean getIsAdDisplayed() {
        return mIsAdDisplayed;
    }

    /**
     * Null callbacks are ignored and duplicates are kept, so a callback added twice receives each
     * event twice.
     */
    public void addVideoAdPlayerCallback(VideoAdPlayerCallback callback) {
        synchronized (mAdCallbacks) {
            if (callback != null) {
                mAdCallbacks.add(callback);
            }
        }
    }

    public void clearVideoAdPlayerCallback() {
        synchronized (mAdCallbacks) {
            Utils.logError("FADS_SDK ", "cleanVideoAdPlayerCallback", false);
            mAdCallbacks.clear();
        }
    }

    /**
     * List.remove drops only the first equal entry, so a callback added twice needs two removals.
     */
    public void removeVideoAdPlayerCallback(VideoAdPlayerCallback callback) {
        synchronized (mAdCallbacks) {
            if (callback != null) {
                mAdCallbacks.remove(callback);
            }
        }
    }

    public void setOnAdPlayerListener(OnAdPlayerListener onAdPlayerListener) {
        mOnAdPlayerListener = onAdPlayerListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The player's own visibility changes only when it is a CustomVideoAdPlayer; failures are
        // logged rather than thrown, so the view's visibility still changes.
        if (mVideoPlayer != null && mVideoPlayer instanceof CustomVideoAdPlayer) {
            try {
                ((CustomVideoAdPlayer) mVideoPlayer).setVisibility(visibility);
            } catch(ClassCastException exc) {
                Utils.logError("FADS_SDK ", "Error hide video player: ClassCastException", exc, false);
            } catch (Exception exc) {
                Utils.logError("FADS_SDK ", "Error hide video player", exc, false);
            }
        }
        if (mAdUiContainer != null) {
            mAdUiContainer.setVisibility(visibility);
        }
    }

    /**
     * The poll is cancelled, playback stopped and the player released before the callbacks are
     * cleared; when there is no player, the callbacks stay registered.
     */
    public void stopAds() {
        stopTracking();
        if (mVideoPlayer == null) {
            return;
        }
        mVideoPlayer.stopPlayback();
        release();
        clearVideoAdPlayerCallback();
    }


    public interface OnAdPlayerListener {
        void onAdPlayerPrepared();
        void onAdPlayerCompleted();
        void onAdPlayerError();
        void onAdPlayerPlay();
        void onAdPlayerPause();
        void onAdPlayerResume();
        void onAdPlayerStop();
    }

    public double getAdsCurrentDuration() {
        // Whole seconds, truncated, so 4900 ms gives 4.0; mVideoPlayer must already be set.
        return TimeUnit.MILLISECONDS.toSeconds(mVideoPlayer.getCurrentPositionLong());
    }

    public String getAdsUrl() {
        // Returns an empty string when no ad is loaded or its URL is null, so callers never get
        // null.
        if (adMediaInfo != null && adMediaInfo.getUrl() != null) {
            return adMediaInfo.getUrl();
        }
        return "";
    }
}
