/*
 * Binds the vod_detail_item_episode layout, which has a FrameLayout root and two required
 * children. The inflate methods create the layout and pass its root to bind. bind looks up each
 * child by id and either returns a binding holding all three views or throws naming the first id
 * it could not find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class VodDetailItemEpisodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final TextView tvTitle;

  public VodDetailItemEpisodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlaying,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPlaying = ivPlaying;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodDetailItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDetailItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back for bind. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.vod_detail_item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDetailItemEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each lookup, so a break leaves it naming the view that was
    // missing.
    missingId: {
      id = R.id.iv_playing;
      ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both children were found. A root of another type
      // throws ClassCastException here.
      return new VodDetailItemEpisodeBinding((FrameLayout) rootView, ivPlaying, tvTitle);
    }
    // Converts the missing id to its resource name for the exception message, for example the name
    // of iv_playing if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
