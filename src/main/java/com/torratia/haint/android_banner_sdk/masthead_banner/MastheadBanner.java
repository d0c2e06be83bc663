/*
 * Drives a masthead banner shown in a WebView, built the same way as the adhesion banner but keyed
 * on the masthead config section and also carrying a screen id. The constructor loads the local
 * JSON config, readies the HTTP client, hides the view and sends taps to outside apps. showBanner
 * fills BannerParams, fetches the remote config only while bannerConfig is null, and calls
 * requestDelivery only if the masthead section is active. Later callbacks resize, reveal or click
 * the banner, with each view change posted to the main thread.
 */
package com.torratia.haint.android_banner_sdk.masthead_banner;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torratia.haint.android_banner_sdk.BaseBannerAds;
import com.torratia.haint.android_banner_sdk.R;
import com.torratia.haint.android_banner_sdk.Utils;
import com.torratia.haint.android_banner_sdk.model.BannerParams;
import com.torratia.haint.android_banner_sdk.model.local_config.BannerLocalConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MastheadBanner extends BaseBannerAds {

    public MastheadBanner(MastheadBannerView mastheadBannerView, Context context) {
        // Makes this instance the HTTP listener and, through the view below, the banner's JS
        // listener.
        this.httpListener = this;
        this.bannerView = mastheadBannerView;
        this.context = context;
        JSONObject data = Utils.getJsonConfigFile(context);
        if (data != null) {
            // When no config file data is returned, this constructor leaves bannerLocalConfig
            // unset.
            this.bannerLocalConfig = Utils.jsonToObject(data.toString(), BannerLocalConfig.class);
        }
        // An existing client is reused after cancelling its calls. Otherwise a new one gets a
        // 5-second connect timeout and no cache, so the config is always fetched from the network.
        if (this.okHttpClient != null) {
            this.okHttpClient.dispatcher().cancelAll();
        } else {
            this.okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .cache(null)
                    .build();
        }
        if (bannerView != null) {
            bannerView.setBannerJsListener(this);
            // Stays GONE, taking no layout space, until showBannerView runs.
            bannerView.setVisibility(View.GONE);
            bannerView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Reports loading as soon as the page finishes, independent of whether the
                    // view is visible yet.
                    if (bannerListener != null) {
                        bannerListener.onBannerLoaded();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity, or
                    // startActivity throws.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Utils.logError("FADS_SDK_BANNER ", "shouldOverrideUrlLoading: ", e, false);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Unlike the adhesion banner, this takes a screen id and has no overload that defaults the MAC
     * address.
     */
    public void showBanner(String uuid, String platform, String screenName, String screenId, boolean useData, String userType, String version, String userId, String macAddress, String deviceTypeName) {
        bannerParams = new BannerParams(BannerParams.BannerType.MASTHEAD);
        bannerParams.setUuid(uuid);
        bannerParams.setPlatform(platform);
        bannerParams.setScreenName(screenName);
        bannerParams.setScreenId(screenId);
        bannerParams.setUserType(userType);
        bannerParams.setUserId(userId);
        bannerParams.setUseData(useData);
        bannerParams.setMacAddress(macAddress);
        bannerParams.setAppVersion(version);
        bannerParams.setDeviceTypeName(deviceTypeName);
        // bannerConfig is fetched once; with a cached config, later calls go straight to the
        // masthead check.
        if (bannerConfig == null) {
            Request request = new Request.Builder()
                    .url(context.getString(R.string.ads_banner_config_url))
                    .build();
            // The OkHttp callbacks run on a worker thread, so requestDelivery is called off the
            // caller's thread on the first call.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed config fetch closes the banner completely.
                    closeBannerCompletely();
                    Utils.logError("FADS_SDK_BANNER ", "onFailure: ", e, false);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.body() != null) {
                        // The body is read fully as a string. bannerConfig is checked for null
                        // after createConfig before the masthead section is read.
                        createConfig(response.body().string());
                        if (bannerConfig != null
                                && bannerConfig.getMasthead() != null
                                && bannerConfig.getMasthead().isActive()
                        ) {
                            requestDelivery();
                        }
                    }
                }
            });
        } else {
            // An absent or inactive masthead section means no request is made and the view stays
            // hidden.
            if (bannerConfig.getMasthead() != null && bannerConfig.getMasthead().isActive()) {
                requestDelivery();
            }
        }
    }

    /**
     * Video events are no-ops for this banner type.
     */
    @Override
    public void onTvcStart() {
    }

    @Override
    public void onTvcCompleted() {
    }

    @Override
    public void onTvcError() {
    }

    @Override
    public void performBannerClick() {
        // Runs on the main looper because WebView calls such as loadUrl must happen on the UI
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    Utils.logError("FADS_SDK_BANNER ", "MastheadBanner performBannerClick", true);
                    // A javascript: URL makes the WebView run clickAd() inside the loaded page
                    // instead of navigating.
                    bannerView.loadUrl("javascript:clickAd()");
                }
            }
        });
    }

    @Override
    public void reSizeBanner(String ratio) {

        // Posted to the main thread so the height change is applied on the UI thread whichever
        // thread calls this.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    float ratioFloat = 0;
                    try {
                        // Example: with scw at 720 and ratio "2", the height is round(720 / 2) =
                        // 360.
                        ratioFloat = Float.parseFloat(ratio);
                    } catch (NumberFormatException e) {
                        Utils.logError("FADS_SDK_BANNER ", "NumberFormatException: masthead resizeBanner error " + ratio, false);
                        Utils.logError("FADS_SDK_BANNER ", e.getMessage(), false);
                    }
                    Utils.logMessage("FADS_SDK_BANNER ", ratio + "", false);
                    Utils.logMessage("FADS_SDK_BANNER ", ratioFloat + "", false);
                    int height = 0;
                    // Zero is skipped because division by 0f yields infinity, and Math.round would
                    // give Integer.MAX_VALUE.
                    if (ratioFloat != 0) {
                        height = Math.round(scw / ratioFloat);
                    }

                    // Relies on the view already having layout params from its parent;
                    // requestLayout makes the new height take effect.
                    bannerView.getLayoutParams().height = height;
                    bannerView.requestLayout();
                    if (bannerListener != null) {
                        bannerListener.onResizeBanner();
                    }
                }
            }
        });
    }

    @Override
    public void renderButtons(String buttons) {
        // Passed straight through on the calling thread, without a post to the main looper.
        if (bannerListener != null) {
            bannerListener.renderButtons(buttons);
        }
    }

    @Override
    public void showBannerView() {
        // The only method in this class that makes the banner visible; the change is posted to the
        // main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerView != null) {
                bannerView.setVisibility(View.VISIBLE);
            }
        });
    }
}
