/*
 * Wraps the setting_optional_application_and_service_fragment layout, whose root must be a
 * MenuViewGroup and which exposes no child views by ID. Both inflate overloads create the layout
 * and pass its root to bind, which only checks it and casts it.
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

public final class SettingOptionalApplicationAndServiceFragmentBinding implements ViewBinding {
  @NonNull
  public final MenuViewGroup root;

  public SettingOptionalApplicationAndServiceFragmentBinding(@NonNull MenuViewGroup rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public MenuViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static SettingOptionalApplicationAndServiceFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingOptionalApplicationAndServiceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters suited to it; attaching is left to
    // addView so the layout root is what gets bound. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_optional_application_and_service_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingOptionalApplicationAndServiceFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MenuViewGroup fails this cast with ClassCastException.
    return new SettingOptionalApplicationAndServiceFragmentBinding((MenuViewGroup) rootView);
  }
}
