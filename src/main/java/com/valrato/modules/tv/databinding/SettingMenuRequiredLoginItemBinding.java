/*
 * Creates and binds a settings-menu item layout whose root is a RelativeLayout holding one
 * ImageView, ivThumb. Both inflate overloads pass the inflated root to bind, which finds ivThumb
 * by ID and then casts the root. A missing thumbnail view raises NullPointerException naming its
 * ID, and a root of another type raises ClassCastException.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SettingMenuRequiredLoginItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  public SettingMenuRequiredLoginItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuRequiredLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuRequiredLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; it is added with parent.addView afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_menu_required_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuRequiredLoginItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // The cast comes only after ivThumb is found, so a layout lacking iv_thumb reports the
      // missing ID before a wrong root type can surface.
      return new SettingMenuRequiredLoginItemBinding((RelativeLayout) rootView, ivThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
