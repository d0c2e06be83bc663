/*
 * Wraps the setting_supervise_children_fragment layout, whose root must be a MenuViewGroup, with
 * no child views bound by ID. Inflation creates the layout, adds it to a parent only on request,
 * and passes the root to bind, which rejects null and casts it.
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

public final class SettingSuperviseChildrenFragmentBinding implements ViewBinding {
  @NonNull
  public final MenuViewGroup root;

  public SettingSuperviseChildrenFragmentBinding(@NonNull MenuViewGroup rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public MenuViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static SettingSuperviseChildrenFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSuperviseChildrenFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching through addView
    // afterwards keeps the layout root as the value bound. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.setting_supervise_children_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSuperviseChildrenFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a MenuViewGroup makes this cast throw ClassCastException.
    return new SettingSuperviseChildrenFragmentBinding((MenuViewGroup) rootView);
  }
}
