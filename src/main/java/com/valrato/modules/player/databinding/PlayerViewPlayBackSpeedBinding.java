/*
 * Binds the player_view_play_back_speed layout. Its root RelativeLayout is exposed both by getRoot
 * and as rlPlaybackSpeed, alongside a title TextView and an IVerticalGridView found by id. inflate
 * builds the tree, attaches it on request, and calls bind, which throws naming the first id it
 * cannot find.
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
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class PlayerViewPlayBackSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; no lookup is made for it.
   */
  @NonNull
  public final RelativeLayout rlPlaybackSpeed;

  @NonNull
  public final TextView tvTitlePlaybackSpeed;

  @NonNull
  public final IVerticalGridView vgvPlaybackSpeed;

  private PlayerViewPlayBackSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPlaybackSpeed, @NonNull TextView tvTitlePlaybackSpeed,
      @NonNull IVerticalGridView vgvPlaybackSpeed) {
    this.rootView = rootView;
    this.rlPlaybackSpeed = rlPlaybackSpeed;
    this.tvTitlePlaybackSpeed = tvTitlePlaybackSpeed;
    this.vgvPlaybackSpeed = vgvPlaybackSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewPlayBackSpeedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block. The return inside it is the only way out
    // on success.
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout fails with
      // ClassCastException even when both children exist.
      RelativeLayout rlPlaybackSpeed = (RelativeLayout) rootView;

      // This id is checked first, so if both children are missing the message names
      // tv_title_playback_speed.
      id = R.id.tv_title_playback_speed;
      TextView tvTitlePlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.vgv_playback_speed;
      IVerticalGridView vgvPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (vgvPlaybackSpeed == null) {
        break missingId;
      }

      return new PlayerViewPlayBackSpeedBinding((RelativeLayout) rootView, rlPlaybackSpeed,
          tvTitlePlaybackSpeed, vgvPlaybackSpeed);
    }
    // getResourceName supplies the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayerViewPlayBackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewPlayBackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_view_play_back_speed, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
