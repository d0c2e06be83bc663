/*
 * Drives the popup banner. It fetches the remote banner config once, asks for delivery when the
 * popup format is active, and shows the returned HTML inside a PopupBannerView. Network callbacks
 * arrive on OkHttp threads and JavaScript events may arrive off the main thread, so each method
 * that changes the view posts to the main looper first. The view starts hidden and becomes visible
 * through showBannerView or the TVC callbacks, and a tapped link opens outside the view.
 */
package com.torratia.haint.android_banner_sdk.popup_banner;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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

public class PopupBanner extends BaseBannerAds {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile PopupBanner instance;
    private CountDownTimer countDownloadHtml;
    private int timeoutLoadHtml = 5 * 1000;


    /**
     * Builds an instance with no view; each display path checks bannerView first, so setBannerView
     * must run before anything can be shown.
     */
    public PopupBanner(Context context) {
        this(null, context);
    }

    public PopupBanner(PopupBannerView popupBannerView, Context context) {
        this.httpListener = this;
        this.bannerView = popupBannerView;
        Utils.logMessage("FADS_SDK_BANNER ", "PopupBanner:bannerView" + (bannerView == null ? " null " : bannerView.toString()), false);

        this.context = context;
        // When a local JSON config is found it is parsed into bannerLocalConfig; otherwise the
        // field keeps its previous value.
        JSONObject json = Utils.getJsonConfigFile(context);
        if (json != null) {
            bannerLocalConfig = Utils.jsonToObject(json.toString(), BannerLocalConfig.class);
        }

        // An existing client has its queued and running calls cancelled and is reused; otherwise a
        // new one is built with a 5 second connect timeout and no response cache.
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
        } else {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .cache(null)
                    .build();
        }
        // The view reports JavaScript events to this object and stays hidden until content is
        // shown. Page completion becomes onBannerLoaded, and each link goes to openExternalUrl;
        // returning true stops the WebView from loading the link itself.
        if (bannerView != null) {
            bannerView.setBannerJsListener(this);
            bannerView.setVisibility(View.GONE);
            bannerView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (bannerListener != null) {
                        bannerListener.onBannerLoaded();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    openExternalUrl(url);
                    return true;
                }
            });
        }
    }

    /**
     * Opens the URL in an app that handles browsable VIEW intents. Clearing the component and
     * selector leaves resolution to the URL and category alone. A non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity. If no app can handle the URL, the
     * ActivityNotFoundException is only logged.
     */
    private void openExternalUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.logError("FADS_SDK_BANNER ", "openExternalUrl: ", e, false);
        }
    }

    /**
     * Lazily creates the shared instance with the first caller's context and no view, and later
     * contexts are ignored. The unsynchronized first check skips the lock once the instance
     * exists.
     */
    public static PopupBanner getInstance(Context context) {
        if (instance == null) {
            synchronized (PopupBanner.class) {
                if (instance == null) {
                    instance = new PopupBanner(context);
                }
            }
        }
        return instance;
    }

    /**
     * A non-empty body goes untouched to onRequestBannerSuccess, and nothing is rendered here. A
     * body that Utils.isEmpty rejects sends an empty string to the listener and then closes the
     * banner.
     */
    @Override
    public void onSuccess(String responseData) {
        Utils.logMessage("FADS_SDK_BANNER ", "PopupBanner onSuccess", false);
        if (!Utils.isEmpty(responseData)) {
            if (bannerListener != null) {
                bannerListener.onRequestBannerSuccess(responseData);
            }
        } else {
            if (Utils.isEmpty(responseData)) {
                Utils.logMessage("FADS_SDK_BANNER ", "PopupBanner empty response", false);
                Utils.logMessage("FADS_SDK_BANNER ", responseData, false);
            } else {
                Utils.logMessage("FADS_SDK_BANNER ", "PopupBanner Android < 5", true);
            }
            if (bannerListener != null) {
                bannerListener.onRequestBannerSuccess("");
            }
            closeBannerCompletely();
        }
    }

    /**
     * Posted to the main looper so the view can be made visible; the listener hears of completion
     * only when a view is attached.
     */
    @Override
    public void onTvcCompleted() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Utils.logMessage("FADS_SDK_BANNER ", "PopupBanner:onTvcCompleted", true);
            if (bannerView != null) {
                bannerView.setVisibility(View.VISIBLE);
                if (bannerListener != null) {
                    bannerListener.onTvcCompleted();
                }
            }
        });
    }

    /**
     * Handled like onTvcCompleted: on an error the view is made visible rather than closed.
     */
    @Override
    public void onTvcError() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerView != null) {
                bannerView.setVisibility(View.VISIBLE);
                if (bannerListener != null) bannerListener.onTvcError();
            }
        });
    }

    @Override
    public void onTvcStart() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerView != null) {
                bannerView.setVisibility(View.VISIBLE);
                if (bannerListener != null) {
                    bannerListener.onTvcStart();
                }
            }
        });
    }

    /**
     * Calls the page's clickAd JavaScript function through a javascript: URL; WebView calls must
     * run on the main thread, hence the post.
     */
    @Override
    public void performBannerClick() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    Utils.logError("FADS_SDK_BANNER ", "PopupBanner performBannerClick", true);
                    bannerView.loadUrl("javascript:clickAd()");
                }
            }
        });
    }

    /**
     * Popups ignore size changes requested by the page.
     */
    @Override
    public void reSizeBanner(String jsonText) {
    }

    /**
     * Passes the JSON straight to the listener on the calling thread, without posting to the main
     * looper.
     */
    @Override
    public void renderButtons(String jsonParam) {
        if (bannerListener != null) {
            bannerListener.renderButtons(jsonParam);
        }
    }

    /**
     * Each call replaces bannerParams with a new popup-type instance, so nothing carries over from
     * an earlier request; position is never set here, so it stays 0.
     */
    public void requestBanner(String uuid,
                              String platform,
                              String screenName,
                              String screenId,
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
        Log.e("FADS_SDK_BANNER ", "Popup banner request");
        bannerParams = new BannerParams(BannerParams.BannerType.POPUP_BANNER);
        bannerParams.setUuid(uuid);
        bannerParams.setPlatform(platform);
        bannerParams.setScreenName(screenName);
        bannerParams.setScreenId(screenId);
        bannerParams.setUserType(userType);
        bannerParams.setUserId(userId);
        bannerParams.setUseData(useData);
        bannerParams.setMacAddress(macAddress);
        bannerParams.setAppVersion(appVersion);
        bannerParams.setDeviceTypeName(deviceTypeName);
        bannerParams.setPageId(pageId);
        bannerParams.setProfileId(profileId);
        bannerParams.setProfileType(profileType);
        bannerParams.setDeviceTypeName(deviceTypeName);
        bannerParams.setCategoriesId(categoriesId);
        bannerParams.setContentUrl(contentUrl);
        bannerParams.setContentId(contentId);

        // The remote config is fetched only while bannerConfig is null; after that, requests go
        // straight to the active check below.
        if (bannerConfig == null) {
            Request req = new Request.Builder()
                    .url(context.getString(R.string.ads_banner_config_url))
                    .build();
            // load banner config, then request delivery if popup is active
            okHttpClient.newCall(req).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    closeBannerCompletely();
                    Utils.logError("FADS_SDK_BANNER ", "onFailure: ", e, false);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read whatever the HTTP status. A response with no body, or a
                    // popup entry that is absent or inactive, ends here with no delivery request
                    // and no close.
                    if (response.body() != null) {
                        String result = response.body().string();
                        // Runs on an OkHttp background thread, so createConfig and requestDelivery
                        // are called off the main thread.
                        createConfig(result);
                        if (bannerConfig != null && bannerConfig.getPopup() != null && bannerConfig.getPopup().isActive()) {
                            requestDelivery();
                        }
                    }
                }
            });
        } else {
            if (bannerConfig.getPopup() != null && bannerConfig.getPopup().isActive()) {
                requestDelivery();
            }
        }
    }

    /**
     * Mirrors the constructor's view wiring, so the two must change together. Replacing the view
     * leaves the listener and client on the previous view in place.
     */
    public void setBannerView(PopupBannerView bannerView) {
        this.bannerView = bannerView;
        Utils.logMessage("FADS_SDK_BANNER ", "PopupBanner:setBannerView" + (this.bannerView == null ? " null " : this.bannerView.toString()), false);
        if (this.bannerView != null) {
            this.bannerView.setBannerJsListener(this);
            this.bannerView.setVisibility(View.GONE);
            this.bannerView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (bannerListener != null) {
                        bannerListener.onBannerLoaded();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    openExternalUrl(url);
                    return true;
                }
            });
        }
    }

    /**
     * Visibility changes must happen on the UI thread; onShowBanner fires only when a view exists.
     */
    @Override
    public void showBannerView() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerView != null) {
                bannerView.setVisibility(View.VISIBLE);
                if (bannerListener != null) {
                    bannerListener.onShowBanner();
                }
            }
        });
    }

    public void showBannerWithHtml(String htmlCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    if (!Utils.isEmpty(htmlCode)) {
                        String html = Utils.readFileFrommAsset(context, "banner.html")
                                .replace("[html_code]", htmlCode);
                        bannerView.loadDataWithBaseURL("http://localhost/",
                                html,
                                "text/html",
                                "utf-8",
                                null);
                        // showBannerView posts again, so the view becomes visible on a later
                        // main-loop pass; onBannerLoaded comes separately when the WebView
                        // finishes the page.
                        showBannerView();
                    } else {
                        closeBannerCompletely();
                    }
                } else {
                    closeBannerCompletely();
                }
            }
        });
    }

}
