/*
 * Inflates the top-level settings layout and wraps its MenuViewGroup root, with no child views to
 * look up. inflate builds the view tree and hands it to bind, which checks for null and casts.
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

public final class SettingFragmentBinding implements ViewBinding {
  @NonNull
  public final MenuViewGroup root;

  public SettingFragmentBinding(@NonNull MenuViewGroup rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public MenuViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so attachToParent alone decides whether parent.addView runs.
    // In that case parent must be non-null.
    View root = inflater.inflate(R.layout.setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MenuViewGroup.
    return new SettingFragmentBinding((MenuViewGroup) rootView);
  }
}
