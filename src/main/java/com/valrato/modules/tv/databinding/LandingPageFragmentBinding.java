/*
 * Binds the landing_page_fragment layout: a RelativeLayout root holding an ads container, a
 * background image, a banner view, a loading view and a vertical grid. bind looks up each child by
 * id. The loading entry is found as a plain View and wrapped in a ViewLoadingBinding, and the
 * vLoading field holds that binding. A missing view ends in a NullPointerException naming its
 * resource.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_banner_sdk.welcome_banner.WelcomeBannerView;
import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class LandingPageFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdsContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final WelcomeBannerView vAds;

  /**
   * A nested binding rather than a view, built by ViewLoadingBinding.bind from the view with id
   * v_loading.
   */
  @NonNull
  public final ViewLoadingBinding vLoading;

  @NonNull
  public final IVerticalGridView vgvItem;

  public LandingPageFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdsContainer, @NonNull ImageView ivBackground,
      @NonNull WelcomeBannerView vAds, @NonNull ViewLoadingBinding vLoading,
      @NonNull IVerticalGridView vgvItem) {
    this.rootView = rootView;
    this.flAdsContainer = flAdsContainer;
    this.ivBackground = ivBackground;
    this.vAds = vAds;
    this.vLoading = vLoading;
    this.vgvItem = vgvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landing_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingPageFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_ads_container;
      FrameLayout flAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdsContainer == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.v_ads;
      WelcomeBannerView vAds = ViewBindings.findChildViewById(rootView, id);
      if (vAds == null) {
        break missingId;
      }

      id = R.id.v_loading;
      // Typed as View because it is only handed to ViewLoadingBinding.bind below and never stored
      // directly.
      View vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Anything it
      // throws for a malformed subtree propagates out of this method and does not go through the
      // missing-id path.
      ViewLoadingBinding binding_vLoading = ViewLoadingBinding.bind(vLoading);

      id = R.id.vgv_item;
      IVerticalGridView vgvItem = ViewBindings.findChildViewById(rootView, id);
      if (vgvItem == null) {
        break missingId;
      }

      // Reached only after all five lookups pass; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new LandingPageFragmentBinding((RelativeLayout) rootView, flAdsContainer, ivBackground,
          vAds, binding_vLoading, vgvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
