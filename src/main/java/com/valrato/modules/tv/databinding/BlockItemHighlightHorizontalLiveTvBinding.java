/*
 * Binds the live TV highlight item: a RelativeLayout root holding an ICardView, a thumbnail
 * ImageView and a ribbon-overlay ViewStub. inflate builds
 * R.layout.block_item_highlight_horizontal_live_tv and passes the root to bind. bind looks up the
 * children by id in a fixed order and throws, naming the first one absent. The root is exposed
 * both as rootView and as root.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class BlockItemHighlightHorizontalLiveTvBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout root;

  /**
   * This field holds the placeholder. Once inflated, a ViewStub is replaced in its parent, so the
   * field then references a detached stub.
   */
  @NonNull
  public final ViewStub vtRibbonOverlay;

  public BlockItemHighlightHorizontalLiveTvBinding(@NonNull RelativeLayout rootView,
      @NonNull ICardView cvThumb, @NonNull ImageView ivThumb, @NonNull RelativeLayout root,
      @NonNull ViewStub vtRibbonOverlay) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.root = root;
    this.vtRibbonOverlay = vtRibbonOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemHighlightHorizontalLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemHighlightHorizontalLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params.
    View root = inflater.inflate(R.layout.block_item_highlight_horizontal_live_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemHighlightHorizontalLiveTvBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so on a break id is the first missing child
    // among cv_thumb, iv_thumb and vt_ribbon_overlay, checked in that order.
    missingId: {
      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // root is the cast root view rather than a lookup, so it can never be the reported missing
      // id.
      RelativeLayout root = (RelativeLayout) rootView;
      id = R.id.vt_ribbon_overlay;
      ViewStub vtRibbonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vtRibbonOverlay == null) {
        break missingId;
      }

      return new BlockItemHighlightHorizontalLiveTvBinding((RelativeLayout) rootView, cvThumb,
          ivThumb, root, vtRibbonOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
