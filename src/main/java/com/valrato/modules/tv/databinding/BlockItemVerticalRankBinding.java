/*
 * Binds the block_item_vertical_rank layout, a RelativeLayout root holding a card view, a rank
 * image, a thumbnail image and a ViewStub. inflate creates the view and calls bind. bind resolves
 * the four children in a fixed order and stops at the first missing one, reporting its resource
 * name in a NullPointerException; otherwise it returns a binding holding all of them.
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

public final class BlockItemVerticalRankBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Keeps the stub object even after inflation, when the stub has left the layout; calling inflate
   * on it again throws IllegalStateException.
   */
  @NonNull
  public final ViewStub vtRibbonOverlay;

  public BlockItemVerticalRankBinding(@NonNull RelativeLayout rootView,
      @NonNull ICardView cvThumb, @NonNull ImageView ivRank, @NonNull ImageView ivThumb,
      @NonNull ViewStub vtRibbonOverlay) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivRank = ivRank;
    this.ivThumb = ivThumb;
    this.vtRibbonOverlay = vtRibbonOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemVerticalRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemVerticalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_item_vertical_rank, parent, false);
    // addView needs the parent passed above to be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemVerticalRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup, so it always names the view whose search failed when
      // the block is left.
      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      // Order matters for the report: with iv_rank and iv_thumb both gone, only iv_rank is named.
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.vt_ribbon_overlay;
      ViewStub vtRibbonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vtRibbonOverlay == null) {
        break missingId;
      }

      // rootView is cast here only after all children are found; a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new BlockItemVerticalRankBinding((RelativeLayout) rootView, cvThumb, ivRank, ivThumb,
          vtRibbonOverlay);
    }
    // The name comes from getResourceName, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
