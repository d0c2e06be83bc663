/*
 * Wraps a user_profile_item layout: a RelativeLayout root holding a card view, a name text and
 * five image views, each kept in a final field. Every inflate call builds a fresh layout and a
 * fresh binding, so each instance refers only to the views under its own root. bind checks
 * cv_thumb, iv_active, iv_edit, iv_kids, iv_lock, iv_thumb and tv_name in that order, and any one
 * of them being missing makes it throw instead of returning a partial binding.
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

public final class UserProfileItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivKids;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  public UserProfileItemBinding(@NonNull RelativeLayout rootView, @NonNull ICardView cvThumb,
      @NonNull ImageView ivActive, @NonNull ImageView ivEdit, @NonNull ImageView ivKids,
      @NonNull ImageView ivLock, @NonNull ImageView ivThumb, @NonNull TextView tvName) {
    this.root = rootView;
    this.cvThumb = cvThumb;
    this.ivActive = ivActive;
    this.ivEdit = ivEdit;
    this.ivKids = ivKids;
    this.ivLock = ivLock;
    this.ivThumb = ivThumb;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the item's root instead of the parent, and the parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.user_profile_item, parent, false);
    // Callers that pass true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id naming the child that was not found. Later
    // lookups are skipped, so only the first gap in the listed order is reported.
    missingId: {
      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_active;
      ImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_kids;
      ImageView ivKids = ViewBindings.findChildViewById(rootView, id);
      if (ivKids == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the item's root to be a RelativeLayout.
      return new UserProfileItemBinding((RelativeLayout) rootView, cvThumb, ivActive, ivEdit,
          ivKids, ivLock, ivThumb, tvName);
    }
    // For example, if all children up to iv_kids exist but iv_lock does not, id is iv_lock here,
    // and its resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
