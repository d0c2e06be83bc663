/*
 * Gives typed access to the views of player_item_episode_preview_episode. inflate() builds the
 * tree from that layout, and bind() resolves nine required children by id before the private
 * constructor stores them alongside the root. The set matches PlayerItemEpisodePreviewBinding
 * except that there is no tvDes view, so code shared between the two item types can only touch the
 * nine common fields. A missing child aborts binding with a NullPointerException that names the
 * first id not found.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;
import com.valrato.modules.ui.tv.ICardView;

/**
 * Instances are immutable; each field points into the single tree that getRoot() returns.
 */
public final class PlayerItemEpisodePreviewEpisodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivDurationBackground;

  @NonNull
  public final ImageView ivNowPlaying;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ProgressBar pbHistory;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind() calls this, so every argument has already passed a null check.
   */
  private PlayerItemEpisodePreviewEpisodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ICardView cvThumb, @NonNull ImageView ivDurationBackground,
      @NonNull ImageView ivNowPlaying, @NonNull ImageView ivThumb, @NonNull ImageView ivVip,
      @NonNull ProgressBar pbHistory, @NonNull RelativeLayout rlThumb,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivDurationBackground = ivDurationBackground;
    this.ivNowPlaying = ivNowPlaying;
    this.ivThumb = ivThumb;
    this.ivVip = ivVip;
    this.pbHistory = pbHistory;
    this.rlThumb = rlThumb;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemEpisodePreviewEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which suits a root that will be placed by hand
    // or shown on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemEpisodePreviewEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so the result is always the
    // item's own root; parent, if present, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.player_item_episode_preview_episode, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemEpisodePreviewEpisodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a layout lacking only tv_duration, the first seven lookups succeed, the message names
    // tv_duration, and tv_title is never looked up.
    missingId: {
      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_duration_background;
      ImageView ivDurationBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDurationBackground == null) {
        break missingId;
      }

      id = R.id.iv_now_playing;
      ImageView ivNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivNowPlaying == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.pb_history;
      ProgressBar pbHistory = ViewBindings.findChildViewById(rootView, id);
      if (pbHistory == null) {
        break missingId;
      }

      id = R.id.rl_thumb;
      RelativeLayout rlThumb = ViewBindings.findChildViewById(rootView, id);
      if (rlThumb == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout is the only check on the root's type and throws
      // ClassCastException for any other root.
      return new PlayerItemEpisodePreviewEpisodeBinding((RelativeLayout) rootView, cvThumb,
          ivDurationBackground, ivNowPlaying, ivThumb, ivVip, pbHistory, rlThumb, tvDuration,
          tvTitle);
    }
    // Only reached after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
