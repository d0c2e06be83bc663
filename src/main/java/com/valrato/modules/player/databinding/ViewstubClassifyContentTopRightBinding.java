/*
 * Wraps the viewstub_classify_content_top_right layout, whose root is a
 * ClassifyContentViewTopRight, with no child fields. Both inflate overloads inflate unattached,
 * add to parent when asked, and pass the root to bind. bind rejects null with a
 * NullPointerException and casts anything else, so any other root type throws ClassCastException.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.player.R;
import com.valrato.modules.player.view.ClassifyContentViewTopRight;

public final class ViewstubClassifyContentTopRightBinding implements ViewBinding {
  @NonNull
  private final ClassifyContentViewTopRight rootView;

  private ViewstubClassifyContentTopRightBinding(@NonNull ClassifyContentViewTopRight rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ClassifyContentViewTopRight getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubClassifyContentTopRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubClassifyContentTopRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is kept unattached so bind casts the layout's own root rather than parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.viewstub_classify_content_top_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubClassifyContentTopRightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewstubClassifyContentTopRightBinding((ClassifyContentViewTopRight) rootView);
  }
}
