/*
 * Binds a layout with a LinearLayout root that contains an ICardView and a ViewStub, both found by
 * ID. inflate delegates to bind, which resolves the two children in order and casts the root only
 * after both are found. vsTvcBannerAds refers to the stub itself, so content inflated from it
 * later is reached through the view that ViewStub.inflate returns, not through this field.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class VodAdsTvcBannerDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ICardView cvContainer;

  @NonNull
  public final ViewStub vsTvcBannerAds;

  public VodAdsTvcBannerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ICardView cvContainer, @NonNull ViewStub vsTvcBannerAds) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.vsTvcBannerAds = vsTvcBannerAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodAdsTvcBannerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodAdsTvcBannerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params without attaching it; attaching happens
    // below only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.vod__ads_tvc_banner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodAdsTvcBannerDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cv_container;
      ICardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.vs_tvc_banner_ads;
      // The stub is looked up only when cv_container was found, so when both are missing the error
      // names cv_container.
      ViewStub vsTvcBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (vsTvcBannerAds == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new VodAdsTvcBannerDetailBinding((LinearLayout) rootView, cvContainer, vsTvcBannerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
