/*
 * Abstract WebView base for banner ads that sets the view up for web content when it is built:
 * JavaScript, DOM storage, cookies, media autoplay without a user gesture, a transparent
 * background, no scrollbars, and page console output sent to Utils.logMessage. Each constructor
 * runs initWebView. It calls the subclass's setUpBannerListener and then exposes
 * bannerJsInterfaceListener to page scripts under the name "Android", so setUpBannerListener is
 * where that field gets filled before registration. setBannerJsListener later hands the caller's
 * listener to that same object.
 */
package com.torratia.haint.android_banner_sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public abstract class BaseBannerView extends WebView {
    protected BaseBannerJsInterfaceListener bannerJsInterfaceListener;


    public BaseBannerView(Context context) {
        super(context);
        initWebView();
    }

    public BaseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public BaseBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWebView() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUseWideViewPort(true);
        // Wide viewport plus overview mode makes the page lay out at its own width and then scale
        // to fit the view.
        getSettings().setLoadWithOverviewMode(true);

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);


        setBackgroundColor(Color.TRANSPARENT);

        getSettings().setMediaPlaybackRequiresUserGesture(
                false);


        setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                Utils.logMessage(Utils.TAG, "WebViewConsoleMessage: " + cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId(), true);
                // Returning true marks the message as handled, so only the SDK's own log line is
                // written for it.
                return true;
            }
        });

        getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        setUpBannerListener();
        addJavascriptInterface(bannerJsInterfaceListener, "Android");
    }

    @SuppressLint("AddJavascriptInterface")
    public void setBannerJsListener(BannerListener.BannerJsListener bannerJsListener) {
        if (bannerJsListener == null) {
            setUpBannerListener();
            if (bannerJsListener != null) {
                addJavascriptInterface(bannerJsInterfaceListener, "Android");
            }
        }
        bannerJsInterfaceListener.setBannerListener(bannerJsListener);
    }

    public abstract void setUpBannerListener();

}
