/*
 * Gives typed access to the block_item_horizontal_sport layout: a header frame, logo image, title,
 * description and more texts, and a vertical grid of items. Inflation goes through bind, which
 * checks six children in order and throws with the first absent id, or otherwise builds the
 * binding. It keeps no separate root field; the top-level layout is reached only through rootView
 * and getRoot.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class BlockItemHorizontalSportBinding implements ViewBinding {
  /**
   * Returned by getRoot; the only typed handle on the top-level layout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView sportIvLogo;

  @NonNull
  public final TextView sportTvDes;

  @NonNull
  public final TextView sportTvMore;

  @NonNull
  public final TextView sportTvTitle;

  @NonNull
  public final IVerticalGridView sportVgvItems;

  public BlockItemHorizontalSportBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flHeader, @NonNull ImageView sportIvLogo, @NonNull TextView sportTvDes,
      @NonNull TextView sportTvMore, @NonNull TextView sportTvTitle,
      @NonNull IVerticalGridView sportVgvItems) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.sportIvLogo = sportIvLogo;
    this.sportTvDes = sportTvDes;
    this.sportTvMore = sportTvMore;
    this.sportTvTitle = sportTvTitle;
    this.sportVgvItems = sportVgvItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemHorizontalSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemHorizontalSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent by hand when attachToParent is true; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.block_item_horizontal_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemHorizontalSportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fl_header;
      // Lookups run from fl_header to sport_vgv_items; only the first absent id is ever reported.
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.sport_iv_logo;
      ImageView sportIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (sportIvLogo == null) {
        break missingId;
      }

      id = R.id.sport_tv_des;
      TextView sportTvDes = ViewBindings.findChildViewById(rootView, id);
      if (sportTvDes == null) {
        break missingId;
      }

      id = R.id.sport_tv_more;
      TextView sportTvMore = ViewBindings.findChildViewById(rootView, id);
      if (sportTvMore == null) {
        break missingId;
      }

      id = R.id.sport_tv_title;
      TextView sportTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (sportTvTitle == null) {
        break missingId;
      }

      id = R.id.sport_vgv_items;
      IVerticalGridView sportVgvItems = ViewBindings.findChildViewById(rootView, id);
      if (sportVgvItems == null) {
        break missingId;
      }

      // The only cast of rootView; a top-level view that is not a RelativeLayout throws
      // ClassCastException here, after every child was found.
      return new BlockItemHorizontalSportBinding((RelativeLayout) rootView, flHeader, sportIvLogo,
          sportTvDes, sportTvMore, sportTvTitle, sportVgvItems);
    }
    // Example: with only sport_tv_more missing, the first three lookups pass, id stops at
    // R.id.sport_tv_more and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
