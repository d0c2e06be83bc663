/*
 * Wraps a layout whose root is a MenuPreviewEnableFeatureView, with no child views looked up. Both
 * inflate overloads produce that root and pass it to bind, which only casts it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.setting.view.MenuPreviewEnableFeatureView;

public final class SettingMenuPreviewEnableFeatureItemBinding implements ViewBinding {
  @NonNull
  public final MenuPreviewEnableFeatureView rootView;

  public SettingMenuPreviewEnableFeatureItemBinding(@NonNull MenuPreviewEnableFeatureView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MenuPreviewEnableFeatureView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuPreviewEnableFeatureItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuPreviewEnableFeatureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params while the returned view stays
    // the root that bind casts; the addView below needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.setting_menu_preview_enable_feature_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuPreviewEnableFeatureItemBinding bind(@NonNull View rootView) {
    // bind is public, so this check gives a named NullPointerException for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root has any other type.
    return new SettingMenuPreviewEnableFeatureItemBinding((MenuPreviewEnableFeatureView) rootView);
  }
}
