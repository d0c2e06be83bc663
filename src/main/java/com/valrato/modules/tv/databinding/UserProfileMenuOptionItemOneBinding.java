/*
 * Binds the user_profile_menu_option_item_one layout, a LinearLayout root with an ImageView and a
 * TextView. It resolves the same two id names as the option-item binding, but from a different
 * layout and into a separate type. The path is inflate, then bind, then the constructor; the first
 * absent id stops bind with a NullPointerException.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class UserProfileMenuOptionItemOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public UserProfileMenuOptionItemOneBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProfileMenuOptionItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container and no
    // layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileMenuOptionItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_profile_menu_option_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileMenuOptionItemOneBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below,
    // carrying the failing id with it.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; getRoot() later returns this same
      // object.
      return new UserProfileMenuOptionItemOneBinding((LinearLayout) rootView, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
