/*
 * Inflates the user_profile_menu_item layout and gives typed access to its RelativeLayout root and
 * six child views. Both inflate overloads end in bind. bind looks up each child by id and stops at
 * the first one it cannot find, throwing an exception. When all six are found, it passes the root
 * and the children to the constructor. The fields are final, so a binding keeps pointing at the
 * views of the one root it was built from.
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

public final class UserProfileMenuItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivKids;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  public UserProfileMenuItemBinding(@NonNull RelativeLayout root, @NonNull ICardView cvThumb,
      @NonNull ImageView ivActive, @NonNull ImageView ivKids, @NonNull ImageView ivLock,
      @NonNull ImageView ivThumb, @NonNull TextView tvName) {
    this.root = root;
    this.cvThumb = cvThumb;
    this.ivActive = ivActive;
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
  public static UserProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which bind needs to cast; parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.user_profile_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id holding the
    // first view that was not found. Only that one is reported, even when several views are
    // absent.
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

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new UserProfileMenuItemBinding((RelativeLayout) rootView, cvThumb, ivActive, ivKids,
          ivLock, ivThumb, tvName);
    }
    // Turns the numeric id into its resource name, so a missing iv_lock is reported by the name of
    // R.id.iv_lock instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
