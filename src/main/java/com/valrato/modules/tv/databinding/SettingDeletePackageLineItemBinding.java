/*
 * Binds the setting_delete_package_line_item layout, whose root is taken as a plain View with no
 * child lookups, so any root type is accepted and the object holds just that root.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class SettingDeletePackageLineItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SettingDeletePackageLineItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeletePackageLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeletePackageLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.setting_delete_package_line_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeletePackageLineItemBinding bind(@NonNull View rootView) {
    // Nothing else in bind touches the argument, so without this check a null root would produce a
    // binding; it throws with the message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingDeletePackageLineItemBinding(rootView);
  }
}
