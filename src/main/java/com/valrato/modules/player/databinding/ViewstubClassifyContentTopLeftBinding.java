/*
 * Wraps the viewstub_classify_content_top_left layout, whose root is a ClassifyContentViewTopLeft,
 * with no child fields. Both inflate overloads inflate unattached, add to parent when asked, and
 * pass the root to bind. bind rejects null with a NullPointerException and casts anything else, so
 * any other root type throws ClassCastException.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.player.R;
import com.valrato.modules.player.view.ClassifyContentViewTopLeft;

public final class ViewstubClassifyContentTopLeftBinding implements ViewBinding {
  @NonNull
  private final ClassifyContentViewTopLeft rootView;

  private ViewstubClassifyContentTopLeftBinding(@NonNull ClassifyContentViewTopLeft rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ClassifyContentViewTopLeft getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubClassifyContentTopLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubClassifyContentTopLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is kept unattached so bind casts the layout's own root rather than parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.viewstub_classify_content_top_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubClassifyContentTopLeftBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewstubClassifyContentTopLeftBinding((ClassifyContentViewTopLeft) rootView);
  }
}
