/*
 * Binds the vod_detail_item_episode_preview_des layout, a RelativeLayout root with four required
 * children: a thumbnail container, two images and a title. Both inflate overloads produce the root
 * and delegate to bind. bind resolves the children in declaration order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.valrato.modules.tv.databinding;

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

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class VodDetailItemEpisodePreviewDesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvTitle;

  public VodDetailItemEpisodePreviewDesBinding(@NonNull RelativeLayout rootView,
      @NonNull ICardView cvThumb, @NonNull ImageView ivThumb, @NonNull ImageView ivVip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.ivVip = ivVip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodDetailItemEpisodePreviewDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDetailItemEpisodePreviewDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so its own root is returned. When attachToParent is true it
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vod_detail_item_episode_preview_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDetailItemEpisodePreviewDesBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it names the view that was not found.
    int id;
    missingId: {
      // Lookups begin with cv_thumb. Because the checks are ordered, a layout missing both
      // cv_thumb and tv_title reports only cv_thumb.
      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root must be a RelativeLayout, or the
      // cast throws.
      return new VodDetailItemEpisodePreviewDesBinding((RelativeLayout) rootView, cvThumb, ivThumb,
          ivVip, tvTitle);
    }
    // getResourceName resolves the recorded id, and the name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
