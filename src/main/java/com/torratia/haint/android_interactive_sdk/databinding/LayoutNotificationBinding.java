/*
 * Binds the layout_notification layout, whose root FrameLayout is also exposed as the
 * flNotification field, alongside a logo image, an unread image and title and description texts.
 * inflate builds the tree, optionally adds it to a parent and calls bind. bind checks the four
 * child IDs in order and throws on the first one missing.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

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

import com.torratia.haint.android_interactive_sdk.R;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, so the root is reachable under this name as well as through
   * getRoot.
   */
  @NonNull
  public final FrameLayout flNotification;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final TextView tvDesNotification;

  @NonNull
  public final TextView tvTitleNotification;

  private LayoutNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNotification, @NonNull ImageView ivLogo, @NonNull ImageView ivUnread,
      @NonNull TextView tvDesNotification, @NonNull TextView tvTitleNotification) {
    this.rootView = rootView;
    this.flNotification = flNotification;
    this.ivLogo = ivLogo;
    this.ivUnread = ivUnread;
    this.tvDesNotification = tvDesNotification;
    this.tvTitleNotification = tvTitleNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params during inflation; the addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup because the child search does not examine rootView
      // itself; a root that is not a FrameLayout throws ClassCastException here, not a
      // missing-view error.
      FrameLayout flNotification = (FrameLayout) rootView;

      // Lookup order decides the reported ID: if iv_logo exists but iv_unread does not, the
      // message names iv_unread.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.tv_des_notification;
      TextView tvDesNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvDesNotification == null) {
        break missingId;
      }

      id = R.id.tv_title_notification;
      TextView tvTitleNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotification == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as flNotification.
      return new LayoutNotificationBinding((FrameLayout) rootView, flNotification, ivLogo, ivUnread,
          tvDesNotification, tvTitleNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
