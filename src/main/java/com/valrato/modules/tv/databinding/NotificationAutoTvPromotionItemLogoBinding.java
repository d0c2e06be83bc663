/*
 * Binds the notification_auto_tv_promotion_item_logo layout: a logo, an unread marker and two
 * texts under a RelativeLayout root, with no buttons. inflate creates the layout and passes its
 * root to bind, which looks up four child ids in order. A binding is built only if every lookup
 * succeeds; the first miss ends the search and is reported in a NullPointerException naming that
 * id.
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

public final class NotificationAutoTvPromotionItemLogoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  public NotificationAutoTvPromotionItemLogoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivUnread, @NonNull TextView tvDes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivUnread = ivUnread;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the return type from View to RelativeLayout so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static NotificationAutoTvPromotionItemLogoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAutoTvPromotionItemLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; adding the root to it is left to
    // the check below.
    View root = inflater.inflate(R.layout.notification_auto_tv_promotion_item_logo, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAutoTvPromotionItemLogoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup below either stores its view or breaks out with id naming the failed lookup, so
    // the statements after the block run only on a miss.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      // A view found under this id that is not an ImageView fails with a ClassCastException rather
      // than taking the missing-view path.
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

      // Reached only when all four views were found; a root that is not a RelativeLayout still
      // fails here with a ClassCastException.
      return new NotificationAutoTvPromotionItemLogoBinding((RelativeLayout) rootView, ivLogo,
          ivUnread, tvDes, tvTitle);
    }
    // Reports the first miss in lookup order; with both iv_unread and tv_des absent, the name
    // given is iv_unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
