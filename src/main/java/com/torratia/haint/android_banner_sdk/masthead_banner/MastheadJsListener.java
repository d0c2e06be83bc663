/*
 * JS bridge for masthead banners that adds nothing beyond its two constructors; the second hands
 * its callback to the base class.
 */
package com.torratia.haint.android_banner_sdk.masthead_banner;

import com.torratia.haint.android_banner_sdk.BannerListener;
import com.torratia.haint.android_banner_sdk.BaseBannerJsInterfaceListener;

public class MastheadJsListener extends BaseBannerJsInterfaceListener {
    public MastheadJsListener() {
    }

    public MastheadJsListener(BannerListener.BannerJsListener bannerJsListener) {
        super(bannerJsListener);
    }
}
