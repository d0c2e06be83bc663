/*
 * Hosts the masthead banner in the shared base web view and plugs in a MastheadJsListener; unlike
 * the adhesion view, its constructors only call the base constructors.
 */
package com.torratia.haint.android_banner_sdk.masthead_banner;

import android.content.Context;
import android.util.AttributeSet;

import com.torratia.haint.android_banner_sdk.BaseBannerView;

public class MastheadBannerView extends BaseBannerView {
    public MastheadBannerView(Context context) {
        super(context);
    }

    public MastheadBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MastheadBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setUpBannerListener() {
        // Created without a BannerJsListener argument.
        bannerJsInterfaceListener = new MastheadJsListener();
    }
}
