/*
 * Binds the block_item_playlist layout, whose FrameLayout root is exposed twice: as rootView and
 * as vPlaylistContainer. inflate creates the root and calls bind. bind finds the background, thumb
 * and total-video views in order, then reuses the root as the container. A missing child makes it
 * throw with that child's resource name.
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

public final class BlockItemPlaylistBinding implements ViewBinding {
  /**
   * Same instance as vPlaylistContainer when built by bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlaylistBackground;

  @NonNull
  public final ImageView ivPlaylistThumb;

  @NonNull
  public final TextView tvPlaylistTotalVideo;

  /**
   * Holds the root itself, not a separate child; changes made through it affect the whole item.
   */
  @NonNull
  public final FrameLayout vPlaylistContainer;

  /**
   * Both FrameLayout arguments may be the same view, as bind passes them.
   */
  public BlockItemPlaylistBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPlaylistBackground, @NonNull ImageView ivPlaylistThumb,
      @NonNull TextView tvPlaylistTotalVideo, @NonNull FrameLayout vPlaylistContainer) {
    this.rootView = rootView;
    this.ivPlaylistBackground = ivPlaylistBackground;
    this.ivPlaylistThumb = ivPlaylistThumb;
    this.tvPlaylistTotalVideo = tvPlaylistTotalVideo;
    this.vPlaylistContainer = vPlaylistContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the result is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching, if requested, is done below so bind gets the
    // layout's root.
    View root = inflater.inflate(R.layout.block_item_playlist, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Three lookups run in order; the first one that returns null skips to the exception, leaving
    // the rest unchecked.
    missingId: {
      id = R.id.iv_playlist_background;
      ImageView ivPlaylistBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistBackground == null) {
        break missingId;
      }

      id = R.id.iv_playlist_thumb;
      ImageView ivPlaylistThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistThumb == null) {
        break missingId;
      }

      id = R.id.tv_playlist_total_video;
      TextView tvPlaylistTotalVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistTotalVideo == null) {
        break missingId;
      }

      // The container is taken from the root by cast instead of a lookup, so it can never be
      // reported as missing; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout vPlaylistContainer = (FrameLayout) rootView;

      // rootView and vPlaylistContainer receive the same object.
      return new BlockItemPlaylistBinding((FrameLayout) rootView, ivPlaylistBackground,
          ivPlaylistThumb, tvPlaylistTotalVideo, vPlaylistContainer);
    }
    // id holds the failing lookup's id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
