/*
 * Binds the player_item_playback_speed row layout. inflate() builds it and bind() looks up three
 * children by id, while rlItem is not looked up at all but taken from the root itself. Both
 * rootView and rlItem therefore refer to the same RelativeLayout. A missing child raises a
 * NullPointerException with its resource name.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;

public final class PlayerItemPlaybackSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRequiredVip;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Same object as the one getRoot() returns, so listeners or state set on rlItem apply to the
   * whole row.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvName;

  private PlayerItemPlaybackSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRequiredVip, @NonNull ImageView ivSelected,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRequiredVip = ivRequiredVip;
    this.ivSelected = ivSelected;
    this.rlItem = rlItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; attaching is a separate step so the return value
    // is always the row.
    View root = inflater.inflate(R.layout.player_item_playback_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemPlaybackSpeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // Taken from the root instead of looked up, since findChildViewById searches only below the
      // root; for a non-RelativeLayout root this cast throws ClassCastException before tv_name is
      // checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PlayerItemPlaybackSpeedBinding((RelativeLayout) rootView, ivRequiredVip,
          ivSelected, rlItem, tvName);
    }
    // id holds whichever of iv_required_vip, iv_selected or tv_name was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
