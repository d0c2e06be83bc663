/*
 * Inflates a single settings menu row whose root is a MenuView and wraps it with no child lookups.
 * inflate creates the view, and bind checks it for null and casts it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.setting.view.MenuView;

public final class SettingMenuItemBinding implements ViewBinding {
  @NonNull
  public final MenuView root;

  public SettingMenuItemBinding(@NonNull MenuView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public MenuView getRoot() {
    return root;
  }

  @NonNull
  public static SettingMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, and only attachToParent triggers addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.setting_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The row layout's root must be a MenuView, or this cast throws ClassCastException.
    return new SettingMenuItemBinding((MenuView) rootView);
  }
}
