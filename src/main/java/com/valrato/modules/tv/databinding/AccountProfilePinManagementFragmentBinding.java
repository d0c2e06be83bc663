/*
 * Wraps the account_profile_pin_management_fragment layout, whose root is a MenuViewGroup and
 * whose children are not exposed here. inflate builds the layout and passes the root to bind,
 * which only checks the root and casts it.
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

public final class AccountProfilePinManagementFragmentBinding implements ViewBinding {
  @NonNull
  public final MenuViewGroup rootView;

  public AccountProfilePinManagementFragmentBinding(@NonNull MenuViewGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MenuViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountProfilePinManagementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountProfilePinManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_profile_pin_management_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountProfilePinManagementFragmentBinding bind(@NonNull View rootView) {
    // No child lookups happen, so the only checks are this null test and the cast below, which
    // throws ClassCastException if the root is not a MenuViewGroup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AccountProfilePinManagementFragmentBinding((MenuViewGroup) rootView);
  }
}
