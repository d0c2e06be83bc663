/*
 * Binds a layout whose only view is the banner itself, so the binding's root and its vAds field
 * are the same object. inflate creates that view, and bind only checks and casts it; there are no
 * child lookups and no missing-id reporting.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torratia.haint.android_banner_sdk.welcome_banner.WelcomeBannerView;
import com.valrato.modules.tv.R;

public final class EventTriggerWelcomeAdsBinding implements ViewBinding {
  @NonNull
  public final WelcomeBannerView root;

  /**
   * Same instance as root, exposed under a separate name.
   */
  @NonNull
  public final WelcomeBannerView vAds;

  public EventTriggerWelcomeAdsBinding(@NonNull WelcomeBannerView rootView,
      @NonNull WelcomeBannerView vAds) {
    this.root = rootView;
    this.vAds = vAds;
  }

  @Override
  @NonNull
  public WelcomeBannerView getRoot() {
    return root;
  }

  @NonNull
  public static EventTriggerWelcomeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTriggerWelcomeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.event_trigger_welcome_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTriggerWelcomeAdsBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException naming the parameter before the cast can be reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the inflated root is a WelcomeBannerView.
    WelcomeBannerView vAds = (WelcomeBannerView) rootView;

    return new EventTriggerWelcomeAdsBinding((WelcomeBannerView) rootView, vAds);
  }
}
