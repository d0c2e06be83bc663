/*
 * Drives a VpaidView web view, held only through a weak reference, for VPAID ads: the init methods
 * load an ad setup into it, and the view's status and HTML callbacks are relayed to listeners the
 * caller registers. The can-skip, complete, error and ready callbacks hop to the main thread
 * first. The tracking, companion, promo, out-stream and skip-offset callbacks are forwarded on
 * whatever thread the view calls them from. The constructor, completion, error and skip all call
 * stopVpaid, which blanks and hides the view and passes null to its listener setter, so each init
 * method registers the listeners again before loading. destroy blanks, clears and hides the view
 * the same way, then destroys it and drops the reference, after which every method finds no view.
 */
package com.torratia.haint.android_fplay_ads_sdk.ui;

import com.torratia.haint.android_fplay_ads_sdk.AdsExecutor;
import com.torratia.haint.android_fplay_ads_sdk.model.ads_response.AdsResponse;
import com.torratia.haint.android_fplay_ads_sdk.utils.HtmlConstants;
import com.torratia.haint.android_fplay_ads_sdk.utils.Utils;
import com.torratia.haint.android_fplay_ads_sdk.utils.ViewUtils;
import com.torratia.haint.android_fplay_ads_sdk.utils.callback.OnMainThreadListener;
import com.torratia.haint.android_vpaid_sdk.VpaidView;
import com.torratia.haint.android_vpaid_sdk.VpaidViewListener;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import java.lang.ref.WeakReference;

public class VpaidViewHandler implements AdUI {
    /**
     * Weak, so the handler never keeps the web view alive; a cleared or null reference means each
     * operation that needs the view is skipped.
     */
    private WeakReference<VpaidView> vpaidViewWeakReference;

    /**
     * Caller's listeners, set through the setters below; either may stay null, and each relay
     * checks before calling.
     */
    private VpaidViewListener.StatusListener vpaidAdsStatusListener;
    private VpaidViewListener.HtmlListener vpaidAdsHtmlListener;

    /**
     * Passes the loaded HTML straight to the caller's HTML listener on the calling thread.
     */
    private VpaidViewListener.HtmlListener vpaidHtmlListener = new VpaidViewListener.HtmlListener() {
        @Override
        public void htmlLoaded(String htmlDoc) {
            if (vpaidAdsHtmlListener != null) {
                vpaidAdsHtmlListener.htmlLoaded(htmlDoc);
            }
        }
    };
    /**
     * Registered on the view by the constructor and by every init method; it is the only path from
     * the view's script callbacks to the caller's status listener.
     */
    private VpaidViewListener.StatusListener vpaidStatusListener = new VpaidViewListener.StatusListener() {
        @Override
        public void adsCanSkip() {
            // The main-thread wrapper is built on first use and reused for every later event;
            // complete, error, ready, stop and destroy follow the same lazy pattern.
            if (adsCanSkipMainThreadListener == null) {
                adsCanSkipMainThreadListener = new OnMainThreadListener() {
                    @Override
                    public void onCallFunction() {
                        Utils.logMessage("FADS_SDK ", "VpaidViewHandler:vpaidStatusListener: adsCanSkip", false);
                        if (vpaidAdsStatusListener != null) {
                            Utils.logMessage("FADS_SDK ", "VpaidViewHandler:adsCanSkip:vpaidAdsStatusListener", false);
                            vpaidAdsStatusListener.adsCanSkip();
                        }
                    }
                };
            }
            callFunctionFromMainThread(adsCanSkipMainThreadListener);
        }

        @Override
        public void adsComplete() {
            if (adsCompleteMainThreadListener == null) {
                adsCompleteMainThreadListener = new OnMainThreadListener() {
                    @Override
                    public void onCallFunction() {
                        Utils.logMessage("FADS_SDK ", "VpaidViewHandler:vpaidStatusListener: adsComplete", false);
                        // Stop is requested before the caller is told, so a completed ad is always
                        // blanked and hidden even with no caller listener.
                        stopVpaid();
                        if (vpaidAdsStatusListener != null) {
                            Utils.logMessage("FADS_SDK ", "VpaidViewHandler:adsComplete:vpaidAdsStatusListener", false);
                            vpaidAdsStatusListener.adsComplete();
                        }
                    }
                };
            }
            callFunctionFromMainThread(adsCompleteMainThreadListener);
        }

        @Override
        public void adsError() {
            if (adsErrorMainThreadListener == null) {
                adsErrorMainThreadListener = new OnMainThreadListener() {
                    @Override
                    public void onCallFunction() {
                        Utils.logMessage("FADS_SDK ", "VpaidViewHandler:vpaidStatusListener: adsError", false);
                        // Errors end the ad like completion: stop first, then relay.
                        stopVpaid();
                        if (vpaidAdsStatusListener != null) {
                            Utils.logMessage("FADS_SDK ", "VpaidViewHandler:adsError:vpaidAdsStatusListener", false);
                            vpaidAdsStatusListener.adsError();
                        }
                    }
                };
            }
            callFunctionFromMainThread(adsErrorMainThreadListener);
        }

        @Override
        public void adsReady() {
            if (adsReadyMainThreadListener == null) {
                adsReadyMainThreadListener = new OnMainThreadListener() {
                    @Override
                    public void onCallFunction() {
                        Utils.logMessage("FADS_SDK ",
                                "VpaidViewHandler:vpaidStatusListener: adsReady",
                                false);
                        // Ready is the only event that shows the view; the caller is told after
                        // the visibility change is requested.
                        VpaidView vpaidView = Utils.getWeakPreferenceObject(vpaidViewWeakReference);
                        ViewUtils.visibleOrGone(vpaidView, true);
                        if (vpaidAdsStatusListener != null) {
                            Utils.logMessage("FADS_SDK ",
                                    "VpaidViewHandler:adsReady:vpaidAdsStatusListener",
                                    false);
                            vpaidAdsStatusListener.adsReady();
                        }

                    }
                };
            }
            callFunctionFromMainThread(adsReadyMainThreadListener);

        }

        @Override
        public void adsTracking(String jsonData) {
            // From here on, callbacks skip the main-thread hop and reach the caller on the thread
            // the view uses.
            if (vpaidAdsStatusListener != null) {
                Utils.logMessage("FADS_SDK ", "Alex test vpaidAdsStatusListener", false);
                vpaidAdsStatusListener.adsTracking(jsonData);
            }
        }

        @Override
        public void loadBannerCompanion(String dataZoomIdSuffix) {
            if (vpaidAdsStatusListener != null) {
                Utils.logMessage("FADS_SDK ", "VpaidViewHandler:loadBannerCompanion:vpaidAdsStatusListener", false);
                vpaidAdsStatusListener.loadBannerCompanion(dataZoomIdSuffix);
            }
        }

        @Override
        public void loadOutStreamInterative(String dataAdId) {
            if (vpaidAdsStatusListener != null) {
                Utils.logMessage("FADS_SDK ", "VpaidViewHandler:loadOutStreamInterative:vpaidAdsStatusListener", false);
                vpaidAdsStatusListener.loadOutStreamInterative(dataAdId);
            }
        }

        @Override
        public void loadPromoButton(String dataCampaignId, String dataAdId) {
            if (vpaidAdsStatusListener != null) {
                Utils.logMessage("FADS_SDK ", "VpaidViewHandler:loadPromoButton:vpaidAdsStatusListener", false);
                vpaidAdsStatusListener.loadPromoButton(dataCampaignId, dataAdId);
            }
        }

        @Override
        public void showSkipVpaid(int skipOffset, int mediaDuration) {
            // Logs even when no caller listener is set; skipOffset and mediaDuration pass through
            // unchanged.
            Utils.logMessage("FADS_SDK ", "VpaidViewHandler:vpaidStatusListener: showSkipVpaid", false);
            if (vpaidAdsStatusListener != null) {
                Utils.logMessage("FADS_SDK ", "VpaidViewHandler:showSkipVpaid:vpaidAdsStatusListener", false);
                vpaidAdsStatusListener.showSkipVpaid(skipOffset, mediaDuration);
            }
        }
    };
    /**
     * Each wrapper stays null until its event or method first runs.
     */
    private OnMainThreadListener destroyVpaidMainThreadListener;
    private OnMainThreadListener stopVpaidMainThreadListener;
    private OnMainThreadListener adsCanSkipMainThreadListener;
    private OnMainThreadListener adsCompleteMainThreadListener;
    private OnMainThreadListener adsErrorMainThreadListener;
    private OnMainThreadListener adsReadyMainThreadListener;
    private OnMainThreadListener adsTrackingMainThreadListener;

    /**
     * A null view leaves the reference null, so every later call does nothing and getVpaidView
     * returns null.
     */
    public VpaidViewHandler(VpaidView vpaidView) {
        Utils.logMessage("FADS_SDK ", "VpaidViewHandler:VpaidViewHandler: " + (vpaidView != null), false);
        if (vpaidView != null) {
            vpaidViewWeakReference = new WeakReference<>(vpaidView);
            // The stopVpaid call below passes null to setImaJsListener in its main-thread work,
            // which is why each init method registers the listeners again.
            vpaidView.setImaJsListener(vpaidStatusListener, vpaidHtmlListener);
        }
        // Every view starts blank and hidden, before any ad is loaded.
        stopVpaid();
    }

    /**
     * Hands the work to Utils together with the object AdsExecutor.getInstance().mainThread()
     * returns; all loading, showing, hiding and teardown in this class go through here.
     */
    private void callFunctionFromMainThread(OnMainThreadListener mainThreadListener) {
        Utils.callFunctionFromMainThread(AdsExecutor.getInstance().mainThread(), mainThreadListener);
    }

    @Override
    public void destroy() {
        if (destroyVpaidMainThreadListener == null) {
            destroyVpaidMainThreadListener = new OnMainThreadListener() {
                @Override
                public void onCallFunction() {
                    // Resolved when the work runs, so a view collected in between is skipped.
                    final VpaidView vpaidView = Utils.getWeakPreferenceObject(vpaidViewWeakReference);
                    if (vpaidView != null) {
                        Utils.logMessage("FADS_SDK ",
                                "VpaidViewHandler:destroy: vpaidView != null : " + (true),
                                false);
                        // The blank page replaces the ad content before cache and history are
                        // wiped and the view is hidden and emptied.
                        vpaidView.loadUrl(HtmlConstants.BLANK_PAGE);
                        vpaidView.clearCache(true);
                        vpaidView.clearHistory();
                        ViewUtils.visibleOrGone(vpaidView, false);
                        vpaidView.removeAllViews();
                        // A destroyed view cannot be reused, so the reference is dropped as well;
                        // later init, skip and stop calls find no view.
                        vpaidView.destroy();
                        if (vpaidViewWeakReference != null) {
                            vpaidViewWeakReference.clear();
                            vpaidViewWeakReference = null;
                        }
                    }
                }
            };
        }
        callFunctionFromMainThread(destroyVpaidMainThreadListener);
    }

    /**
     * Null once the view is collected or destroy has run.
     */
    public VpaidView getVpaidView() {
        return Utils.getWeakPreferenceObject(vpaidViewWeakReference);
    }

    /**
     * Listener registration happens on the calling thread, and only the load itself goes through
     * the main-thread helper; the arguments pass unchanged to initView.
     */
    public void initVpaidView(final float volume, final int widthDp, final String url,
                              final boolean isVideojs) {
        // Resolved now and captured by the inner class, so the main-thread work holds a strong
        // reference to the view even if the weak one clears first.
        final VpaidView vpaidView = Utils.getWeakPreferenceObject(vpaidViewWeakReference);
        if (vpaidView != null) {
            vpaidView.setImaJsListener(vpaidStatusListener, vpaidHtmlListener);
            callFunctionFromMainThread(new OnMainThreadListener() {
                @Override
                public void onCallFunction() {
                    vpaidView.initView(volume, widthDp, url, isVideojs);
                }
            });
        }
    }

    /**
     * Re-registers both listeners and calls the view's matching no-argument init; no ad response
     * is involved.
     */
    public void initVpaidViewIma() {
        final VpaidView vpaidView = Utils.getWeakPreferenceObject(vpaidViewWeakReference);
        if (vpaidView != null) {
            vpaidView.setImaJsListener(vpaidStatusListener, vpaidHtmlListener);
            callFunctionFromMainThread(new OnMainThreadListener() {
                @Override
                public void onCallFunction() {
                    vpaidView.initViewIma();
                }
            });
        }
    }

    /**
     * Same as the no-argument IMA variant but calls the view's videojs init, and it also logs
     * whether a view was found.
     */
    public void initVpaidViewVideojs() {
        final VpaidView vpaidView = Utils.getWeakPreferenceObject(vpaidViewWeakReference);
        Utils.logMessage("FADS_SDK ", "VpaidViewHandler:initVpaidViewVideojs: "
                + (vpaidView != null), false);
        if (vpaidView != null) {
            vpaidView.setImaJsListener(vpaidStatusListener, vpaidHtmlListener);
            callFunctionFromMainThread(new OnMainThreadListener() {
                @Override
                public void onCallFunction() {
                    vpaidView.initViewVideojs();
                }
            });
        }
    }

    /**
     * Needs both a live view and an ad response, and does nothing if either is null; the response
     * supplies the ad string and the skip offset.
     */
    public void initVpaidViewIma(final AdsResponse adsResponse, final float volume,
                                 final long timeOut, final int lastHeightDp, final int lastWidthDp) {
        final VpaidView vpaidView = Utils.getWeakPreferenceObject(vpaidViewWeakReference);
        if (vpaidView != null && adsResponse != null) {
            vpaidView.setImaJsListener(vpaidStatusListener, vpaidHtmlListener);
            callFunctionFromMainThread(new OnMainThreadListener() {
                @Override
                public void onCallFunction() {
                    // On failure, retry once without a timeout
                    try {
                        vpaidView.initViewIma(volume, timeOut, adsResponse.getAdsResponseString(), adsResponse.getSkipOffset(),
                                lastHeightDp, lastWidthDp);
                    } catch (Exception e) {
                        vpaidView.initViewIma(volume, 0L, adsResponse.getAdsResponseString(), adsResponse.getSkipOffset(),
                                lastHeightDp, lastWidthDp);
                        // The error is logged only after the retry returns; if the retry throws as
                        // well, that exception leaves onCallFunction without this log.
                        Utils.logError("FADS_SDK ", "initVpaidViewIma: fail", e, false);
                    }
                }
            });
        }
    }

    /**
     * Same flow as the IMA overload, except that only the status listener is registered and no
     * skip offset reaches the view.
     */
    public void initVpaidViewVideojs(final AdsResponse adsResponse, final float volume,
                                     final long timeOut, final int lastHeightDp, final int lastWidthDp) {
        final VpaidView vpaidView = Utils.getWeakPreferenceObject(vpaidViewWeakReference);
        if (vpaidView != null && adsResponse != null) {
            vpaidView.setImaJsListener(vpaidStatusListener);
            callFunctionFromMainThread(new OnMainThreadListener() {
                @Override
                public void onCallFunction() {
                    // On failure, retry once without a timeout
                    try {
                        vpaidView.initViewVideojs(volume, timeOut, adsResponse.getAdsResponseString(), lastHeightDp, lastWidthDp);
                    } catch (Exception e) {
                        vpaidView.initViewVideojs(volume, 0L, adsResponse.getAdsResponseString(), lastHeightDp, lastWidthDp);
                        Utils.logError("FADS_SDK ", "initVpaidViewVideojs: fail", e, false);
                    }
                }
            });
        }
    }

    /**
     * Needs a factory and a container; the view itself is looked up on the main thread and skipped
     * if gone.
     */
    @Override
    public void registerFriendlyObstruction(final ImaSdkFactory mSdkFactory, final AdDisplayContainer adDisplayContainer) {
        if (mSdkFactory != null && adDisplayContainer != null) {
            callFunctionFromMainThread(new OnMainThreadListener() {
                @Override
                public void onCallFunction() {
                    VpaidView vpaidView = Utils.getWeakPreferenceObject(vpaidViewWeakReference);
                    if (vpaidView != null) {
                        // Registers the VPAID view on the IMA container as a VIDEO_CONTROLS
                        // friendly obstruction with a fixed reason string.
                        adDisplayContainer.registerFriendlyObstruction(
                                mSdkFactory.createFriendlyObstruction(
                                        vpaidView,
                                        FriendlyObstructionPurpose.VIDEO_CONTROLS,
                                        "Transparent overlay does not impact viewability"));
                    }
                }
            });

        }
    }

    /**
     * Replaces any earlier listener; null stops the relay.
     */
    public void setVpaidAdsHtmlListener(VpaidViewListener.HtmlListener vpaidAdsHtmlListener) {
        this.vpaidAdsHtmlListener = vpaidAdsHtmlListener;
    }

    /**
     * Replaces any earlier listener; null stops every status relay, including the main-thread
     * ones.
     */
    public void setVpaidAdsStatusListener(VpaidViewListener.StatusListener vpaidAdsStatusListener) {
        this.vpaidAdsStatusListener = vpaidAdsStatusListener;

    }

    /**
     * Captured on the calling thread, so the skip still reaches the view if the weak reference
     * clears before the main-thread work runs.
     */
    public void skipVpaidAd() {
        final VpaidView vpaidView = Utils.getWeakPreferenceObject(vpaidViewWeakReference);
        Utils.logMessage("FADS_SDK ", "VpaidViewHandler:skipVpaidAd()", false);
        callFunctionFromMainThread(new OnMainThreadListener() {
            @Override
            public void onCallFunction() {
                Utils.logMessage("FADS_SDK ", "VpaidViewHandler:skipVpaidAd: vpaidView != null : "
                        + (vpaidView != null), false);
                if (vpaidView != null) {
                    // The skip call is loaded into the page before stopVpaid, whose own
                    // main-thread work then blanks and hides the view.
                    vpaidView.loadUrl(HtmlConstants.FUNCTION_SKIP_AD);
                    stopVpaid();
                }
            }
        });
    }

    /**
     * Unlike destroy, keeps the view and the weak reference, so an init method can load a new ad
     * into the same view after the listeners are set again.
     */
    public void stopVpaid() {
        if (stopVpaidMainThreadListener == null) {
            stopVpaidMainThreadListener = new OnMainThreadListener() {
                @Override
                public void onCallFunction() {
                    VpaidView vpaidView = Utils.getWeakPreferenceObject(vpaidViewWeakReference);
                    if (vpaidView != null) {
                        Utils.logMessage("FADS_SDK ",
                                "VpaidViewHandler:stopVpaid: vpaidView != null : " + (true),
                                false);
                        vpaidView.loadUrl(HtmlConstants.BLANK_PAGE);
                        vpaidView.clearCache(true);
                        vpaidView.clearHistory();
                        ViewUtils.visibleOrGone(vpaidView, false);
                        vpaidView.removeAllViews();
                        // Passes null for the status listener; events from the page stop reaching
                        // this handler until an init method or the constructor registers it again.
                        vpaidView.setImaJsListener(null);
                    }
                }
            };
        }
        callFunctionFromMainThread(stopVpaidMainThreadListener);
    }

}
