/*
 * Binds the notification_auto_item_logo layout, which has the same buttons, logo, unread marker
 * and texts as the image variant but no thumbnail card. inflate builds the layout and defers to
 * bind, which checks six child ids in order. The first missing id stops the lookups and is
 * reported by resource name; otherwise the found views and the root are stored in final fields.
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

public final class NotificationAutoItemLogoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btSkip;

  @NonNull
  public final Button btWatchNow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  public NotificationAutoItemLogoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSkip, @NonNull Button btWatchNow, @NonNull ImageView ivLogo,
      @NonNull ImageView ivUnread, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSkip = btSkip;
    this.btWatchNow = btWatchNow;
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
  public static NotificationAutoItemLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAutoItemLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the addView call below is
    // what attaches it, so attachToParent set to true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.notification_auto_item_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAutoItemLogoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Leaving this labelled block by break is the only way to reach the throw; the return inside
    // it is reached only after all six views are found.
    missingId: {
      id = R.id.bt_skip;
      Button btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.bt_watch_now;
      Button btWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (btWatchNow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      // Lookups run in this fixed order, so if iv_logo and tv_title are both absent, the exception
      // names iv_logo.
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

      // The cast fixes the root type: a layout whose top-level element is not a RelativeLayout
      // fails here even when every child id was found.
      return new NotificationAutoItemLogoBinding((RelativeLayout) rootView, btSkip, btWatchNow,
          ivLogo, ivUnread, tvDes, tvTitle);
    }
    // getResourceName converts the numeric id into its package, type and entry name, which makes
    // the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
