/*
 * Fetches banner HTML from an ad delivery endpoint, shows it in a WebView-based banner view and
 * reacts to events sent back by the page. requestDelivery measures the available width, calls
 * createDelivery to build adTag and sends it with okHttpClient. The result goes to the
 * httpListener field, whose onSuccess wraps the markup in the banner.html asset and loads it. The
 * page's later htmlLoaded call then triggers init(scw, sch) and a landing page lookup. bannerView,
 * adTag, scw, sch and landingPage are shared across these steps, and most view work is posted to
 * the main looper because network and bridge callbacks arrive on other threads.
 */
package com.torratia.haint.android_banner_sdk;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.torratia.haint.android_banner_sdk.model.BannerConfig;
import com.torratia.haint.android_banner_sdk.model.BannerParams;
import com.torratia.haint.android_banner_sdk.model.local_config.BannerLocalConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base class for all banner ads
 */
public abstract class BaseBannerAds implements BannerListener.HttpListener, BannerListener.BannerJsListener {

    protected Context context;
    protected BannerParams bannerParams;
    protected BannerLocalConfig bannerLocalConfig;
    protected OkHttpClient okHttpClient;
    protected BaseBannerView bannerView;
    protected BannerConfig bannerConfig;
    /**
     * Receives the delivery result, since requestDelivery reports through this field rather than
     * calling this object's onSuccess or onFailure directly. It must be set before requestDelivery
     * sends a request.
     */
    protected BannerListener.HttpListener httpListener;
    protected float density;
    /**
     * Filled by the page through onGetLandingPage and reset to empty whenever the banner is closed
     * or destroyed.
     */
    protected String landingPage = "";
    /**
     * Full delivery URL built by createDelivery. An empty value means no request can be made, and
     * requestDelivery then closes the banner.
     */
    protected String adTag;
    /**
     * Width and height passed to the page's init function. requestDelivery sets them before each
     * request, so they always hold the values of the latest request.
     */
    protected int scw = 0, sch = 0;

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public BannerListener bannerListener;

    /**
     * Builds adTag from bannerParams, the placement looked up in bannerLocalConfig, and device
     * data. The scw and sch parameters hide the fields of the same name, so this method never
     * changes those fields. On a null bannerParams or an empty placement it sets adTag to empty
     * and returns.
     */
    public void createDelivery(int plw, int plh, int scw, int sch) {
        Utils.logMessage("FADS_SDK_BANNER ", "createDelivery", false);
        if (bannerParams == null) {
            adTag = "";
            return;
        }
        String placement = Utils.getPlacement(bannerLocalConfig, bannerParams.getBannerType(), bannerParams.getPlatform());
        if (placement == null || placement.isEmpty()) {
            Utils.logError("FADS_SDK_BANNER ", "placement for banner type " + Utils.getBannerTypeName(bannerParams.getBannerType()) + " is empty", false);
            adTag = "";
            return;
        }
        String userAgent = "", purl = "";
        try {
            userAgent = Utils.nullToEmpty(Utils.getUserAgent(context));
            // Adhesion, masthead/popup and TVC banners each build purl differently; any other type
            // sends an empty purl.
            if (bannerParams.getBannerType() == BannerParams.BannerType.ADHESION) {
                purl = Utils.buildAdhesionbannerWebUrl(bannerParams.getScreenName());
            } else if (bannerParams.getBannerType() == BannerParams.BannerType.MASTHEAD
                    || bannerParams.getBannerType() == BannerParams.BannerType.POPUP_BANNER) {
                purl = Utils.buildMastheadBannerWebUrl(bannerParams.getScreenName(), bannerParams.getScreenId());
            } else if (bannerParams.getBannerType() == BannerParams.BannerType.TVC_BANNER) {
                purl = bannerParams.getContentUrl();
            }
        } catch (Exception ignore) {
            // Any exception from the user agent or URL helpers blanks the user agent. purl keeps
            // whatever was assigned before the throw, which may still be empty.
            userAgent = "";
        }

        Uri.Builder builder = new Uri.Builder();
        Uri prefix = null;
        if (bannerParams.getDeliveryPrefix() != null) {
            prefix = Uri.parse(bannerParams.getDeliveryPrefix());
        }
        // The prefix is used only if it parses with a non-blank scheme and host. A value such as
        // "/delivery" has neither, so the built-in https endpoint is used instead.
        if (prefix == null || prefix.getScheme() == null || prefix.getScheme().trim().isEmpty() || prefix.getHost() == null || prefix.getHost().trim().isEmpty()) {
            builder.scheme("https")
                    .authority("d.adsplay.net")
                    .appendPath("delivery")
                    .appendPath("v2");
        } else {
            // buildUpon keeps the prefix's path and any query it already carries, and the
            // parameters below are appended after them.
            builder = prefix.buildUpon();
        }

        // appendQueryParameter percent-encodes each value, so the user agent and other free text
        // can be passed as is. cb carries the current time in milliseconds, which makes each
        // request URL different.
        builder.appendQueryParameter("uid", Utils.nullToEmpty(bannerParams.getUuid()))
                .appendQueryParameter("pid", Utils.nullToEmpty(placement))
                .appendQueryParameter("ua", userAgent)
                .appendQueryParameter("purl", Utils.nullToEmpty(purl))
                .appendQueryParameter("rurl", "")
                .appendQueryParameter("plw", String.valueOf(plw))
                .appendQueryParameter("plh", String.valueOf(plh))
                .appendQueryParameter("scw", String.valueOf(scw))
                .appendQueryParameter("sch", String.valueOf(sch))
                .appendQueryParameter("cb", String.valueOf(System.currentTimeMillis()))
                .appendQueryParameter("caid", Utils.formatSlug(bannerParams.getScreenName()))
                .appendQueryParameter("app_ver", bannerParams.getAppVersion())
                .appendQueryParameter("ver", "1.3.0")
                .appendQueryParameter("mdata", bannerParams.isUseData() ? "1" : "0")
                .appendQueryParameter("ext", Utils.buildAdExtraData(bannerParams.getPlatform(), bannerParams.getUserType()))
                .appendQueryParameter("mac", Utils.nullToEmpty(bannerParams.getMacAddress()))
                .appendQueryParameter("deviceOsId", Utils.nullToEmpty(Utils.getDeviceId(context)))
                .appendQueryParameter("pubUID", Utils.nullToEmpty(bannerParams.getUserId()))
                .appendQueryParameter("deviceTypeName", Utils.nullToEmpty(bannerParams.getDeviceTypeName()))
                .appendQueryParameter("positions", bannerParams.getPosition())
                .appendQueryParameter("postype", Utils.nullToEmpty(bannerParams.getPosType()))
                .appendQueryParameter("out", "html")
                .appendQueryParameter("page_id", Utils.nullToEmpty(bannerParams.getPageId()))
                .appendQueryParameter("profile_id", Utils.nullToEmpty(bannerParams.getProfileId()))
                .appendQueryParameter("profile_type", Utils.nullToEmpty(bannerParams.getProfileType()))
                .appendQueryParameter("categories_id", Utils.nullToEmpty(bannerParams.getCategoriesId()))
                .appendQueryParameter("vad", Utils.nullToEmpty(bannerParams.getVad()))
                .appendQueryParameter("content_id", Utils.nullToEmpty(bannerParams.getContentId()))

        ;

        adTag = builder.toString();
    }

    public String getLandingPage() {
        return landingPage;
    }

    /**
     * Parses the JSON with Utils.jsonToObject and replaces bannerConfig with the result.
     */
    public void createConfig(String configData) {
        bannerConfig = Utils.jsonToObject(configData, BannerConfig.class);
    }

    /**
     * Called from the bridge thread once the page is ready, so the work is posted to the main
     * looper, where the WebView must be driven. The first loadUrl runs init with the latest
     * measured size, for example init(1048,2340). The second has the page pass its landing_page
     * value to getLandingPage on its Android object, which reaches onGetLandingPage.
     */
    @Override
    public void htmlLoaded() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    if (bannerParams != null)
                        Utils.logMessage("FADS_SDK_BANNER ", "BaseBannerAds htmlLoaded: " + Utils.getBannerTypeName(bannerParams.getBannerType()), true);
                    String initFunc = "javascript:init(" + scw + "," + sch + ")";
                    bannerView.loadUrl(initFunc);
                    bannerView.loadUrl("javascript:Android.getLandingPage(landing_page)");
                }
            }
        });
    }

    /**
     * Does the same start-up as the other htmlLoaded, plus the countdown data. The listener call
     * is posted again so it runs after the init and landing page calls are issued. With no
     * bannerView, the host gets onCloseBanner directly, without the cleanup that
     * closeBannerCompletely does.
     */
    @Override
    public void htmlLoaded(int countdownSkip, String textSkip, int countdownClick, String textClick) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    if (bannerParams != null)
                        Utils.logError("FADS_SDK_BANNER ", "BaseBannerAds htmlLoaded: " + Utils.getBannerTypeName(bannerParams.getBannerType()), true);
                    String initFunc = "javascript:init(" + scw + "," + sch + ")";
                    bannerView.loadUrl(initFunc);
                    bannerView.loadUrl("javascript:Android.getLandingPage(landing_page)");
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (bannerListener != null) {
                            bannerListener.onShowCountdownButton(countdownSkip, textSkip, countdownClick, textClick);
                        }
                    });
                } else {
                    Utils.logError("FADS_SDK_BANNER ", "BaseBannerAds htmlLoaded:bannerView: Null", true);
                    if (bannerListener != null)
                        bannerListener.onCloseBanner();
                }
            }
        });
    }


    public abstract void showBannerView();
    /**
     * Does nothing here; a subclass may override it.
     */
    public void performBannerClick(){

    }

    @Override
    public void backgroundLoaded(){
        if (bannerListener != null)
            bannerListener.backgroundLoaded();
    }

    @Override
    public void clickInterative(String url) {
        if (bannerListener != null)
            bannerListener.clickInterative(url);
    }

    /**
     * Posts a task that calls closeBannerCompletely, which posts again, so teardown happens two
     * main-loop passes after the page asks for it.
     */
    @Override
    public void closeBanner() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerParams != null)
                    Utils.logError("FADS_SDK_BANNER ", "BaseBannerAds closeBanner: " + Utils.getBannerTypeName(bannerParams.getBannerType()), true);
                closeBannerCompletely();
            }
        });
    }

    /**
     * Blanks the page with about:blank, tells the listener onCloseBanner, then hides the view.
     * landingPage is always cleared, but with no bannerView the listener is not notified.
     */
    public void closeBannerCompletely() {
        new Handler(Looper.getMainLooper()).post(() -> {
            landingPage = "";
            if (bannerView != null) {
                bannerView.loadUrl("about:blank");
                if(bannerListener != null){
                    bannerListener.onCloseBanner();
                }
                bannerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only hides the view. The loaded page and landingPage stay, so showBannerOnListener can make
     * the same banner visible again.
     */
    @Override
    public void hideBanner() {
        Utils.logMessage("FADS_SDK_BANNER ", "hideBanner", false);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerView != null) {
                bannerView.setVisibility(View.GONE);
                if (bannerListener != null)
                    bannerListener.onHideBanner();
            }
        });
    }

    @Override
    public void onClickAds(String url) {
        if (bannerListener != null)
            bannerListener.onClickAds(url);
    }

    /**
     * e is null when the server answered without success or without a body. closeBannerCompletely
     * posts its own work, so onRequestBannerFailure is reported before the view is actually
     * blanked.
     */
    @Override
    public void onFailure(Exception e) {
        if (bannerParams != null)
            Utils.logMessage("FADS_SDK_BANNER ", "BaseBannerAds onFailure: " + Utils.getBannerTypeName(bannerParams.getBannerType()), false);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                closeBannerCompletely();
                Utils.logError("FADS_SDK_BANNER ", "run: ", e, false);
                if(bannerListener != null)
                    bannerListener.onRequestBannerFailure();
            }
        });
    }

    /**
     * Runs on the calling thread without posting, and the value is kept until the next close or
     * destroy.
     */
    @Override
    public void onGetLandingPage(String landingPage) {
        this.landingPage = landingPage;
        if (bannerParams != null)
            Utils.logMessage("FADS_SDK_BANNER ", "BaseBannerAds onGetLandingPage: " + Utils.getBannerTypeName(bannerParams.getBannerType()) + " - " + this.landingPage, true);
    }

    @Override
    public void onSuccess(String htmlCode) {
        if (bannerParams != null)
            Utils.logMessage("FADS_SDK_BANNER ", "BaseBannerAds onSuccess: " + Utils.getBannerTypeName(bannerParams.getBannerType()), false);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    if (!Utils.isEmpty(htmlCode)) {
                        showBannerView();
                        if (bannerListener != null)
                            bannerListener.onShowBanner();

                        bannerView.loadDataWithBaseURL("http://localhost/",
                                Utils.readFileFrommAsset(context, "banner.html")
                                        .replace("[html_code]", htmlCode)
                                , "text/html", "utf-8", null);
                    } else
                        closeBannerCompletely();
                }
            }
        });
    }

    /**
     * Cancels every queued and running call on okHttpClient, including calls from anything else
     * sharing that client. It then tears down the WebView on the main thread and drops the
     * reference, so later posted tasks find bannerView null and skip their view work.
     */
    public void destroyBanner() {
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            landingPage = "";
            if (bannerView != null) {
                bannerView.clearHistory();
                bannerView.clearCache(false);
                bannerView.loadUrl("about:blank");
                bannerView.onPause();
                bannerView.removeAllViews();
                bannerView.destroyDrawingCache();
                bannerView.destroy();
                Utils.logMessage("FADS_SDK_BANNER ", "BaseBannerAds:destroyBanner:bannerView:" + (bannerView == null ? " null " : bannerView.toString()), false);
                bannerView = null;
            }
        });
    }

    /**
     * clear the banner
     *
     * @param removeView banner want to clear
     */
    public void destroyPopupBanner(BaseBannerView removeView) {
        // Compares references, so only the exact view instance currently held is destroyed. Any
        // other view leaves both the requests and the current banner untouched.
        if (bannerView == removeView) {
            if (okHttpClient != null) {
                okHttpClient.dispatcher().cancelAll();
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                landingPage = "";
                if (bannerView != null) {
                    bannerView.clearHistory();
                    bannerView.clearCache(false);
                    bannerView.loadUrl("about:blank");
                    bannerView.onPause();
                    bannerView.removeAllViews();
                    bannerView.destroyDrawingCache();
                    bannerView.destroy();
                    Utils.logMessage("FADS_SDK_BANNER ", "BaseBannerAds:destroyBanner:bannerView:" + (bannerView == null ? " null " : bannerView.toString()), false);
                    bannerView = null;
                }
            });
        }
    }

    /**
     * closeBannerCompletely and requestDelivery both post to the main looper, and the tasks run in
     * posting order, so the old page is blanked before the new request is built. onReloadBanner
     * fires before either task runs.
     */
    @Override
    public void reloadBanner() {
        if (bannerParams != null)
            Utils.logError("FADS_SDK_BANNER ", "BaseBannerAds reloadBanner: " + Utils.getBannerTypeName(bannerParams.getBannerType()), true);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Utils.logMessage("FADS_SDK_BANNER ", "reloadBannerAds", false);
                closeBannerCompletely();
                requestDelivery();
                if (bannerListener != null)
                    bannerListener.onReloadBanner();
            }
        });
    }

    /**
     * Makes a hidden banner visible again and reports onShowBanner without reloading the page.
     */
    @Override
    public void showBannerOnListener() {
        if (bannerParams != null)
            Utils.logMessage("FADS_SDK_BANNER ", "BaseBannerAds showBannerOnListener: " + Utils.getBannerTypeName(bannerParams.getBannerType()), true);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerView != null) {
                bannerView.setVisibility(View.VISIBLE);
                if (bannerListener != null)
                    bannerListener.onShowBanner();
            }
        });
    }

    /**
     * Subclasses decide how the size string sent by the page changes the view.
     */
    @Override
    public abstract void reSizeBanner(String size);

    /**
     * Runs on the main thread because it reads the view's parent size. scw starts as the full
     * screen width in pixels and becomes the parent's inner width when the view is attached. For
     * example, 1080 wide with 16 px padding on each side gives 1048, while a parent not yet laid
     * out has width 0 and gives 0 or less. sch stays the screen height, and plw and plh are sent
     * as 0.
     */
    public void requestDelivery() {
        new Handler(Looper.getMainLooper()).post(() -> {
            //Get screen size
            scw = Resources.getSystem().getDisplayMetrics().widthPixels;
            sch = Resources.getSystem().getDisplayMetrics().heightPixels;
            Utils.logMessage("FADS_SDK_BANNER ", "requestDelivery", false);
            if (bannerView != null) {
                View parent = ((View) bannerView.getParent());
                if (parent != null) {
                    int parentWidth = parent.getWidth();
                    int paddingStart = parent.getPaddingLeft();
                    scw = parentWidth - paddingStart - parent.getPaddingRight();
                }
            }
            //Check banner params
            if (bannerParams == null)
                return;
            //Create delivery
            createDelivery(0, 0, scw, sch);
            Utils.logMessage("FADS_SDK_BANNER ", "showBanner: " + Utils.getBannerTypeName(bannerParams.getBannerType()), false);
            Utils.logMessage("FADS_SDK_BANNER ", "showBanner: screenName: " + bannerParams.getScreenName() + " , adTag: " + adTag, false);
            // Empty when createDelivery found no placement. Closing here means no request is sent.
            if (adTag == null || adTag.equals("")) {
                closeBannerCompletely();
                return;
            }
            Utils.logMessage("FADS_SDK_BANNER ", adTag, false);
            // With no okHttpClient, nothing is sent and no callback of any kind is made.
            if (okHttpClient != null) {
                try {
                    Request request = new Request.Builder().url(adTag).build();
                    // Callbacks run on an OkHttp worker thread, not the main thread, which is why
                    // onSuccess and onFailure post their view work.
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            Utils.logMessage("FADS_SDK_BANNER ", "showBanner: onFailure: " + e.getMessage(), false);
                            httpListener.onFailure(e);
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            // string() reads and closes the body. Any non-2xx status or missing
                            // body closes the response and is reported as onFailure with a null
                            // exception.
                            if (response.isSuccessful() && response.body() != null) {
                                String responseBody = response.body().string();
                                Utils.logMessage("FADS_SDK_BANNER ", "BaseBannerAds:requestDelivery:onResponse: " + responseBody, false);
                                httpListener.onSuccess(responseBody);
                            } else {
                                response.close();
                                httpListener.onFailure(null);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Reached if building or enqueuing the request throws, for example when OkHttp
                    // rejects adTag as a URL.
                    Utils.logMessage("FADS_SDK_BANNER ", "showBanner: request onFailure: " + e.getMessage(), false);
                    httpListener.onFailure(e);
                }
            }
        });
    }
}
