/*
 * Binds the banner-ad layout: a ConstraintLayout root containing a FrameLayout container and a
 * TvcBannerView. inflate creates the view unattached, adds it to the parent only when asked, and
 * delegates to bind. bind looks up the container first and the banner second, and reports the
 * first one not found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_banner_sdk.tvc_banner.TvcBannerView;
import com.valrato.modules.tv.R;

public final class LayoutTvcBannerAdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flBannerContainer;

  @NonNull
  public final TvcBannerView wvBanner;

  public LayoutTvcBannerAdsBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flBannerContainer, @NonNull TvcBannerView wvBanner) {
    this.root = root;
    this.flBannerContainer = flBannerContainer;
    this.wvBanner = wvBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTvcBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTvcBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params without attaching
    // it. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tvc_banner_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTvcBannerAdsBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup; its id goes into the error.
    int id;
    missingId: {
      id = R.id.fl_banner_container;
      FrameLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBannerContainer == null) {
        break missingId;
      }

      id = R.id.wv_banner;
      // This lookup runs only once the container exists. A missing wv_banner leaves id set to
      // R.id.wv_banner for the error below.
      TvcBannerView wvBanner = ViewBindings.findChildViewById(rootView, id);
      if (wvBanner == null) {
        break missingId;
      }

      // A root of the wrong ViewGroup type that still has both children passes the lookups and
      // then throws ClassCastException here.
      return new LayoutTvcBannerAdsBinding((ConstraintLayout) rootView, flBannerContainer, wvBanner);
    }
    // getResourceName turns the int id into its package:type/entry name, e.g. one ending in
    // ":id/fl_banner_container" when the container was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
