/*
 * Binds the views of the notification_auto_item_image layout to typed final fields so callers do
 * not repeat id lookups. Either inflate overload builds the layout and passes its root to bind, or
 * a caller passes an already inflated root straight to bind. bind looks up seven child ids in a
 * fixed order and either builds the instance or throws, so a binding returned by bind has no null
 * fields.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class NotificationAutoItemImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btSkip;

  @NonNull
  public final Button btWatchNow;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  public NotificationAutoItemImageBinding(@NonNull RelativeLayout rootView, @NonNull Button btSkip,
      @NonNull Button btWatchNow, @NonNull ICardView cvThumb, @NonNull ImageView ivLogo,
      @NonNull ImageView ivUnread, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSkip = btSkip;
    this.btWatchNow = btWatchNow;
    this.cvThumb = cvThumb;
    this.ivLogo = ivLogo;
    this.ivUnread = ivUnread;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAutoItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAutoItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching
    // happens separately below, so a non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.notification_auto_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAutoItemImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds the failing id, so the code
    // after the block can name it; only a run of lookups with no misses reaches the return.
    missingId: {
      id = R.id.bt_skip;
      // findChildViewById searches the root's descendants, not the root itself, so the root's own
      // id never satisfies a lookup.
      Button btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.bt_watch_now;
      Button btWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (btWatchNow == null) {
        break missingId;
      }

      id = R.id.cv_thumb;
      // The generic lookup is cast to the variable's declared type, so a view with this id of
      // another class fails here with a ClassCastException.
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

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

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Binding a root that is not a RelativeLayout throws ClassCastException here instead of
      // returning.
      return new NotificationAutoItemImageBinding((RelativeLayout) rootView, btSkip, btWatchNow,
          cvThumb, ivLogo, ivUnread, tvDes, tvTitle);
    }
    // Reports only the first missing id in lookup order; for example, if tv_des and tv_title are
    // both absent, the message names tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
