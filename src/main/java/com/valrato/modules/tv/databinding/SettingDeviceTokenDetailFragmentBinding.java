/*
 * Inflates the device-token detail settings layout and wraps its root, which must be a
 * MenuViewGroup, without finding any child views. Both inflate overloads end in bind.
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

public final class SettingDeviceTokenDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final MenuViewGroup root;

  public SettingDeviceTokenDetailFragmentBinding(@NonNull MenuViewGroup rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public MenuViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static SettingDeviceTokenDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceTokenDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps attachment under attachToParent. A true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.setting_device_token_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceTokenDetailFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here, so the layout's top element
    // must stay a MenuViewGroup.
    return new SettingDeviceTokenDetailFragmentBinding((MenuViewGroup) rootView);
  }
}
