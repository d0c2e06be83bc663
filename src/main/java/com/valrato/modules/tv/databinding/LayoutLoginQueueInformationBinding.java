/*
 * Wraps the inflated login-queue layout, whose root view is itself the ConstraintLayout exposed as
 * clLoginQueueInformation, so both fields point at one object. Callers either use one of the two
 * inflate overloads, which end in bind, or hand an already inflated view straight to bind.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class LayoutLoginQueueInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clLoginQueueInformation;

  public LayoutLoginQueueInformationBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clLoginQueueInformation) {
    this.root = root;
    this.clLoginQueueInformation = clLoginQueueInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLoginQueueInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginQueueInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without
    // attaching the view. When attachToParent is true, parent must be non-null or the addView call
    // below throws.
    View root = inflater.inflate(R.layout.layout_login_queue_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginQueueInformationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than looked up by id, so a root that is not a ConstraintLayout fails
    // here with a ClassCastException.
    ConstraintLayout clLoginQueueInformation = (ConstraintLayout) rootView;

    return new LayoutLoginQueueInformationBinding((ConstraintLayout) rootView, clLoginQueueInformation);
  }
}
