/*
 * Binds the player_item_playback_speed_header layout, whose root holds a single required tvTitle.
 * With one child there is no labelled block: bind() checks tv_title once and throws a
 * NullPointerException carrying its resource name if it is absent.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;

public final class PlayerItemPlaybackSpeedHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private PlayerItemPlaybackSpeedHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemPlaybackSpeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemPlaybackSpeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the header root, not parent, comes back; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.player_item_playback_speed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemPlaybackSpeedHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The RelativeLayout cast runs only after tv_title is found, so a wrong root type surfaces as
    // ClassCastException rather than the missing-view message.
    return new PlayerItemPlaybackSpeedHeaderBinding((RelativeLayout) rootView, tvTitle);
  }
}
