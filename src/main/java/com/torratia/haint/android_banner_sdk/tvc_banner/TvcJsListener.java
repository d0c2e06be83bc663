/*
 * A JavaScript bridge for the TVC page: backgroundLoaded can be called from page script and is
 * passed on to the registered BannerJsListener, or ignored when none is set.
 */
package com.torratia.haint.android_banner_sdk.tvc_banner;

import android.webkit.JavascriptInterface;

import com.torratia.haint.android_banner_sdk.BannerListener;
import com.torratia.haint.android_banner_sdk.BaseBannerJsInterfaceListener;

public class TvcJsListener extends BaseBannerJsInterfaceListener {

    public TvcJsListener() {
        super();
    }

    public TvcJsListener(BannerListener.BannerJsListener bannerJsListener) {
        super(bannerJsListener);
    }

    @JavascriptInterface
    public void backgroundLoaded() {
        if (bannerJsListener != null) {
            bannerJsListener.backgroundLoaded();
        }
    }
}
