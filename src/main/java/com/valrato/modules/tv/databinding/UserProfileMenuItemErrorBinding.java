/*
 * Binds the user_profile_menu_item_error layout: a LinearLayout root holding a MaterialButton and
 * a TextView. inflate creates the view and hands it to bind. bind requires both children to be
 * present, checking the button before the text, and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valrato.modules.tv.R;

public final class UserProfileMenuItemErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton btRetry;

  @NonNull
  public final TextView tvMessage;

  public UserProfileMenuItemErrorBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton btRetry, @NonNull TextView tvMessage) {
    this.root = root;
    this.btRetry = btRetry;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProfileMenuItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached and without layout params from a container,
    // so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileMenuItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_profile_menu_item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileMenuItemErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so after a break it still names the lookup that
    // failed.
    missingId: {
      id = R.id.bt_retry;
      MaterialButton btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails if the layout's root element is
      // not a LinearLayout.
      return new UserProfileMenuItemErrorBinding((LinearLayout) rootView, btRetry, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
