/*
 * Inflates the device-token settings layout and exposes its MenuViewGroup root as the only bound
 * view. inflate creates the view and bind wraps it, so an existing MenuViewGroup can also be
 * wrapped directly through bind.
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

public final class SettingDeviceTokenFragmentBinding implements ViewBinding {
  @NonNull
  public final MenuViewGroup root;

  public SettingDeviceTokenFragmentBinding(@NonNull MenuViewGroup rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public MenuViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static SettingDeviceTokenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceTokenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. Attachment happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.setting_device_token_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceTokenFragmentBinding bind(@NonNull View rootView) {
    // This explicit check is needed because the annotation does not stop a null from arriving at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingDeviceTokenFragmentBinding((MenuViewGroup) rootView);
  }
}
