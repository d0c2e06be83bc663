/*
 * Binds a layout whose root is a plain View with no named children, so the binding only holds that
 * root. Both inflate overloads build the view and pass it to bind.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class SettingMenuLineItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SettingMenuLineItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root and not the parent; the later
    // addView does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.setting_menu_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuLineItemBinding bind(@NonNull View rootView) {
    // This check names the argument in the exception when a caller passes null despite the
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingMenuLineItemBinding(rootView);
  }
}
