/*
 * Welcome banner view that passes its three constructors to BaseBannerView and, in
 * setUpBannerListener, installs a WelcomeBannerJsListener created without a listener as its
 * JavaScript interface listener.
 */
package com.torratia.haint.android_banner_sdk.welcome_banner;

import android.content.Context;
import android.util.AttributeSet;

import com.torratia.haint.android_banner_sdk.BaseBannerView;

public class WelcomeBannerView extends BaseBannerView {
    public WelcomeBannerView(Context context) {
        super(context);
    }

    public WelcomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setUpBannerListener() {
        bannerJsInterfaceListener = new WelcomeBannerJsListener();
    }

}
