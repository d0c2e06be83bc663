/*
 * Popup-specific banner view. Its constructors pass straight through to BaseBannerView, matching
 * Android's signatures for creating the view in code and from XML, and the listener hook installs
 * the popup JavaScript bridge.
 */
package com.torratia.haint.android_banner_sdk.popup_banner;

import android.content.Context;
import android.util.AttributeSet;

import com.torratia.haint.android_banner_sdk.BaseBannerView;

public class PopupBannerView extends BaseBannerView {

    public PopupBannerView(Context context) {
        super(context);
    }

    public PopupBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setUpBannerListener() {
        bannerJsInterfaceListener = new PopupBannerJsListener();
    }


}
