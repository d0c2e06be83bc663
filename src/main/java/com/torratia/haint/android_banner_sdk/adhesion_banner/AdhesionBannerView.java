/*
 * Hosts the adhesion banner in the shared base web view, calling initWebView after each base
 * constructor and supplying an AdhesionJsListener as its JS listener.
 */
package com.torratia.haint.android_banner_sdk.adhesion_banner;

import android.content.Context;
import android.util.AttributeSet;

import com.torratia.haint.android_banner_sdk.BaseBannerView;

public class AdhesionBannerView extends BaseBannerView {
    public AdhesionBannerView(Context context) {
        super(context);
        initWebView();
    }

    public AdhesionBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public AdhesionBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    @Override
    public void setUpBannerListener() {
        // Built with the no-argument constructor, so no BannerJsListener is passed to it here.
        bannerJsInterfaceListener = new AdhesionJsListener();
    }
}
