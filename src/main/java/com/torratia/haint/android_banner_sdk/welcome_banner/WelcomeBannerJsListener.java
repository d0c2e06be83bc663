/*
 * Connects the welcome banner's JavaScript bridge to a BannerJsListener; the no-argument
 * constructor leaves the inherited bannerJsListener as it was.
 */
package com.torratia.haint.android_banner_sdk.welcome_banner;

import com.torratia.haint.android_banner_sdk.BannerListener;
import com.torratia.haint.android_banner_sdk.BaseBannerJsInterfaceListener;

public class WelcomeBannerJsListener extends BaseBannerJsInterfaceListener {

    public WelcomeBannerJsListener() {
    }

    public WelcomeBannerJsListener(BannerListener.BannerJsListener bannerJsListener){
        this.bannerJsListener = bannerJsListener;
    }
}
