/*
 * Binds the player_item_track row layout, rooted in a ConstraintLayout. inflate() builds the tree,
 * bind() finds six children by id and takes rlItem from the root itself, then the private
 * constructor stores them. Both getRoot() and rlItem thus return the same ConstraintLayout. The
 * first missing child in lookup order is reported through a NullPointerException that carries its
 * resource name.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;

public final class PlayerItemTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconEnd;

  @NonNull
  public final ImageView ivIconStart;

  @NonNull
  public final ImageView ivRequiredVip;

  @NonNull
  public final ImageView ivSelected;

  /**
   * The root itself, so it is a ConstraintLayout and the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Private; only bind() constructs instances, after all six lookups succeed.
   */
  private PlayerItemTrackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIconEnd,
      @NonNull ImageView ivIconStart, @NonNull ImageView ivRequiredVip, @NonNull ImageView ivSelected,
      @NonNull ConstraintLayout rlItem, @NonNull TextView tvDescription,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIconEnd = ivIconEnd;
    this.ivIconStart = ivIconStart;
    this.ivRequiredVip = ivRequiredVip;
    this.ivSelected = ivSelected;
    this.rlItem = rlItem;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the row root; parent only contributes LayoutParams, and attaching
    // is done on the following line.
    View root = inflater.inflate(R.layout.player_item_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemTrackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is iv_icon_end, iv_icon_start, iv_required_vip, iv_selected, tv_description, tv_name;
    // a layout lacking both icons reports iv_icon_end.
    missingId: {
      id = R.id.iv_icon_end;
      ImageView ivIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEnd == null) {
        break missingId;
      }

      id = R.id.iv_icon_start;
      ImageView ivIconStart = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStart == null) {
        break missingId;
      }

      id = R.id.iv_required_vip;
      ImageView ivRequiredVip = ViewBindings.findChildViewById(rootView, id);
      if (ivRequiredVip == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Taken from the root without a lookup, since findChildViewById searches only below
      // rootView; if the root is another type this cast throws ClassCastException before
      // tv_description is checked.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PlayerItemTrackBinding((ConstraintLayout) rootView, ivIconEnd, ivIconStart,
          ivRequiredVip, ivSelected, rlItem, tvDescription, tvName);
    }
    // Reached only by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
