/*
 * Drives a TVC banner shown in a WebView: it collects request parameters, fetches the remote
 * banner config once, and calls requestDelivery only when that config has an active TVC section.
 * Results, load events and resizes go to the inherited bannerListener, and the view's JavaScript
 * callbacks come back here through setBannerJsListener. Every method that touches the view posts
 * its work to the main looper, because a WebView may only be used on the UI thread. All of them
 * first check that bannerView is non-null, so with no view attached they do nothing.
 */
package com.torratia.haint.android_banner_sdk.tvc_banner;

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
import okhttp3.Response;

import org.json.JSONObject;

/**
 * BannerAds controller
 */
public class TvcBanner extends BaseBannerAds {
    // ====================== [CONSTANTS] ======================
    private static final String TAG = "FADS_SDK_BANNER ";

    private static volatile TvcBanner instance;

    // ====================== [INSTANCE METHODS] ======================
    public TvcBanner(Context context) {
        // Public construction starts without a view, so the WebViewClient wiring in the private
        // constructor is skipped and setBannerView has to attach one later.
        this(null, context);
    }

    private TvcBanner(TvcBannerView bannerView, Context context) {
        super();
        // Points the inherited httpListener at this object, whose onSuccess override below takes
        // the response.
        this.httpListener = this;

        this.bannerView = bannerView;
        // config
        this.context = context;
        // If the local JSON config can be read, it is mapped into bannerLocalConfig; when it is
        // null the field keeps its current value.
        JSONObject localConfig = Utils.getJsonConfigFile(context);
        if (localConfig != null) {
            bannerLocalConfig = Utils.jsonToObject(localConfig.toString(), BannerLocalConfig.class);
        }
        // http request handle
        if (okHttpClient != null) {
            // delete all requests
            okHttpClient.dispatcher().cancelAll();
        } else {
            // When a client already exists, its pending calls are cancelled instead; a new client
            // gets a 5 second connect timeout and no HTTP cache.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)// connect timeout
                    .cache(null)
                    .build();
        }

        if (this.bannerView != null) {
            this.bannerView.setBannerJsListener(this);
            // The view stays hidden until showBannerView or showBannerWithHtml makes it visible.
            this.bannerView.setVisibility(View.GONE);
            this.bannerView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (bannerListener != null) {
                        // Fires once for each finished page load, including the template that
                        // showBannerWithHtml loads.
                        bannerListener.onBannerLoaded();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                    // Each navigation the page tries is handed to an ACTION_VIEW intent, such as a
                    // browser, and returning true keeps the WebView on the banner. If no app can
                    // handle the URL, the error is only logged and the navigation is still
                    // dropped.
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        context.startActivity(mIntent);
                    } catch (ActivityNotFoundException e) {
                        Utils.logError(TAG, "shouldOverrideUrlLoading: ", e, false);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Does the same wiring as the private constructor; passing null detaches the view, which turns
     * every later view call into a no-op.
     */
    public void setBannerView(TvcBannerView bannerView) {
        this.bannerView = bannerView;
        if (this.bannerView != null) {
            this.bannerView.setBannerJsListener(this);
            this.bannerView.setVisibility(View.GONE);
            this.bannerView.setWebViewClient(new WebViewClient() {
                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    if (bannerListener != null) {
                        bannerListener.onBannerLoaded();
                    }

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        context.startActivity(mIntent);
                    } catch (ActivityNotFoundException e) {
                        Utils.logError(TAG, "shouldOverrideUrlLoading: ", e, false);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Returns a new controller bound to context, with no view attached.
     */
    public static TvcBanner getInstance(Context context) {
        return new TvcBanner(context);
    }

    @Override
    public void onSuccess(String jsonString) {
        Utils.logMessage(TAG, "TvcBanner onSuccess", false);
        if (!Utils.isEmpty(jsonString)) {
            if (bannerListener != null) {
                bannerListener.onRequestBannerSuccess(jsonString);
            }
        } else {
            if (Utils.isEmpty(jsonString)) {
                Utils.logMessage(TAG, "TvcBanner empty response", false);
                Utils.logMessage(TAG, jsonString, false);
            } else {
                Utils.logMessage(TAG, "TvcBanner Android < 5", true);
            }
            if (bannerListener != null) {
                bannerListener.onRequestBannerSuccess("");
            }
            closeBannerCompletely();
        }
    }

    @Override
    public void renderButtons(String buttons) {
        if (bannerListener != null) {
            // The button payload is passed on unchanged.
            bannerListener.renderButtons(buttons);
        }
    }

    public void requestBanner(String sUuid,
                              String sPlatform,
                              String screen_name,
                              String screen_id,
                              boolean useData,
                              String sUserType,
                              String sAppVersion,
                              String sUserId,
                              String sMac,
                              int expiryTime,
                              String deviceTypeName,
                              String pageId,
                              String profileId,
                              String profileType,
                              String categoriesId,
                              String content_url,
                              String content_id,
                              int bannerType) {

        // Each call replaces bannerParams completely, so no value from an earlier request carries
        // over.
        bannerParams = new BannerParams(bannerType);
        bannerParams.setUuid(sUuid);
        bannerParams.setPlatform(sPlatform);
        bannerParams.setScreenName(screen_name);
        bannerParams.setScreenId(screen_id);
        // sUserType : activate, deactive
        bannerParams.setUserType(sUserType);
        bannerParams.setUserId(sUserId);
        // useData: 1:true, 0:false
        bannerParams.setUseData(useData);
        bannerParams.setMacAddress(sMac);
        bannerParams.setAppVersion(sAppVersion);
        bannerParams.setPosition(expiryTime);

        bannerParams.setPageId(pageId);
        bannerParams.setProfileId(profileId);
        bannerParams.setProfileType(profileType);
        bannerParams.setDeviceTypeName(deviceTypeName);
        bannerParams.setCategoriesId(categoriesId);
        bannerParams.setContentUrl(content_url);
        bannerParams.setContentId(content_id);

        // The first request fetches the config URL. Later ones reuse the cached bannerConfig and
        // go straight to the active check.
        if (bannerConfig == null) {
            Utils.logMessage(TAG, "TvcBanner:requestBanner:platform: " + sPlatform, false);
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(context.getString(R.string.ads_banner_config_url))
                    .build();
            // OkHttp runs these callbacks on a background thread, so closeBannerCompletely and
            // requestDelivery are called off the main thread on this path.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    closeBannerCompletely();
                    Utils.logError(TAG, "onFailure: ", e, false);
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    // The body is never read; closing the response only releases the connection.
                    // If there is no body, bannerConfig stays null and the next requestBanner
                    // fetches again.
                    if (response.body() != null) {
                        response.close();
                        // the banner config itself is loaded through Utils, not from the response body
                        bannerConfig = Utils.getAdsBannerConfigFile(context);

                        // Delivery is requested only when the config has a TVC section marked
                        // active; otherwise the request ends quietly.
                        if ((bannerConfig != null && bannerConfig.getTvcBanner() != null && bannerConfig.getTvcBanner().isActive())

                        ) {
                            requestDelivery();
                        }
                    }
                }
            });
        } else {
            if ((bannerConfig.getTvcBanner() != null && bannerConfig.getTvcBanner().isActive())
            ) {
                requestDelivery();
            }
        }
    }

    @Override
    // chap nhan click banner
    public void performBannerClick() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    Utils.logMessage(TAG, "TvcBanner performBannerClick", true);
                    // Asks the page's own clickAd() script function to handle the click.
                    bannerView.loadUrl("javascript:clickAd()");
                }
            }
        });
    }

    @Override
    // chap nhan show banner
    public void showBannerView() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerView != null) {
                // The view becomes visible before onShowBanner fires, so the listener always sees
                // a shown view.
                bannerView.setVisibility(View.VISIBLE);
                if (bannerListener != null) {
                    bannerListener.onShowBanner();
                }
            }
        });
    }

    // chap nhan show banner
    public void showBannerWithHtml(final String htmlCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    // An empty htmlCode closes the banner instead of loading a blank page.
                    if (!Utils.isEmpty(htmlCode)) {
                        bannerView.setVisibility(View.VISIBLE);
                        String temp = Utils.readFileFrommAsset(context, "banner.html");

                        bannerView.loadDataWithBaseURL("http://localhost/", temp.replace("[html_code]", htmlCode), "text/html", "utf-8", null);

                        // This posts again, so onShowBanner runs on a later turn of the main loop,
                        // after the page load has started.
                        showBannerView();
                    } else {
                        closeBannerCompletely();
                    }
                }
            }
        });
    }

    @Override
    // chap nhan thuc thiec resize banner, trong truong hop banner tvc
    public void reSizeBanner(final String ratio) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    float size = 0;
                    try {
                        // An unparsable ratio is logged and leaves size at 0.
                        size = Float.parseFloat(ratio);
                    } catch (NumberFormatException e) {
                        Utils.logError(TAG, "NumberFormatException: tvc resizeBanner error " + ratio, false);
                        Utils.logError(TAG, e.getMessage(), false);
                    }

                    Utils.logMessage(TAG, ratio + "", true);
                    Utils.logMessage(TAG, size + "", true);

                    // height from the screen width and the width/height ratio
                    int height = 0;
                    // The height is the width scw divided by the width/height ratio; for example,
                    // scw 1080 and ratio "1.8" give 600. A size of 0 leaves the height at 0, which
                    // collapses the view and avoids dividing by zero.
                    if (size != 0) {
                        height = Math.round(scw / size);
                    }

                    // The view must already have layout params, which it gets once it is placed in
                    // a layout.
                    bannerView.getLayoutParams().height = height;
                    bannerView.requestLayout();

                    if (bannerListener != null) {
                        bannerListener.onResizeBanner();
                    }
                }
            }
        });

    }

    /**
     * The TVC start, complete and error callbacks are accepted, but this class gives them empty
     * bodies.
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

    public void startTVC() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    Utils.logError(TAG, "TvcBanner startTVC", true);
                    // Calls the page's startTVC() script function; pauseTVC below works the same
                    // way with pauseTVC().
                    bannerView.loadUrl("javascript:startTVC()");
                }
            }
        });
    }

    public void pauseTVC() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    Utils.logError(TAG, "TvcBanner pauseTVC", true);
                    bannerView.loadUrl("javascript:pauseTVC()");
                }
            }
        });
    }
}
