/*
 * Drives the welcome-screen banner. The constructor registers this object as the HTTP listener and
 * as the view's JS listener, loads the local JSON config, prepares an OkHttp client and hides the
 * view. showBanner packs the caller's values into a BannerParams. If no remote config is held yet,
 * it first fetches one from the configured URL. Delivery is requested only when the config has an
 * active welcome screen. Page loads are reported through bannerListener, and showBannerView makes
 * the view visible on the main thread.
 */
package com.torratia.haint.android_banner_sdk.welcome_banner;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torratia.haint.android_banner_sdk.BannerListener;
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

public class WelcomeBanner extends BaseBannerAds {

    private final String TAG = "FADS_SDK_BANNER ";
    // The banner config host is a setting (res/values/ads.xml).
    private final String path;

    public WelcomeBanner(WelcomeBannerView bannerView, Context context) {
        httpListener = this;
        this.bannerView = bannerView;
        this.context = context;
        path = context.getString(R.string.ads_banner_config_url);
        // If no local config file is found, bannerLocalConfig is left unchanged.
        JSONObject jsonConfigFile = Utils.getJsonConfigFile(context);
        if (jsonConfigFile != null) {
            bannerLocalConfig = Utils.jsonToObject(jsonConfigFile.toString(), BannerLocalConfig.class);
        }
        // A client that already exists is reused, and all its queued and running calls are
        // cancelled rather than a new client being built.
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
        } else {
            // A 5-second connect timeout and no HTTP cache, so each config request goes to the
            // network.
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .cache(null);
            okHttpClient = client.build();
        }
        if (bannerView != null) {
            bannerView.setBannerJsListener(this);
            // The view stays hidden until showBannerView is called.
            bannerView.setVisibility(View.GONE);
            bannerView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Called once for each page load the WebView finishes, so onBannerLoaded can
                    // fire more than once.
                    if (bannerListener != null) {
                        bannerListener.onBannerLoaded();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link navigation is handed to an external app. Returning true stops the
                    // WebView loading it itself, even when no app can open it and the error is
                    // only logged.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Utils.logError(TAG, "shouldOverrideUrlLoading: ", e, false);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * The three TVC callbacks and reSizeBanner do nothing for this banner.
     */
    @Override
    public void onTvcStart() {

    }

    @Override
    public void onTvcError() {

    }

    @Override
    public void onTvcCompleted() {

    }

    @Override
    public void renderButtons(String msg) {
        // Button data from the page is passed to the app's listener, if one is set.
        if (bannerListener != null) {
            bannerListener.renderButtons(msg);
        }
    }

    public void showBanner(String deliveryPrefix,
                           String uuid,
                           String platform,
                           boolean useData,
                           String userType,
                           String appVersion,
                           String userId,
                           String macAddress,
                           String deviceTypeName,
                           String pageId,
                           String profileId,
                           String profileType,
                           String categoriesId,
                           String contentUrl,
                           String contentId) {

        Utils.logError(TAG, "WelcomeBanner showBanner", false);
        // Each call replaces bannerParams with a fresh object built from this call's arguments.
        bannerParams = new BannerParams(2);
        bannerParams.setUuid(uuid);
        bannerParams.setDeliveryPrefix(deliveryPrefix);
        bannerParams.setPlatform(platform);
        bannerParams.setUserType(userType);
        bannerParams.setUserId(userId);
        bannerParams.setUseData(useData);
        bannerParams.setAppVersion(appVersion);
        bannerParams.setMacAddress(macAddress);
        bannerParams.setDeviceTypeName(deviceTypeName);
        bannerParams.setPageId(pageId);
        bannerParams.setProfileId(profileId);
        bannerParams.setProfileType(profileType);
        bannerParams.setDeviceTypeName(deviceTypeName);
        bannerParams.setCategoriesId(categoriesId);
        bannerParams.setContentUrl(contentUrl);
        bannerParams.setContentId(contentId);

        // Fetch the remote config first if it is not loaded yet, then request delivery when the welcome screen is active
        if (bannerConfig == null) {
            Request request = new Request.Builder().url(path).build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure closes the banner without retrying the config fetch.
                    closeBannerCompletely();
                    Utils.logError(TAG, "onFailure: ", e, false);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Runs on an OkHttp worker thread. A response with no body is ignored, and the
                    // check below depends on createConfig having set bannerConfig.
                    if (response.body() != null) {
                        createConfig(response.body().string());
                        if (bannerConfig != null
                                && bannerConfig.getWelcomeScreen() != null
                                && bannerConfig.getWelcomeScreen().isActive()) {
                            requestDelivery();
                        }
                    }

                }
            });
        } else {
            // A config already held is reused without a new request.
            if (bannerConfig.getWelcomeScreen() != null && bannerConfig.getWelcomeScreen().isActive()) {
                requestDelivery();
            }
        }
    }

    @Override
    public void showBannerView() {
        // The visibility change is posted to the main looper, so the method can be called from any
        // thread, including OkHttp callbacks.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerView != null) {
                bannerView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void reSizeBanner(String data) {

    }
}
