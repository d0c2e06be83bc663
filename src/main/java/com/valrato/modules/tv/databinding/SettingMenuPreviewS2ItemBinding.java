/*
 * Creates and wraps a settings-menu preview row whose root view is a MenuPreviewViewStyle2, with
 * no child views bound. Both inflate overloads end in bind, which only null-checks and casts the
 * root, so a layout whose top element is another type fails there with ClassCastException.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.setting.view.MenuPreviewViewStyle2;

public final class SettingMenuPreviewS2ItemBinding implements ViewBinding {
  @NonNull
  public final MenuPreviewViewStyle2 rootView;

  public SettingMenuPreviewS2ItemBinding(@NonNull MenuPreviewViewStyle2 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MenuPreviewViewStyle2 getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuPreviewS2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuPreviewS2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than parent, so bind always
    // gets the new view; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.setting_menu_preview_s2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuPreviewS2ItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingMenuPreviewS2ItemBinding((MenuPreviewViewStyle2) rootView);
  }
}
