/*
 * Creates and wraps a settings-menu preview row whose root view is a MenuPreviewViewStyle3,
 * binding no children. Both inflate overloads end in bind, which rejects null and casts the root,
 * so a layout whose top element is another type fails there with ClassCastException.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.setting.view.MenuPreviewViewStyle3;

public final class SettingMenuPreviewS3ItemBinding implements ViewBinding {
  @NonNull
  public final MenuPreviewViewStyle3 rootView;

  public SettingMenuPreviewS3ItemBinding(@NonNull MenuPreviewViewStyle3 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MenuPreviewViewStyle3 getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuPreviewS3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuPreviewS3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the inflater returns the inflated root, not parent;
    // if attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.setting_menu_preview_s3_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuPreviewS3ItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingMenuPreviewS3ItemBinding((MenuPreviewViewStyle3) rootView);
  }
}
