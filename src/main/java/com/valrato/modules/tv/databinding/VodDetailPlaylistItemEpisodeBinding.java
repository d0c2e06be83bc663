/*
 * Binds the vod_detail_playlist_item_episode layout: a ConstraintLayout root with five children
 * looked up by id. The inflate overloads create the tree and defer to bind. bind finds each child
 * in a fixed order, stops at the first absent one, and reports its resource name in a
 * NullPointerException. The root is exposed twice, as rootView and root, and both hold the same
 * object.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.view.contentlinearlayout.ContentLinearLayout;
import com.valrato.modules.ui.tv.ICardView;

public final class VodDetailPlaylistItemEpisodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ContentLinearLayout llInfor;

  @NonNull
  public final ProgressBar pbHistory;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an id lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvTitle;

  public VodDetailPlaylistItemEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICardView cvThumb, @NonNull ImageView ivThumb,
      @NonNull ContentLinearLayout llInfor, @NonNull ProgressBar pbHistory,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.llInfor = llInfor;
    this.pbHistory = pbHistory;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodDetailPlaylistItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDetailPlaylistItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vod_detail_playlist_item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDetailPlaylistItemEpisodeBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id, so the exception names the first child that was not found.
    int id;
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

      // This cast runs before the tv_title lookup and leaves id unchanged; a root that is not a
      // ConstraintLayout throws ClassCastException here, before a missing tv_title could be
      // reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all five child lookups succeeded; rootView and root receive the same
      // reference.
      return new VodDetailPlaylistItemEpisodeBinding((ConstraintLayout) rootView, cvThumb, ivThumb,
          llInfor, pbHistory, root, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
