/*
 * Runs one idle-screen video ad in a VpaidView. startAds picks a placement for the detected
 * platform, then on the main thread starts a 5 s ready timeout and a 40 s overall timeout and
 * builds the ad URL. The server ad config is fetched once and cached. If it allows ads on this
 * platform, the URL is stored and the view is initialised; otherwise a blocked-model tracking
 * request is sent. When the view reports its VideoJs page loaded, the URL is passed Base64-encoded
 * to the page's initAds script, and the view's ready, complete and error callbacks drive
 * AdsStatusListener. Every ending path clears adsPlaying before calling stopAds, so stopAds's own
 * check does not re-enter them.
 */
package com.pelrovik.ads.androididlesdk;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.torratia.haint.android_vpaid_sdk.VpaidView;
import com.torratia.haint.android_vpaid_sdk.VpaidViewListener;
import com.pelrovik.ads.androididlesdk.model.AdsConfig;
import com.pelrovik.ads.androididlesdk.model.AdsParams;
import com.pelrovik.ads.androididlesdk.model.PlatformType;
import com.pelrovik.ads.androididlesdk.model.local_config.AdsLocalConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Acts as its own VpaidView listener; callbacks that touch views or timers post to the main thread
 * before doing so.
 */
public class IdleController implements VpaidViewListener, VpaidViewListener.StatusListener,
        VpaidViewListener.HtmlListener {
    private static final String TAG = "FADS_SDK_IDLE ";
    /**
     * Filled by initAdsOnVpaidViewVideojsLoaded with the Base64 ad URL and the flags true and
     * false, giving a javascript: URL that calls the page's initAds function.
     */
    public static String FUNCTION_INIT_ADS_VIDEO_JS_FORMAT = "javascript:initAds('%s',%b, %b)";
    private OkHttpClient client;
    private VpaidView vpaidView;
    /**
     * 40000 ms from startAds; adsReady does not stop it, so if it fires while adsPlaying is still
     * true the attempt ends through onIdleCompleted, even during playback.
     */
    private long timeOutPreroll = 40L * 1000;
    /**
     * 5000 ms for the view to report ready; adsReady cancels it, and expiry ends the attempt as
     * completed rather than as an error.
     */
    private long timeOutPrerollLoaded = 5 * 1000;
    private Button skipButton;
    private AdsLocalConfig adsLocalConfig;
    /**
     * True from the posted startAds block until an ending path clears it; async callbacks and
     * timers check it so events after a stop do nothing.
     */
    private boolean adsPlaying = false;
    /**
     * Kept as SMARTTV when the platform string is null; selects which placement startAds reads.
     */
    private int platformType = PlatformType.SMARTTV;
    private Request requestAds;
    private String platform;
    /**
     * Set to this by initAds; requestAds calls init through it.
     */
    private VpaidViewListener vpaidViewListener;
    /**
     * Holds the ad request URL built in startAds (set by requestAds), not a VAST document; it is
     * what gets Base64-encoded into the page script.
     */
    private String vastResponse;
    private Context context;
    private AdsStatusListener adsStatusListener;
    private CountDownTimer countDownTimeoutPreroll;
    private CountDownTimer countDownTimeoutPrerollLoaded;
    /**
     * Fetched by the first startAds and reused by later calls; null means not fetched yet.
     */
    private AdsConfig adsConfigFromServer;


    /**
     * Delegates with a null status listener; one can be added later with setAdsStatusListener.
     */
    private IdleController(Context context, String platform, VpaidView vpaidView, View skipButton) {
        this(context, platform, vpaidView, skipButton, null);
    }

    /**
     * Blanks the page, hides the view and drops its children; with isDestroy it also frees the
     * view and nulls the field, after which every vpaidView-guarded step (init, script load,
     * ready) is skipped. Touches views, so it must run on the main thread.
     */
    private void hideVpaidViews(boolean isDestroy) {
        Utils.logMessage(TAG, "hideVpaidViews destroy : " + isDestroy, true);
        if (vpaidView != null) {
            vpaidView.loadUrl("about:blank");
            Utils.changeVisibility(vpaidView, false);
            vpaidView.removeAllViews();
            if (isDestroy) {
                vpaidView.clearCache(true);
                vpaidView.destroy();
                vpaidView = null;
            }
        }
    }

    /**
     * Factory without a status listener; set one with setAdsStatusListener before startAds to hear
     * results.
     */
    public static IdleController init(Context context, String platform, VpaidView vpaidView, View skipButton) {
        return new IdleController(context, platform, vpaidView, skipButton);
    }

    /**
     * Overload whose ad parameters use Utils.buildIdleWebUrl(webUrl, webCast) as the web URL; the
     * rest of the flow matches the overload taking webUrl alone.
     */
    public void startAds(String adsConfigUrl, String webUrl, String webCast, boolean hasData, String uID, String appVersion, String androidID, String macAddress, String deVice) {
        // Without a local config holding a tvcOnIdle section there is no placement to request, so
        // the attempt fails at once on the caller's thread.
        if (adsLocalConfig != null && adsLocalConfig.getTvcOnIdle() != null) {
            String PLACEMENT_ID = "";
            // Maps the platformType chosen in the constructor to its placement field; any unlisted
            // value falls through to the SMARTTV placement.
            switch (platformType) {
                case PlatformType.MOBILE:
                    PLACEMENT_ID = adsLocalConfig.getTvcOnIdle().getMobile();
                    break;
                case PlatformType.BOX2018:
                    PLACEMENT_ID = adsLocalConfig.getTvcOnIdle().getBox2018();
                    break;
                case PlatformType.BOX2019:
                    PLACEMENT_ID = adsLocalConfig.getTvcOnIdle().getBox2019();
                    break;
                case PlatformType.BOX2020SDMC:
                    PLACEMENT_ID = adsLocalConfig.getTvcOnIdle().getBox2020sdmc();
                    break;
                case PlatformType.BOX2020SEI:
                    PLACEMENT_ID = adsLocalConfig.getTvcOnIdle().getBox2020sei();
                    break;
                case PlatformType.BOX2021SEI:
                    PLACEMENT_ID = adsLocalConfig.getTvcOnIdle().getBox2021sei();
                    break;
                case PlatformType.SMARTTV:
                default:
                    PLACEMENT_ID = adsLocalConfig.getTvcOnIdle().getSmartTV();
                    break;
            }


            String finalPLACEMENT_ID = PLACEMENT_ID;
            // Everything below runs on the main thread, because it reads view sizes and creates
            // CountDownTimers, which call back on the looper of the thread that created them.
            new Handler(Looper.getMainLooper()).post(() -> {
                initAds();
                AdsParams params = setUpAdsParams(finalPLACEMENT_ID, Utils.buildIdleWebUrl(webUrl, webCast), vpaidView, hasData, uID, platform, appVersion, androidID, macAddress, deVice);
                // The timers start before adsPlaying is set, but all of this runs in one
                // main-thread block, so neither can fire in between.
                startTimeoutCountdownPrerollLoaded();
                startTimeoutCountdownPreroll();
                updateAdsPlaying(true);
                String adsUrl = Utils.buildVodAdsUrl(adsConfigUrl, context, params);
                Utils.logMessage(TAG, adsUrl, false);
                // Only the first attempt fetches the server config; once adsConfigFromServer is
                // set, requests go straight to requestAds.
                if (adsConfigFromServer == null) {
                    // The current time in milliseconds is the format argument of the ad_config_url
                    // resource.
                    requestAds = new Request.Builder().url(context.getString(R.string.ad_config_url, System.currentTimeMillis())).build();
                    client.newCall(requestAds).enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            Utils.logError(TAG, "startAds getConfig onFailure: ", e, false);
                            new Handler(Looper.getMainLooper()).post(() -> {
                                // Ignores failures caused by stopAds or destroyAds cancelling the
                                // call, and any that arrive after the attempt has ended.
                                if (adsPlaying && !call.isCanceled()) {
                                    onIdleError("getConfig Failure");
                                }
                            });
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            // A null body leaves the config unset and never calls requestAds; the
                            // attempt then ends when a timeout fires.
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                adsConfigFromServer = new AdsConfig();
                                adsConfigFromServer = Utils.jsonToObject(responseBody.string(), AdsConfig.class);
                                // Runs on an OkHttp worker thread; requestAds only enqueues
                                // another call or calls init, which posts to the main thread.
                                requestAds(adsUrl);
                            }
                        }
                    });
                } else {
                    requestAds(adsUrl);
                }
            });
        } else {
            onIdleError("AdsLocalConfig IDLE null");
        }
    }

    /**
     * Both factories end here. skipButton must be a Button or null, because it is cast without a
     * check.
     */
    private IdleController(Context context, String platform, VpaidView vpaidView, View skipButton, AdsStatusListener adsStatusListener) {
        this.context = context;
        this.adsStatusListener = adsStatusListener;
        this.platform = platform;
        this.vpaidView = vpaidView;
        this.skipButton = (Button) skipButton;
        // 5 s connect timeout and no response cache; stopAds and destroyAds cancel every call
        // queued on this client's dispatcher.
        client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .cache(null)
                .build();

        if (vpaidView != null) {
            // Registers this object for both listener roles the view accepts, so its status and
            // HTML callbacks arrive here.
            vpaidView.setImaJsListener(this, this);
        }
        if (platform != null) {
            // Order matters because the checks match substrings. "androidtvboxsei21" must be
            // tested before "androidtvboxsei", and "androidtvboxsdmc" before "androidtvbox". A
            // null platform keeps SMARTTV.
            if (platform.toLowerCase().contains("sdmcbox")) {
                platformType = PlatformType.BOX2018;
            } else if (platform.toLowerCase().contains("androidtvboxsei21") || platform.toLowerCase().contains("boxott")) {
                platformType = PlatformType.BOX2021SEI;
            } else if (platform.toLowerCase().contains("androidtvboxsdmc")) {
                platformType = PlatformType.BOX2020SDMC;
            } else if (platform.toLowerCase().contains("androidtvboxsei")) {
                platformType = PlatformType.BOX2020SEI;
            } else if (platform.toLowerCase().contains("androidtvbox") || platform.toLowerCase().contains("fplay-ottbox-2019")) {
                platformType = PlatformType.BOX2019;
            } else if (platform.toLowerCase().contains("mobile")) {
                platformType = PlatformType.MOBILE;
            } else {
                platformType = PlatformType.SMARTTV;
            }
        }

        // A missing config file leaves adsLocalConfig null, and every later startAds then fails
        // with an idle error.
        JSONObject jsonObject = Utils.getJsonConfigFile(context);
        if (jsonObject != null) {
            adsLocalConfig = Utils.jsonToObject(jsonObject.toString(), AdsLocalConfig.class);
        }
    }

    /**
     * Also hides the skip button; pass runOnMainThread true only when already on the main thread,
     * otherwise the work is posted there.
     */
    private void hideVpaidViews(boolean isDestroy, boolean runOnMainThread) {
        if (runOnMainThread) {
            hideVpaidViews(isDestroy);
            hideSkipButton();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                hideVpaidViews(isDestroy);
                hideSkipButton();
            });
        }
    }

    /**
     * Factory with a status listener; construction reads the local config and fixes the platform
     * type.
     */
    public static IdleController init(Context context, String platform, VpaidView vpaidView, View skipButton, AdsStatusListener adsStatusListener) {
        return new IdleController(context, platform, vpaidView, skipButton, adsStatusListener);
    }

    /**
     * Same flow as the overload above, but webUrl goes into the ad parameters unchanged.
     */
    public void startAds(String adsConfigUrl, String webUrl, boolean hasData, String uID, String appVersion, String androidID, String macAddress, String deVice) {

        if (adsLocalConfig != null && adsLocalConfig.getTvcOnIdle() != null) {
            String PLACEMENT_ID = "";
            switch (platformType) {
                case PlatformType.MOBILE:
                    PLACEMENT_ID = adsLocalConfig.getTvcOnIdle().getMobile();
                    break;
                case PlatformType.BOX2018:
                    PLACEMENT_ID = adsLocalConfig.getTvcOnIdle().getBox2018();
                    break;
                case PlatformType.BOX2019:
                    PLACEMENT_ID = adsLocalConfig.getTvcOnIdle().getBox2019();
                    break;
                case PlatformType.BOX2020SDMC:
                    PLACEMENT_ID = adsLocalConfig.getTvcOnIdle().getBox2020sdmc();
                    break;
                case PlatformType.BOX2020SEI:
                    PLACEMENT_ID = adsLocalConfig.getTvcOnIdle().getBox2020sei();
                    break;
                case PlatformType.BOX2021SEI:
                    PLACEMENT_ID = adsLocalConfig.getTvcOnIdle().getBox2021sei();
                    break;
                case PlatformType.SMARTTV:
                default:
                    PLACEMENT_ID = adsLocalConfig.getTvcOnIdle().getSmartTV();
                    break;
            }


            String finalPLACEMENT_ID = PLACEMENT_ID;
            new Handler(Looper.getMainLooper()).post(() -> {
                initAds();
                AdsParams params = setUpAdsParams(finalPLACEMENT_ID, webUrl, vpaidView, hasData, uID, platform, appVersion, androidID, macAddress, deVice);
                startTimeoutCountdownPrerollLoaded();
                startTimeoutCountdownPreroll();
                updateAdsPlaying(true);
                String adsUrl = Utils.buildVodAdsUrl(adsConfigUrl, context, params);
                Utils.logMessage(TAG, adsUrl, false);
                if (adsConfigFromServer == null) {
                    requestAds = new Request.Builder().url(context.getString(R.string.ad_config_url, System.currentTimeMillis())).build();
                    client.newCall(requestAds).enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            Utils.logError(TAG, "startAds: getConfig onFailure: ", e, false);
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (adsPlaying && !call.isCanceled()) {
                                    onIdleError("getConfig Failure");
                                }
                            });
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                adsConfigFromServer = new AdsConfig();
                                adsConfigFromServer = Utils.jsonToObject(responseBody.string(), AdsConfig.class);
                                requestAds(adsUrl);
                            }
                        }
                    });
                } else {
                    requestAds(adsUrl);
                }
            });
        } else {
            onIdleError("AdsLocalConfig IDLE null");
        }
    }

    /**
     * Reached through vpaidViewListener from requestAds, possibly on an OkHttp thread, hence the
     * post. Any exception from initViewIdle ends the attempt as an error; with the view already
     * destroyed nothing happens and a timeout ends the attempt.
     */
    @Override
    public void init() {
        if (vpaidView != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (adsConfigFromServer != null) {
                    adsConfigFromServer.getVastLoadTimeout();
                }
                try {
                    vpaidView.initViewIdle();
                } catch (Exception e) {
                    Utils.logError(TAG, "init vpaid fail: ", e, false);
                    onIdleError("init vpaid fail");
                }
            });
        }
    }

    /**
     * Reports a blocked request: the part of the ad URL before "v2?" is swapped for the
     * ads_tracking_url resource, "&out=vast" is removed and "&evt=blockedModel" appended. Example:
     * a URL ending "v2?pl=7&out=vast" becomes the tracking resource followed by
     * "pl=7&evt=blockedModel".
     */
    private void callErrorUrlFromConfig(String adsUrl) {
        if (!Utils.isEmpty(adsUrl)) {
            try {
                // Without "v2?" the array has one element, so abc[1] throws and the catch below
                // only logs; text after a second "v2?" is dropped.
                String[] abc = adsUrl.split("v2\\?");
                abc[0] = context.getString(R.string.ads_tracking_url);
                abc[1] = abc[1].replace("&out=vast", "");
                abc[1] += "&evt=blockedModel";
                // The resource is joined straight to the query, so it must end where the query
                // should begin.
                adsUrl = abc[0] + abc[1];
                requestAds = new Request.Builder().url(adsUrl).build();
                client.newCall(requestAds).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        Utils.logError(TAG, "fail to call request from config: ", e, false);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) {
                        Utils.logMessage(TAG, "device cant run ads from config: " + response, false);
                        // Closes the response because its body is never read.
                        response.close();
                    }
                });
            } catch (Exception e) {
                Utils.logError(TAG, "callErrorUrlFromConfig: " + adsUrl, e, false);
            }

        }
    }

    private void hideSkipButton() {
        if (skipButton != null) {
            Utils.changeVisibility(skipButton, false);
            Utils.logMessage(TAG, "hideSkipButton(): hide skip", false);
            skipButton.setOnClickListener(null);
        }
    }

    /**
     * Called first in each posted startAds block, so vpaidViewListener is set before requestAds
     * can use it.
     */
    private void initAds() {
        vpaidViewListener = this;
    }

    /**
     * Runs once the VideoJs page has loaded; vastResponse was set by requestAds before init, so in
     * this flow it holds the ad URL by now.
     */
    private void initAdsOnVpaidViewVideojsLoaded() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Utils.logMessage(TAG, "idleController:initAdsOnVpaidViewVideojsLoaded: vpaid htmlLoaded", false);
            if (vpaidView != null) {

                String base64 = Base64.encodeToString(vastResponse.getBytes(), Base64.DEFAULT);
                Utils.logError(TAG, "initAdsOnVpaidViewVideojsLoaded: " + base64, false);
                String script = String.format(FUNCTION_INIT_ADS_VIDEO_JS_FORMAT, base64, true, false);
                vpaidView.loadUrl(script);
            }
        });
    }

    /**
     * Case-insensitive substring test: "mobile" against "SMARTTV,MOBILE" gives true, and a name
     * inside a longer entry also matches, such as "box" in "ANDROIDTVBOX".
     */
    private boolean isPlatform(String platformName, String platforms) {
        // No list means no platform is blocked.
        if (Utils.isEmpty(platforms)) return false;
        boolean result = false;
        /*  An empty platformName matches any non-empty platform list */
        if (!Utils.isEmpty(platformName)) {
            result = platforms.toUpperCase().contains(platformName.toUpperCase());
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Proceeds only when the server config exists, ads are not disabled and this platform is not
     * in the not-preroll list.
     */
    private void requestAds(String adsUrl) {
        if (adsConfigFromServer != null && !adsConfigFromServer.isDisableAds() && !isPlatform(Utils.nullToEmpty(platform), Utils.nullToEmpty(adsConfigFromServer.getIsNotPrerollPlatforms()))) {
            this.vastResponse = adsUrl;
            vpaidViewListener.init();
        } else {
            // A blocked or missing config sends only the tracking request and makes no listener
            // call, so the 5 s timeout later ends the attempt as completed.
            callErrorUrlFromConfig(adsUrl);
        }
    }

    /**
     * Player size is the container's current layout size, so it is 0 before the view is measured
     * or when the container is null; screen size is the system display's. uID goes to userType,
     * androidID to userId, and applicationId (the appVersion argument) to appVersion.
     */
    private AdsParams setUpAdsParams(String PLACEMENT_ID, String webUrl, ViewGroup playerContainer, boolean isUseData, String uID, String platform, String applicationId, String androidID, String macAddress, String deVice) {
        long playerViewWidth = playerContainer != null ? playerContainer.getWidth() : 0;
        long playerViewHeight = playerContainer != null ? playerContainer.getHeight() : 0;
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        AdsParams params = new AdsParams(0);
        params.setPlacement(PLACEMENT_ID);
        params.setPlayerWidth((int) playerViewWidth);
        params.setPlayerHeight((int) playerViewHeight);
        params.setScreenWidth(screenWidth);
        params.setScreenHeight(screenHeight);
        params.setUseData(isUseData);
        params.setUserType(uID);
        params.setUserId(androidID);
        params.setPlatform(platform);
        params.setAppVersion(applicationId);
        params.setMacAddress(macAddress);
        params.setDeviceTypeName(deVice);
        params.setWebUrl(webUrl);
        return params;
    }

    private void showSkipButton(int seconds) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (skipButton != null) {
                Utils.changeVisibility(skipButton, true);
                Utils.logMessage(TAG, "showSkipButton(): show skip", false);
                skipButton.setText(context.getString(R.string.skip_ad_countdown_text, seconds));
            }
        });
    }

    /**
     * Cancels any earlier timer first so a repeated startAds keeps only one; on expiry it
     * completes the attempt only if adsPlaying is still true.
     */
    private void startTimeoutCountdownPreroll() {
        stopTimeoutCountdownPreroll();
        if (timeOutPreroll > 0) {
            countDownTimeoutPreroll = new CountDownTimer(timeOutPreroll, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (adsPlaying) {
                        Utils.logError(TAG, "startTimeoutCountdownPreroll", false);
                        onIdleCompleted();
                    }
                }
            }.start();
        }
    }

    /**
     * Same pattern for the 5 s ready limit, which adsReady cancels.
     */
    private void startTimeoutCountdownPrerollLoaded() {
        stopTimeoutCountdownPrerollLoaded();
        if (timeOutPrerollLoaded > 0) {
            countDownTimeoutPrerollLoaded = new CountDownTimer(timeOutPrerollLoaded, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (adsPlaying) {
                        Utils.logError(TAG, "startTimeoutCountdownPrerollLoaded", false);
                        onIdleCompleted();
                    }
                }
            }.start();
        }
    }

    private void stopTimeoutCountdownPreroll() {
        if (countDownTimeoutPreroll != null) {
            countDownTimeoutPreroll.cancel();
            countDownTimeoutPreroll = null;
        }
    }

    private void stopTimeoutCountdownPrerollLoaded() {
        if (countDownTimeoutPrerollLoaded != null) {
            countDownTimeoutPrerollLoaded.cancel();
            countDownTimeoutPrerollLoaded = null;
        }
    }

    private void updateAdsPlaying(boolean adsPlaying) {
        this.adsPlaying = adsPlaying;
    }

    /**
     * Ending path for success and timeouts: clears adsPlaying and both timers first, so the
     * stopAds call at the end sees adsPlaying false and does not call back here.
     */
    private void onIdleCompleted() {
        Utils.logMessage("FADS_SDK_IDLE", "onIdleCompleted", false);
        updateAdsPlaying(false);
        stopTimeoutCountdownPrerollLoaded();
        stopTimeoutCountdownPreroll();
        if (adsStatusListener != null) {
            adsStatusListener.onAdsComplete();
            // An idle attempt plays one ad: its end is the end of all ads.
            adsStatusListener.onAllAdsComplete();
        }
        stopAds();
    }

    /**
     * Ending path for failures; same order as onIdleCompleted, but it reports only onAdsError, not
     * onAllAdsComplete.
     */
    private void onIdleError(String adsError) {
        Utils.logMessage("FADS_SDK_IDLE", "onIdleError: " + adsError, false);
        updateAdsPlaying(false);
        stopTimeoutCountdownPrerollLoaded();
        stopTimeoutCountdownPreroll();

        if (adsStatusListener != null) {
            adsStatusListener.onAdsError();
        }
        stopAds();
    }

    /**
     * Completes the attempt only if still playing, then hides the view and skip button directly
     * because this block already runs on the main thread.
     */
    @Override
    public void adsComplete() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Utils.logMessage(TAG, "adsComplete", false);
            if (vpaidView != null) {
                if (adsPlaying) {
                    onIdleCompleted();
                }
                hideVpaidViews(false, true);
            }
        });
    }

    @Override
    public void adsTracking(String s) {
        Utils.logMessage(TAG, "Alex test IdleController adTracking", false);
    }

    @Override
    public void adsCanSkip() {

    }

    /**
     * Reports an error only while playing, so an error after a stop or timeout is ignored.
     */
    @Override
    public void adsError() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adsPlaying) {
                onIdleError("adsError");
            }
            if (vpaidView != null) {
                hideVpaidViews(false, true);
            }
        });
    }

    /**
     * Cancels only the 5 s ready timer and leaves the 40 s overall timer running, then shows the
     * view and fires onAdsStart; nothing happens once the view is destroyed.
     */
    @Override
    public void adsReady() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Utils.logMessage(TAG, "adsReady: ", false);
            if (vpaidView != null) {
                stopTimeoutCountdownPrerollLoaded();
                Utils.changeVisibility(vpaidView, true);
                if (adsStatusListener != null) {
                    adsStatusListener.onAdsStart();
                }
            }
        });
    }

    /**
     * Like stopAds but also frees the view, after which this controller can no longer show ads.
     * When playing, the destroy is posted before the hide that stopAds posts, so that later hide
     * finds vpaidView null and only hides the skip button.
     */
    public void destroyAds() {
        Utils.logMessage(TAG, "destroyAds", false);
        if (client != null) {
            client.dispatcher().cancelAll();
        }
        hideVpaidViews(true, false);
        if (adsPlaying) {
            updateAdsPlaying(false);
            onIdleCompleted();
        }
    }

    /**
     * Only the "VideoJs" page continues the flow; an "IMA" or unknown page is logged and the
     * attempt is left to the timeouts.
     */
    @Override
    public void htmlLoaded(String vpaidType) {
        switch (vpaidType) {
            case "IMA": {
                Utils.logMessage(TAG, "HtmlLoaded on Unavailable Vpaid Type", false);
            }
            break;
            case "VideoJs": {
                initAdsOnVpaidViewVideojsLoaded();
            }
            break;
            default:
                Utils.logMessage(TAG, "HtmlLoaded on Unknown Vpaid Type", false);
                break;
        }
    }

    @Override
    public void loadBannerCompanion(String html) {

    }

    @Override
    public void loadOutStreamInterative(String html) {

    }

    @Override
    public void loadPromoButton(String imgUrl, String clickUrl) {

    }

    /**
     * Replaces the listener given at init; a null listener silences callbacks because every call
     * site checks for null.
     */
    public void setAdsStatusListener(AdsStatusListener adsStatusListener) {
        this.adsStatusListener = adsStatusListener;
    }

    @Override
    public void showSkipVpaid(int currentTime, int duration) {
        Utils.logMessage(TAG, "showSkipVpaid", false);
    }

    /**
     * Ends the attempt from the host. When still playing it clears the flag and calls
     * onIdleCompleted, which calls stopAds again; that pass sees adsPlaying false and stops, so
     * cancelAll and the hide each run twice.
     */
    public void stopAds() {
        Utils.logMessage(TAG, "stopAds", false);
        if (client != null) {
            client.dispatcher().cancelAll();
        }
        hideVpaidViews(false, false);
        Utils.logMessage(TAG, "stopAds adsPlaying: " + adsPlaying, false);
        if (adsPlaying) {
            updateAdsPlaying(false);
            onIdleCompleted();
        }
    }
}
