/*
 * Binds the notification_category_item layout, a RelativeLayout holding a category icon, a new
 * marker and a name text. inflate creates the layout and defers to bind; bind finds iv_category,
 * iv_new and tv_name in that order. Any missing id ends the lookups and is reported by resource
 * name in a NullPointerException, so a binding returned by bind has no null fields.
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

public final class NotificationCategoryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView tvName;

  public NotificationCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCategory, @NonNull ImageView ivNew, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.ivNew = ivNew;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout params; when attachToParent
    // is true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.notification_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCategoryItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the failing id.
    missingId: {
      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_new;
      // findChildViewById searches the root's descendants, so a root that itself carries this id
      // does not count.
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast even after all three lookups
      // succeed.
      return new NotificationCategoryItemBinding((RelativeLayout) rootView, ivCategory, ivNew,
          tvName);
    }
    // For example, if iv_new and tv_name are both absent, the message names iv_new because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
