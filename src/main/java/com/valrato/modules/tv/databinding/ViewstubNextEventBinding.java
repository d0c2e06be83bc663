/*
 * Wraps a layout whose root view is an IHorizontalGridView, giving typed access to it after
 * inflation or when binding an existing view. Both inflate paths finish in bind, which checks for
 * null, casts the root, and stores that single view as both rootView and hvNextEvent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class ViewstubNextEventBinding implements ViewBinding {
  @NonNull
  public final IHorizontalGridView rootView;

  @NonNull
  public final IHorizontalGridView hvNextEvent;

  public ViewstubNextEventBinding(@NonNull IHorizontalGridView rootView,
      @NonNull IHorizontalGridView hvNextEvent) {
    this.rootView = rootView;
    this.hvNextEvent = hvNextEvent;
  }

  @Override
  @NonNull
  public IHorizontalGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubNextEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubNextEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.viewstub_next_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubNextEventBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    IHorizontalGridView hvNextEvent = (IHorizontalGridView) rootView;

    return new ViewstubNextEventBinding((IHorizontalGridView) rootView, hvNextEvent);
  }
}
