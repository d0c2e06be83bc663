/*
 * Binds the profile thumbnail view, which has two card views and four image views. inflate
 * attaches the layout's content into a required parent and binds that parent, so the parent itself
 * becomes the root. bind checks each child id in a fixed order and builds the binding only when
 * all six are present.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class V2HomeProfileThumbViewBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a new view; getRoot returns it unchanged.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ICardView cvBorder;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivKid;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivThumb;

  public V2HomeProfileThumbViewBinding(@NonNull View rootView, @NonNull ICardView cvBorder,
      @NonNull ICardView cvThumb, @NonNull ImageView ivKid, @NonNull ImageView ivLock,
      @NonNull ImageView ivNotification, @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.cvBorder = cvBorder;
    this.cvThumb = cvThumb;
    this.ivKid = ivKid;
    this.ivLock = ivLock;
    this.ivNotification = ivNotification;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static V2HomeProfileThumbViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a missing container up front, because the content has nowhere else to go and
    // bind(parent) would have nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent. Calling this twice on the same
    // parent adds the content twice, and the lookups below take the first match of each id.
    inflater.inflate(R.layout.v2_home_profile_thumb_view, parent);
    return bind(parent);
  }

  @NonNull
  public static V2HomeProfileThumbViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    // Order is cv_border, cv_thumb, iv_kid, iv_lock, iv_notification, iv_thumb. If only iv_lock is
    // absent, the first three are found, the block exits there, and the message names iv_lock.
    missingId: {
      id = R.id.cv_border;
      ICardView cvBorder = ViewBindings.findChildViewById(rootView, id);
      if (cvBorder == null) {
        break missingId;
      }

      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_kid;
      ImageView ivKid = ViewBindings.findChildViewById(rootView, id);
      if (ivKid == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // All six children are non-null at this point, matching the NonNull fields; rootView is
      // stored without a cast.
      return new V2HomeProfileThumbViewBinding(rootView, cvBorder, cvThumb, ivKid, ivLock,
          ivNotification, ivThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
