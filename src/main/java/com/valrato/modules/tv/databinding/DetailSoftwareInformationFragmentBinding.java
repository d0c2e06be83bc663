/*
 * Holds the inflated detail software information layout, whose root is a MenuViewGroup and is the
 * only view kept. Both inflate overloads inflate that layout unattached, add it to the parent when
 * asked, and then go through bind, which checks for null and casts the root.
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

public final class DetailSoftwareInformationFragmentBinding implements ViewBinding {
  @NonNull
  public final MenuViewGroup rootView;

  public DetailSoftwareInformationFragmentBinding(@NonNull MenuViewGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MenuViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSoftwareInformationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailSoftwareInformationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.detail_software_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSoftwareInformationFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DetailSoftwareInformationFragmentBinding((MenuViewGroup) rootView);
  }
}
