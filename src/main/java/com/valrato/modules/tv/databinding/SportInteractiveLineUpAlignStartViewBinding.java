/*
 * Wraps a layout whose root view is itself a LineUpView and looks up no children: inflate builds
 * the tree and bind casts the root. The binding therefore only gives typed access to that root.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.sport.view.LineUpView;

public final class SportInteractiveLineUpAlignStartViewBinding implements ViewBinding {
  @NonNull
  public final LineUpView rootView;

  public SportInteractiveLineUpAlignStartViewBinding(@NonNull LineUpView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LineUpView getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveLineUpAlignStartViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInteractiveLineUpAlignStartViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params while attachment is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_interactive_line_up_align_start_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInteractiveLineUpAlignStartViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a LineUpView.
    return new SportInteractiveLineUpAlignStartViewBinding((LineUpView) rootView);
  }
}
