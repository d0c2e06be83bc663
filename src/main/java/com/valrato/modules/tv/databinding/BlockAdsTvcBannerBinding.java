/*
 * Binds the block__ads_tvc_banner layout: a LinearLayout root that holds a card view and a
 * ViewStub. inflate creates the tree and passes it to bind. bind finds both children by id and
 * returns the binding, or throws naming the first id it could not find.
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

public final class BlockAdsTvcBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ICardView cvContainer;

  /**
   * This is the stub itself, not the view it inflates into. bind can only find it while the stub
   * is still in the tree, because inflating a ViewStub removes it from its parent.
   */
  @NonNull
  public final ViewStub vsTvcBannerAds;

  public BlockAdsTvcBannerBinding(@NonNull LinearLayout rootView, @NonNull ICardView cvContainer,
      @NonNull ViewStub vsTvcBannerAds) {
    this.root = rootView;
    this.cvContainer = cvContainer;
    this.vsTvcBannerAds = vsTvcBannerAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockAdsTvcBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached by hand only when attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static BlockAdsTvcBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block__ads_tvc_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * cv_container is checked before vs_tvc_banner_ads. If both are missing, only cv_container is
   * named.
   */
  @NonNull
  public static BlockAdsTvcBannerBinding bind(@NonNull View rootView) {
    // On a missing view, break out keeping its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_container;
      ICardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.vs_tvc_banner_ads;
      ViewStub vsTvcBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (vsTvcBannerAds == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new BlockAdsTvcBannerBinding((LinearLayout) rootView, cvContainer, vsTvcBannerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
