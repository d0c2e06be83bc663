/*
 * Wraps the ads_fragment_welcome layout: a ConstraintLayout root plus two buttons, a frame
 * container, a background image and a popup banner view. Each of these is exposed as a final
 * field. Construction goes through inflate, then bind; bind accepts the tree only if all five
 * children exist under the root, and otherwise throws a NullPointerException naming the first
 * absent id.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_banner_sdk.popup_banner.PopupBannerView;
import com.valrato.modules.tv.R;

public final class AdsFragmentWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btMore;

  @NonNull
  public final Button btSkipAds;

  @NonNull
  public final FrameLayout flAdsContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final PopupBannerView popupBannerAds;

  public AdsFragmentWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btMore,
      @NonNull Button btSkipAds, @NonNull FrameLayout flAdsContainer,
      @NonNull ImageView ivBackground, @NonNull PopupBannerView popupBannerAds) {
    this.root = rootView;
    this.btMore = btMore;
    this.btSkipAds = btSkipAds;
    this.flAdsContainer = flAdsContainer;
    this.ivBackground = ivBackground;
    this.popupBannerAds = popupBannerAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdsFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload passes a null parent, so the root gets no layout params generated
   * from a parent. When attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static AdsFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are checked in declaration order. The first null result ends the search, and
   * every lookup after it is skipped.
   */
  @NonNull
  public static AdsFragmentWelcomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out keeping its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_more;
      Button btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.bt_skip_ads;
      Button btSkipAds = ViewBindings.findChildViewById(rootView, id);
      if (btSkipAds == null) {
        break missingId;
      }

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

      id = R.id.popup_banner_ads;
      // PopupBannerView comes from an external banner library. A view with this id but of another
      // class fails with ClassCastException here rather than with the missing-view error.
      PopupBannerView popupBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (popupBannerAds == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type makes this cast throw.
      return new AdsFragmentWelcomeBinding((ConstraintLayout) rootView, btMore, btSkipAds,
          flAdsContainer, ivBackground, popupBannerAds);
    }
    // Example: when btMore is found but bt_skip_ads is not, id was last set to R.id.bt_skip_ads,
    // so that resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
