/*
 * A banner WebView that differs from its base only in its JavaScript bridge: setUpBannerListener
 * installs a TvcJsListener, and the constructors pass straight to the base view.
 */
package com.torratia.haint.android_banner_sdk.tvc_banner;

import android.content.Context;
import android.util.AttributeSet;

import com.torratia.haint.android_banner_sdk.BaseBannerView;

public class TvcBannerView extends BaseBannerView {

    public TvcBannerView(Context context) {
        super(context);
    }

    public TvcBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvcBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setUpBannerListener() {
        bannerJsInterfaceListener = new TvcJsListener();
    }
}
