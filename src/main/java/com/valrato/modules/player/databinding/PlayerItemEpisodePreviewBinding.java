/*
 * Turns the player_item_episode_preview layout into an object of typed view references. inflate()
 * builds the tree and passes its root to bind(), which looks up each required child by id and
 * hands them to the private constructor. Callers then read fields such as tvTitle or pbHistory
 * directly instead of searching the tree again. bind() stops at the first absent child and throws
 * a NullPointerException naming its id, and it expects the layout root to be a RelativeLayout.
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
 * Holds one inflated root and ten children found under it; every reference is final, so a holder
 * can keep this object as long as it keeps the root.
 */
public final class PlayerItemEpisodePreviewBinding implements ViewBinding {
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
  public final TextView tvDes;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind(), after every argument has been found non-null.
   */
  private PlayerItemEpisodePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ICardView cvThumb, @NonNull ImageView ivDurationBackground,
      @NonNull ImageView ivNowPlaying, @NonNull ImageView ivThumb, @NonNull ImageView ivVip,
      @NonNull ProgressBar pbHistory, @NonNull RelativeLayout rlThumb, @NonNull TextView tvDes,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivDurationBackground = ivDurationBackground;
    this.ivNowPlaying = ivNowPlaying;
    this.ivThumb = ivThumb;
    this.ivVip = ivVip;
    this.pbHistory = pbHistory;
    this.rlThumb = rlThumb;
    this.tvDes = tvDes;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemEpisodePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build LayoutParams from, so the root's
    // layout_width and layout_height are not applied; use the three-argument form for list items.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemEpisodePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the item root, not parent; parent only
    // supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.player_item_episode_preview, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so the flag needs a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemEpisodePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in a fixed order: if both iv_vip and tv_title are absent, the exception names
    // iv_vip because it is checked first.
    missingId: {
      id = R.id.cv_thumb;
      // findChildViewById searches beneath rootView's children, not rootView itself, so an id
      // carried by the root would count as missing.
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

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, and only
      // after all ten lookups have succeeded.
      return new PlayerItemEpisodePreviewBinding((RelativeLayout) rootView, cvThumb,
          ivDurationBackground, ivNowPlaying, ivThumb, ivVip, pbHistory, rlThumb, tvDes, tvDuration,
          tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
