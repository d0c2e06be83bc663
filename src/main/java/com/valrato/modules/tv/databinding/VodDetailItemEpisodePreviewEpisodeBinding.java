/*
 * Binds the vod_detail_item_episode_preview_episode layout, a RelativeLayout root with six
 * required children, among them a ProgressBar and a duration text. Callers inflate it through
 * inflate, which ends in bind, or call bind on a root they already have. bind resolves the six ids
 * in order and throws on the first one that has no matching view beneath the root. On success, the
 * returned binding's seven fields all point into one view tree.
 */
package com.valrato.modules.tv.databinding;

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

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class VodDetailItemEpisodePreviewEpisodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ProgressBar pbHistory;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  public VodDetailItemEpisodePreviewEpisodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ICardView cvThumb, @NonNull ImageView ivThumb, @NonNull ImageView ivVip,
      @NonNull ProgressBar pbHistory, @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.ivVip = ivVip;
    this.pbHistory = pbHistory;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller receives a detached root.
   */
  @NonNull
  public static VodDetailItemEpisodePreviewEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDetailItemEpisodePreviewEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself. If attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.vod_detail_item_episode_preview_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDetailItemEpisodePreviewEpisodeBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which id was missing.
    int id;
    // A null from any lookup breaks out of this block. For example, a missing tv_duration stops
    // the search after five lookups, with id holding R.id.tv_duration.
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

      // findChildViewById searches beneath rootView's children, not rootView itself, and the
      // result is cast to ProgressBar. A view of another class with this id throws
      // ClassCastException.
      id = R.id.pb_history;
      ProgressBar pbHistory = ViewBindings.findChildViewById(rootView, id);
      if (pbHistory == null) {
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

      // Constructed only after all six lookups succeed. The RelativeLayout cast fails if the root
      // is any other view type.
      return new VodDetailItemEpisodePreviewEpisodeBinding((RelativeLayout) rootView, cvThumb,
          ivThumb, ivVip, pbHistory, tvDuration, tvTitle);
    }
    // Resolves the id recorded at the failed lookup to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
