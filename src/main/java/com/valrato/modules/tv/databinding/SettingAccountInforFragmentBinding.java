/*
 * Wraps the setting_account_infor_fragment layout, whose root is a MenuViewGroup and which exposes
 * no child views, so bind only checks and casts the root.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.setting.view.MenuViewGroup;

public final class SettingAccountInforFragmentBinding implements ViewBinding {
  @NonNull
  public final MenuViewGroup rootView;

  public SettingAccountInforFragmentBinding(@NonNull MenuViewGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MenuViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAccountInforFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAccountInforFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.setting_account_infor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAccountInforFragmentBinding bind(@NonNull View rootView) {
    // Null needs an explicit check here, because the cast below accepts null and would otherwise
    // build a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MenuViewGroup.
    return new SettingAccountInforFragmentBinding((MenuViewGroup) rootView);
  }
}
