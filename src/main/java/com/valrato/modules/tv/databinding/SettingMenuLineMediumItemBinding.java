/*
 * Holds a layout whose root is a plain View with no child views looked up; inflating from the
 * layout resource or binding an existing view both yield a binding over that one root.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class SettingMenuLineMediumItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SettingMenuLineMediumItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuLineMediumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuLineMediumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; inflating detached keeps root as the
    // layout's own view. Attaching afterward through addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.setting_menu_line_medium_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuLineMediumItemBinding bind(@NonNull View rootView) {
    // bind accepts any View, so this is its only check before wrapping it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingMenuLineMediumItemBinding(rootView);
  }
}
