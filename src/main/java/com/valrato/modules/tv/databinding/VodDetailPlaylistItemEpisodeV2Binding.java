/*
 * Binds the vod_detail_playlist_item_episode_v2 layout, which extends the episode item's children
 * with a duration text and its background image. inflate produces the tree and hands it to bind.
 * bind looks up seven children by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming its resource. rootView and root hold the same ConstraintLayout, and
 * the object keeps no state beyond these final references.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.view.contentlinearlayout.ContentLinearLayout;
import com.valrato.modules.ui.tv.ICardView;

public final class VodDetailPlaylistItemEpisodeV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivDurationBackground;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ContentLinearLayout llInfor;

  @NonNull
  public final ProgressBar pbHistory;

  /**
   * Alias of rootView, filled by the cast in bind; it has no id of its own to look up.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns without validation; non-null values are guaranteed only when this is called from bind.
   */
  public VodDetailPlaylistItemEpisodeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ICardView cvThumb, @NonNull ImageView ivDurationBackground,
      @NonNull ImageView ivThumb, @NonNull ContentLinearLayout llInfor,
      @NonNull ProgressBar pbHistory, @NonNull ConstraintLayout root, @NonNull TextView tvDuration,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivDurationBackground = ivDurationBackground;
    this.ivThumb = ivThumb;
    this.llInfor = llInfor;
    this.pbHistory = pbHistory;
    this.root = root;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodDetailPlaylistItemEpisodeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDetailPlaylistItemEpisodeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; when attachToParent is true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.vod_detail_playlist_item_episode_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDetailPlaylistItemEpisodeV2Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips construction and falls through to the error path with id
    // holding the failed lookup. For example, a missing iv_duration_background is reported even if
    // tv_duration is also absent, since it is checked first.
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

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_infor;
      ContentLinearLayout llInfor = ViewBindings.findChildViewById(rootView, id);
      if (llInfor == null) {
        break missingId;
      }

      id = R.id.pb_history;
      ProgressBar pbHistory = ViewBindings.findChildViewById(rootView, id);
      if (pbHistory == null) {
        break missingId;
      }

      // The cast happens before the last two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here, ahead of any missing-id error for tv_duration or tv_title.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the same rootView reference is passed for
      // both the rootView and root parameters.
      return new VodDetailPlaylistItemEpisodeV2Binding((ConstraintLayout) rootView, cvThumb,
          ivDurationBackground, ivThumb, llInfor, pbHistory, root, tvDuration, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
