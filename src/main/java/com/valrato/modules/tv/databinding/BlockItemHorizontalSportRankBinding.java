/*
 * Wraps the block_item_horizontal_sport_rank layout, whose root is a RelativeLayout. Its fields
 * are a header FrameLayout, a logo, three text views and an IVerticalGridView. inflate builds the
 * view tree and calls bind. bind checks the six children in order and either returns the binding
 * or throws with the name of the first missing id.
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

public final class BlockItemHorizontalSportRankBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; returned unchanged by getRoot.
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

  /**
   * Found through the same child lookup as the plain views, so it must carry the sport_vgv_items
   * id in this layout.
   */
  @NonNull
  public final IVerticalGridView sportVgvItems;

  /**
   * Takes the views exactly as bind found them; nothing here checks for null.
   */
  public BlockItemHorizontalSportRankBinding(@NonNull RelativeLayout rootView,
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
  public static BlockItemHorizontalSportRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemHorizontalSportRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional addView below decides attachment, so the
    // returned root is always this layout's own view.
    View root = inflater.inflate(R.layout.block_item_horizontal_sport_rank, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemHorizontalSportRankBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any missing view skip straight to the exception; the six lookups run
    // in field order and stop at the first null.
    missingId: {
      id = R.id.fl_header;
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

      // Reached only when all six views exist; the root must really be a RelativeLayout or the
      // cast throws.
      return new BlockItemHorizontalSportRankBinding((RelativeLayout) rootView, flHeader,
          sportIvLogo, sportTvDes, sportTvMore, sportTvTitle, sportVgvItems);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
