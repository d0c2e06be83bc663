/*
 * Inflates the supervise-children settings layout, whose root is itself a MenuViewGroup, and wraps
 * that root with no child lookups. Both inflate overloads end in bind, which only checks for null
 * and casts.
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

public final class SettingDetailSuperviseChildrenFragmentBinding implements ViewBinding {
  @NonNull
  public final MenuViewGroup root;

  public SettingDetailSuperviseChildrenFragmentBinding(@NonNull MenuViewGroup rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public MenuViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static SettingDetailSuperviseChildrenFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDetailSuperviseChildrenFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. It must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.setting_detail_supervise_children_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDetailSuperviseChildrenFragmentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingDetailSuperviseChildrenFragmentBinding((MenuViewGroup) rootView);
  }
}
