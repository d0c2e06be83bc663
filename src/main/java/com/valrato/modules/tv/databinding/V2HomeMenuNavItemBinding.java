/*
 * Turns one menu navigation item layout into typed fields for two icons and two text views. The
 * inflate methods build the item and pass its root to bind. bind resolves every child by id before
 * it constructs the object, so a returned binding never holds a null view. getRoot hands back the
 * ConstraintLayout root for adding to a list or container.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class V2HomeMenuNavItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; a root of any other type makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconLock;

  @NonNull
  public final TextView tvBadgeNumber;

  @NonNull
  public final TextView tvName;

  public V2HomeMenuNavItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconLock, @NonNull TextView tvBadgeNumber, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconLock = ivIconLock;
    this.tvBadgeNumber = tvBadgeNumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2HomeMenuNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The item is inflated without a container, so it has no layout params until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2HomeMenuNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, because the add is done
    // below. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.v2_home_menu_nav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2HomeMenuNavItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    // Order is iv_icon, iv_icon_lock, tv_badge_number, tv_name. If only tv_badge_number and
    // tv_name are missing, three lookups run and tv_badge_number is named in the exception.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_lock;
      ImageView ivIconLock = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLock == null) {
        break missingId;
      }

      id = R.id.tv_badge_number;
      TextView tvBadgeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast only happens after all four children were found, so a missing child is reported
      // before a wrong root type is.
      return new V2HomeMenuNavItemBinding((ConstraintLayout) rootView, ivIcon, ivIconLock,
          tvBadgeNumber, tvName);
    }
    // id still holds the value from the failed lookup, which is what makes this message name the
    // right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
