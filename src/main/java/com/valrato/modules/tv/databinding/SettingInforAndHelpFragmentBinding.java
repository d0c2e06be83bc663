/*
 * Inflates the setting_infor_and_help_fragment layout and wraps its MenuViewGroup root, with no
 * child views bound. Both inflate overloads pass the new view to bind.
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

public final class SettingInforAndHelpFragmentBinding implements ViewBinding {
  @NonNull
  public final MenuViewGroup root;

  public SettingInforAndHelpFragmentBinding(@NonNull MenuViewGroup rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public MenuViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static SettingInforAndHelpFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingInforAndHelpFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent and false. The root then gets no
    // container layout params and stays unattached.
    View root = inflater.inflate(R.layout.setting_infor_and_help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingInforAndHelpFragmentBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, since @NonNull is only a compile-time hint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingInforAndHelpFragmentBinding((MenuViewGroup) rootView);
  }
}
