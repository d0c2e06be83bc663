/*
 * Wraps a layout whose root is itself a MenuView, so the binding carries only that root and looks
 * up no children. Both inflate overloads end in bind, which casts the view it is given.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.setting.view.MenuView;

public final class SettingMenuItemNoIconEffectsBinding implements ViewBinding {
  @NonNull
  public final MenuView rootView;

  public SettingMenuItemNoIconEffectsBinding(@NonNull MenuView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MenuView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuItemNoIconEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuItemNoIconEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the returned
    // view stays the row root that bind casts; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.setting_menu_item_no_icon_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuItemNoIconEffectsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MenuView fails here with ClassCastException.
    return new SettingMenuItemNoIconEffectsBinding((MenuView) rootView);
  }
}
