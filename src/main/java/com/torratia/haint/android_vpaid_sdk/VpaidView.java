/*
 * Starts an ad in two steps: loadPlayer opens the asset page for the IMA or VideoJs player and
 * keeps an initAds script. When the page calls htmlLoaded through the bridge, that script is run.
 * Init methods with arguments build the script with the ad URL or response Base64-encoded; those
 * without leave it null, so the owner sends the script after htmlLoaded. Page events go to the
 * status listener, and htmlLoaded also goes to the html listener; both may be null.
 */
package com.torratia.haint.android_vpaid_sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torratia.haint.android_vpaid_sdk.utils.Utils;

import java.util.Locale;

/**
 * WebView that hosts the ad player page (assets/vpaid/player.html) and relays its JS bridge
 * "VpaidAndroid" to the status and html listeners. The page tells which player it runs through
 * htmlLoaded ("IMA" or "VideoJs"); the owner then starts the ad with javascript:initAds(...).
 */
public class VpaidView extends WebView {
    public static final String PLAYER_PAGE = "file:///android_asset/vpaid/player.html";
    private VpaidViewListener.StatusListener statusListener;
    private VpaidViewListener.HtmlListener htmlListener;
    /**
     * The script to run once the page reports it has loaded. loadPlayer sets it and htmlLoaded
     * takes and clears it.
     */
    private String pendingScript;

    public VpaidView(Context context) {
        super(context);
        initWebView();
    }

    public VpaidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public VpaidView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Lets the player start video without a user tap.
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        // The player page is an asset; it fetches the VAST from the ad host.
        getSettings().setAllowUniversalAccessFromFileURLs(true);
        setBackgroundColor(Color.TRANSPARENT);
        setWebChromeClient(new WebChromeClient());
        // The page reaches the bridge under this exact name, e.g. VpaidAndroid.htmlLoaded(...), so
        // renaming one side breaks the other.
        addJavascriptInterface(new JsBridge(), "VpaidAndroid");
    }

    public void setImaJsListener(VpaidViewListener.StatusListener statusListener) {
        // Leaves the html listener as it was.
        this.statusListener = statusListener;
    }

    /**
     * Replaces both listeners; a null html listener stops htmlLoaded reports.
     */
    public void setImaJsListener(VpaidViewListener.StatusListener statusListener,
                                 VpaidViewListener.HtmlListener htmlListener) {
        this.statusListener = statusListener;
        this.htmlListener = htmlListener;
    }

    private void loadPlayer(String type, String script) {
        // The script is stored before the page load starts, so it is in place when the page
        // reports. A second call before that replaces it.
        pendingScript = script;
        loadUrl(PLAYER_PAGE + "?type=" + type);
    }

    /** Idle ads: the VideoJs page, the owner sends initAds on htmlLoaded. */
    public void initViewIdle() {
        loadPlayer("VideoJs", null);
    }

    public void initViewIma() {
        loadPlayer("IMA", null);
    }

    public void initViewVideojs() {
        loadPlayer("VideoJs", null);
    }

    public void initView(float volume, int widthDp, String url, boolean isVideojs) {
        // Locale.US keeps '.' as the decimal point: volume 0.5 becomes 0.500000, not 0,500000,
        // which would split the JS arguments. The height argument is 0 here.
        loadPlayer(isVideojs ? "VideoJs" : "IMA", String.format(Locale.US, "javascript:initAds('%s',%f,%d,%d)",
                encode(url), volume, 0, widthDp));
    }

    public void initViewIma(float volume, long timeOut, String adsResponse, int skipOffset, int heightDp, int widthDp) {
        // Same script shape as initView, with the ad response instead of a URL and both sizes
        // filled in.
        loadPlayer("IMA", String.format(Locale.US, "javascript:initAds('%s',%f,%d,%d)",
                encode(adsResponse), volume, heightDp, widthDp));
    }

    public void initViewVideojs(float volume, long timeOut, String adsResponse, int heightDp, int widthDp) {
        // This player's initAds takes two booleans after the data instead of sizes: true, and
        // whether the volume is 0 or below.
        loadPlayer("VideoJs", String.format(Locale.US, "javascript:initAds('%s',%b, %b)",
                encode(adsResponse), true, volume <= 0f));
    }

    private static String encode(String s) {
        // NO_WRAP keeps the Base64 on one line, and its alphabet has no quote character, so the
        // value sits inside the script's '%s' quotes. Null gives an empty string, and getBytes
        // uses the platform charset.
        return s == null ? "" : Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    /** Methods the player page calls; they run on the WebView's JS thread. */
    private class JsBridge {
        @JavascriptInterface
        public void htmlLoaded(String vpaidType) {
            // Bridge methods run off the UI thread, so the script is loaded through post.
            // pendingScript is cleared first, so a later htmlLoaded, such as after a reload, does
            // not run it again.
            if (pendingScript != null) {
                final String script = pendingScript;
                pendingScript = null;
                post(() -> loadUrl(script));
            }
            // Called on the bridge thread, before the posted script has run.
            if (htmlListener != null) htmlListener.htmlLoaded(vpaidType);
        }

        @JavascriptInterface
        public void adsReady() {
            if (statusListener != null) statusListener.adsReady();
        }

        @JavascriptInterface
        public void adsComplete() {
            if (statusListener != null) statusListener.adsComplete();
        }

        @JavascriptInterface
        public void adsError() {
            // Errors are logged here before the listener is told, even when no listener is set.
            Utils.logError(Utils.TAG, "adsError", false);
            if (statusListener != null) statusListener.adsError();
        }

        @JavascriptInterface
        public void adsCanSkip() {
            if (statusListener != null) statusListener.adsCanSkip();
        }

        @JavascriptInterface
        public void adsTracking(String jsonData) {
            if (statusListener != null) statusListener.adsTracking(jsonData);
        }

        @JavascriptInterface
        public void showSkipVpaid(int skipOffset, int mediaDuration) {
            // Both numbers are passed through to the listener as the page gives them.
            if (statusListener != null) statusListener.showSkipVpaid(skipOffset, mediaDuration);
        }
    }
}
