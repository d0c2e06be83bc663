/*
 * Binds the block__ads_tvc_banner_detail layout: a LinearLayout root holding a card view and a
 * ViewStub. It looks up the same two ids as the banner block, but against its own layout resource.
 * inflate builds the tree and hands it to bind. bind either returns the binding with both children
 * or throws naming the first one that is absent.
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

public final class BlockAdsTvcBannerDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ICardView cvContainer;

  /**
   * Holds the stub before it is inflated. Inflating a ViewStub takes it out of its parent, so bind
   * has to run while the stub is still present.
   */
  @NonNull
  public final ViewStub vsTvcBannerAds;

  public BlockAdsTvcBannerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ICardView cvContainer, @NonNull ViewStub vsTvcBannerAds) {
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
  public static BlockAdsTvcBannerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, so that case needs a non-null
   * parent.
   */
  @NonNull
  public static BlockAdsTvcBannerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block__ads_tvc_banner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both children are required. A null from either lookup breaks out with id still set to the id
   * that failed.
   */
  @NonNull
  public static BlockAdsTvcBannerDetailBinding bind(@NonNull View rootView) {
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

      // The cast requires the detail layout's root to be a LinearLayout.
      return new BlockAdsTvcBannerDetailBinding((LinearLayout) rootView, cvContainer,
          vsTvcBannerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
