/*
 * Binds the player_item_episode_v2 layout, which has only four required children: cvThumb,
 * ivThumb, ivVip and tvTitle. inflate() creates the tree from that layout and bind() resolves
 * those children by id under a RelativeLayout root. Any absent child stops binding with a
 * NullPointerException naming that id.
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
import com.valrato.modules.ui.tv.ICardView;

/**
 * Unlike the preview bindings it has no progress bar, duration or now-playing fields, so callers
 * must not expect those views here.
 */
public final class PlayerItemEpisodeV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvTitle;

  private PlayerItemEpisodeV2Binding(@NonNull RelativeLayout rootView, @NonNull ICardView cvThumb,
      @NonNull ImageView ivThumb, @NonNull ImageView ivVip, @NonNull TextView tvTitle) {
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
  public static PlayerItemEpisodeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemEpisodeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the method returns this item's root; attaching, when asked, happens on
    // the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.player_item_episode_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemEpisodeV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Four lookups in the order cv_thumb, iv_thumb, iv_vip, tv_title; if the card and title are
    // both absent, cv_thumb is reported.
    missingId: {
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

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new PlayerItemEpisodeV2Binding((RelativeLayout) rootView, cvThumb, ivThumb, ivVip,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
