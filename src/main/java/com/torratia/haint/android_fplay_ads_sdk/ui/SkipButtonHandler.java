/*
 * Runs the skip control for the current ad. start chooses between counting down to the end of the
 * ad and counting down to the skip offset. Each countdown is driven by an Android CountDownTimer
 * whose ticks post label updates to the main thread. When a countdown ends, the button shows the
 * skip label and gets a click listener chosen by ad type; that listener hides the button and then
 * passes the click to the listener set from outside. The interactive flag and the no-ads flag are
 * set by separate calls and are read on every update to decide visibility and focus. stop cancels
 * the timer and hides the button, and destroy also drops the context, the view reference and the
 * listeners.
 */
package com.torratia.haint.android_fplay_ads_sdk.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torratia.haint.android_fplay_ads_sdk.AdsExecutor;
import com.torratia.haint.android_fplay_ads_sdk.R;
import com.torratia.haint.android_fplay_ads_sdk.model.AdsResponseType;
import com.torratia.haint.android_fplay_ads_sdk.utils.Utils;
import com.torratia.haint.android_fplay_ads_sdk.utils.ViewUtils;
import com.torratia.haint.android_fplay_ads_sdk.utils.callback.OnMainThreadListener;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.exoplayer2.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Drives the skip button for a playing ad. It shows a per-second countdown, then switches to a
 * "skip" state whose click is routed by ad type (VPAID, or else VAST). The view is
 * held weakly, and view updates are posted to the main thread.
 */
public class SkipButtonHandler implements AdUI {

    /**
     * vast
     */
    private View.OnClickListener onVastSkipListener;
    /**
     * vpaid
     */
    private View.OnClickListener onVpaidSkipListener;
    /**
     * vast
     */
    private View.OnClickListener onVastClickSkipListener = view -> {
        // The button is hidden first, so it and its listener are gone before the outside skip
        // handler runs, and a second click cannot reach that handler.
        Log.e("FADS_SDK ", "SkipButtonHandler:onVastClick");
        hideSkipButton();
        if (onVastSkipListener != null) {
            onVastSkipListener.onClick(view);
        }
    };
    /**
     * vpaid
     */
    private View.OnClickListener onVpaidClickSkipListener = view -> {
        Log.e("FADS_SDK ", "SkipButtonHandler:onVpaidClick");
        hideSkipButton();
        if (onVpaidSkipListener != null) {
            onVpaidSkipListener.onClick(view);
        }
    };
    /**
     * Only one timer is active at a time; start cancels any previous one, so two countdowns never
     * write to the same button.
     */
    private CountDownTimer countDownSkipTimer;
    private OnMainThreadListener hideSkipButtonOnMainThread;
    private WeakReference<TextView> skipButtonWeakReference;
    private Context context;
    /**
     * While true, the duration countdown hides the button, VPAID ads keep it hidden, and VAST ads
     * show it but leave it unfocusable.
     */
    private boolean flagCheckInteractive;
    /**
     * When true, the finished skip button does not request focus, which leaves focus to the no-ads
     * button.
     */
    private boolean isShowNoAdsButton;


    /**
     * The button is hidden at once, so it starts invisible and without a click listener.
     */
    public SkipButtonHandler(Context context, TextView skipButton) {
        this.context = context;
        if (skipButton != null) {
            this.skipButtonWeakReference = new WeakReference<>(skipButton);
        }
        this.hideSkipButton();
    }

    private void callFunctionFromMainThread(OnMainThreadListener onMainThreadListener) {
        // View changes are handed to the executor's main thread, since Android allows view access
        // only there.
        Utils.callFunctionFromMainThread(AdsExecutor.getInstance().mainThread(), onMainThreadListener);
    }

    /**
     * Used when the ad ends before skipping would unlock: the label counts down the ad's remaining
     * time and the button has no click action.
     */
    private void showCountdownDuration(final int duration, final int adsType) {
        showCurrentDuration(duration);
        // The timer's first tick fires at once, so the counter starts one above the shown value.
        final AtomicInteger durationAtomic = new AtomicInteger(duration + 1);
        this.countDownSkipTimer = new CountDownTimer(duration * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = durationAtomic.decrementAndGet();
                if (seconds > 0) {
                    showCurrentDuration(seconds);
                }
                // Once one second or less remains, the finish step is run from here and the timer
                // is cancelled, so the finished state appears on the last tick instead of waiting
                // for the timer's own finish call.
                if (millisUntilFinished <= 1000) {
                    countDownSkipTimer.onFinish();
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                showSkipButtonOnFinishCountdown(adsType);
            }
        }.start();
    }

    /**
     * Counts down to the skip offset with the skip countdown text; with a skipOffset of 0 the
     * timer has no time to run and goes straight to the finished skip state.
     */
    private void showCountdownSkip(final int skipOffset, final int adsType) {
        showCurrentSkip(skipOffset, adsType);
        // The timer's first tick fires at once, so the counter starts one above the shown value.
        final AtomicInteger skipAtomic = new AtomicInteger(skipOffset + 1);
        this.countDownSkipTimer = new CountDownTimer(skipOffset * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = skipAtomic.decrementAndGet();
                // Values of 0 or below are not shown; the finish step replaces the label instead.
                if (seconds > 0) {
                    showCurrentSkip(seconds, adsType);
                }
                if (millisUntilFinished <= 1000) {
                    countDownSkipTimer.onFinish();
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                showSkipButtonOnFinishCountdown(adsType);
            }
        }.start();
    }

    private void showCurrentDuration(int seconds) {
        this.callFunctionFromMainThread(() -> {
            TextView skipButton = Utils.getWeakPreferenceObject(skipButtonWeakReference);
            if (skipButton != null) {
                // interactive, skip not shown
                if (flagCheckInteractive) {
                    ViewUtils.visibleOrGone(skipButton, false);
                } else {
                    ViewUtils.visibleOrGone(skipButton, true);
                    Utils.logMessage("FADS_SDK ", "showCurrentDuration(): show skip: " + seconds, false);
                    skipButton.setText(context.getString(R.string.ad_duration_countdown_text, seconds));
                }
                // Removing the listener keeps the button inert while the ad countdown runs, so no
                // click can skip before the end.
                if (skipButton.hasOnClickListeners()) {
                    skipButton.setOnClickListener(null);
                    Utils.logMessage("FADS_SDK ", "showCurrentDuration(): click skip >= duration", false);
                }
            }
        });
    }

    private void showCurrentSkip(int seconds, int adsType) {
        this.callFunctionFromMainThread(() -> {
            TextView skipButton = Utils.getWeakPreferenceObject(skipButtonWeakReference);
            // In interactive mode a VPAID ad keeps the button hidden, while a VAST ad shows it but
            // takes away its focus so the overlay keeps control.
            if (skipButton != null) {
                // interactive
                if (flagCheckInteractive) {
                    Log.d("FADS_SDK ", "SkipButtonHandler:showSkipButtonOnFinishCountdown:adsType: " + adsType);
                    //vpaid
                    if (adsType == AdsResponseType.VPAID) {
                        ViewUtils.visibleOrGone(skipButton, false);
                    } else {
                        ViewUtils.visibleOrGone(skipButton, true);
                        skipButton.clearFocus();
                        skipButton.setFocusable(false);
                    }
                } else {
                    ViewUtils.visibleOrGone(skipButton, true);
                }
                Utils.logMessage("FADS_SDK ", "showSkipButton: show skip: " + seconds, false);
                skipButton.setText(context.getString(R.string.skip_ad_countdown_text, seconds));
                // The button has no click action until the countdown finishes.
                if (skipButton.hasOnClickListeners()) {
                    skipButton.setOnClickListener(null);
                }
            }
        });
    }

    private void showSkipButtonOnFinishCountdown(int adsType) {
        callFunctionFromMainThread(() -> {
            TextView skipButton = Utils.getWeakPreferenceObject(skipButtonWeakReference);
            if (skipButton != null) {
                // An OutOfMemoryError or any Exception raised while updating the view is logged
                // and not thrown out of the posted task.
                try {
                    // interactive
                    if (flagCheckInteractive) {
                        Log.d("FADS_SDK ", "SkipButtonHandler:showSkipButtonOnFinishCountdown:adsType: " + adsType);
                        //vpaid
                        if (adsType == AdsResponseType.VPAID) {
                            ViewUtils.visibleOrGone(skipButton, false);
                        } else {
                            ViewUtils.visibleOrGone(skipButton, true);
                            skipButton.clearFocus();
                            skipButton.setFocusable(false);
                        }
                    } else {
                        ViewUtils.visibleOrGone(skipButton, true);
                        // Outside interactive mode the finished button takes focus, so a remote
                        // can press it at once, unless it already has focus or the no-ads button
                        // is meant to have it.
                        if (!skipButton.isFocused() && !isShowNoAdsButton) {
                            skipButton.requestFocus();
                        }
                    }
                    skipButton.setText(context.getString(R.string.skip_ad_text));
                    // The VPAID or VAST route is chosen here; both routes hide the button before
                    // calling the listener set from outside.
                    skipButton.setOnClickListener(adsType == AdsResponseType.VPAID ? onVpaidClickSkipListener : onVastClickSkipListener);
                } catch (OutOfMemoryError e) {
                    Utils.logError("FADS_SDK ", "addActionSkipButton() OutOfMemory Error ", e, false);
                } catch (Exception e) {
                    Utils.logError("FADS_SDK ", "addActionSkipButton() Exception ", e, false);
                }
            }
        });
    }

    /**
     * Changes the views directly instead of posting them, so call it on the main thread while the
     * skip view is still referenced and with a non-null promotion button. The flag it stores also
     * steers every later countdown update.
     */
    public void checkInteractiveInvisible(boolean flagCheckInteractive, Button promotionButton, boolean isPlaying) {
        this.flagCheckInteractive = flagCheckInteractive;
        TextView skipButton = Utils.getWeakPreferenceObject(skipButtonWeakReference);
        // Interactive mode makes both buttons unfocusable and unclickable and hides the promotion
        // button; the skip button is hidden only while the ad is playing.
        if (flagCheckInteractive) {
            skipButton.clearFocus();
            skipButton.setFocusable(false);
            skipButton.setClickable(false);

            promotionButton.clearFocus();
            promotionButton.setFocusable(false);
            promotionButton.setClickable(false);
            ViewUtils.visibleOrGone(promotionButton, false);

            if (isPlaying) {
                ViewUtils.visibleOrGone(skipButton, false);
            }
        } else {
            // Outside interactive mode both buttons are shown only during playback, but they
            // become focusable and clickable in either case.
            if (isPlaying) {
                ViewUtils.visibleOrGone(promotionButton, true);
                ViewUtils.visibleOrGone(skipButton, true);
            }
            // Set focusable true. Now user can focus on skip button
            skipButton.setFocusable(true);
            skipButton.setClickable(true);

            // Now user can focus on promotion button
            promotionButton.setFocusable(true);
            promotionButton.setClickable(true);

            // Promotion button takes focus before skip
            if (promotionButton.isShown()) {
                promotionButton.requestFocus();
            } else if (!promotionButton.isShown() && skipButton.isShown()) {
                skipButton.requestFocus();
            }
        }
    }


    /**
     * The Boolean is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public void checkNoAdsButtonRequest(Boolean isNoAdsButtonRequest) {
        this.isShowNoAdsButton = isNoAdsButtonRequest;
    }

    /**
     * Stops the countdown and posts a hide before dropping the context, the view reference and all
     * listeners; after this, clicks reach no outside handler until new listeners are set.
     */
    @Override
    public void destroy() {
        Utils.logError("FADS_SDK ", "SkipButtonHandler:destroy", false);
        this.stop();
        context = null;
        if (skipButtonWeakReference != null) {
            skipButtonWeakReference.clear();
            skipButtonWeakReference = null;
        }
        onVastSkipListener = null;
        onVpaidSkipListener = null;
        onVpaidClickSkipListener = null;
        onVastClickSkipListener = null;
        hideSkipButtonOnMainThread = null;
    }

    public void hideSkipButton() {
        // The hide task is built once and reused on later calls; destroy clears it, so a call
        // after destroy builds a new one.
        if (hideSkipButtonOnMainThread == null) {
            hideSkipButtonOnMainThread = () -> {
                TextView skipButton = Utils.getWeakPreferenceObject(skipButtonWeakReference);
                Utils.logMessage("FADS_SDK ", "SkipButtonHandler:skipButton: notOrnull" + (skipButton != null), false);
                ViewUtils.visibleOrGone(skipButton, false);
                // The listener is removed as well, so a hidden button can no longer trigger a
                // skip.
                if (skipButton != null && skipButton.hasOnClickListeners()) {
                    skipButton.setOnClickListener(null);
                }
            };
        }

        callFunctionFromMainThread(hideSkipButtonOnMainThread);
    }

    @Override
    public void registerFriendlyObstruction(final ImaSdkFactory imaSdkFactory, final AdDisplayContainer adDisplayContainer) {
        // Registers the skip view with IMA as a video-controls obstruction, so the overlay is not
        // counted against the ad's viewability. Nothing is registered if either argument is null
        // or the view is gone.
        if (imaSdkFactory != null && adDisplayContainer != null) {
            callFunctionFromMainThread(() -> {
                TextView skipButton = Utils.getWeakPreferenceObject(skipButtonWeakReference);
                if (skipButton != null) {
                    adDisplayContainer.registerFriendlyObstruction(
                            imaSdkFactory.createFriendlyObstruction(
                                    skipButton, FriendlyObstructionPurpose.VIDEO_CONTROLS, "Transparent overlay does not impact viewability"
                            )
                    );
                }
            });
        }
    }

    public void setOnVastSkipListener(View.OnClickListener onVastSkipListener) {
        this.onVastSkipListener = onVastSkipListener;
    }

    public void setOnVpaidSkipListener(View.OnClickListener onVpaidSkipListener) {
        this.onVpaidSkipListener = onVpaidSkipListener;
    }

    /**
     * start skip countdown, vast and vpaid
     */
    public void start(int skipOffset, int adsType, double adDuration) {
        // stop old
        if (this.countDownSkipTimer != null) {
            this.countDownSkipTimer.cancel();
        }

        Utils.logMessage("FADS_SDK ", "SkipButtonHandler:start:adDuration: " + adDuration + ", skipOffset: " + skipOffset, false);

        // When the ad is no longer than the skip offset, skipping would never unlock, so the ad's
        // own length is counted down instead; for adDuration 4.7 and skipOffset 10 that gives 1 +
        // 4 = 5 seconds. A duration of 0 or less falls through to the skip countdown.
        if (adDuration > 0 && adDuration <= skipOffset) {
            showCountdownDuration(1 + (int) adDuration, adsType);
        } else {
            this.showCountdownSkip(skipOffset, adsType);
        }
    }

    /**
     * stop skip countdown, hide skip button
     */
    public void stop() {
        if (countDownSkipTimer != null) {
            countDownSkipTimer.cancel();
            countDownSkipTimer = null;
        }
        hideSkipButton();
    }
}
