/*
 * Creates and wraps a settings-menu title row whose whole layout is one TextView, with no child
 * views looked up. Both inflate overloads hand the inflated root to bind, which throws
 * NullPointerException on null and ClassCastException if the root is not a TextView.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class SettingMenuTitleItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SettingMenuTitleItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the inflated TextView; attaching is left
    // to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_menu_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuTitleItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingMenuTitleItemBinding((TextView) rootView);
  }
}
