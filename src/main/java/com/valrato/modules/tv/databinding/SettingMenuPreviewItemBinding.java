/*
 * Wraps a layout whose root is a MenuPreviewView and looks up no children, so the binding holds
 * just that root. Both inflate overloads create it and pass it to bind, which casts it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.setting.view.MenuPreviewView;

public final class SettingMenuPreviewItemBinding implements ViewBinding {
  @NonNull
  public final MenuPreviewView rootView;

  public SettingMenuPreviewItemBinding(@NonNull MenuPreviewView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MenuPreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-derived layout params while keeping
    // the returned view as the root; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.setting_menu_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuPreviewItemBinding bind(@NonNull View rootView) {
    // This check names the argument in the exception when null is passed despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MenuPreviewView fails with ClassCastException.
    return new SettingMenuPreviewItemBinding((MenuPreviewView) rootView);
  }
}
