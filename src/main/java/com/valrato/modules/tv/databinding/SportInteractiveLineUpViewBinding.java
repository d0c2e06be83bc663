/*
 * Wraps a layout whose root is a LineUpView and binds no children: inflate creates the tree, and
 * bind only null-checks and casts the root.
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

public final class SportInteractiveLineUpViewBinding implements ViewBinding {
  @NonNull
  public final LineUpView rootView;

  public SportInteractiveLineUpViewBinding(@NonNull LineUpView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LineUpView getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveLineUpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInteractiveLineUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_interactive_line_up_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInteractiveLineUpViewBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException naming rootView before the cast, and the cast throws
    // ClassCastException for a root that is not a LineUpView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SportInteractiveLineUpViewBinding((LineUpView) rootView);
  }
}
