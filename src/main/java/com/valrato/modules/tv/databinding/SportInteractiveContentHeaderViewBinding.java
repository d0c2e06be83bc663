/*
 * Binds the sport_interactive_content_header_view layout, whose root is itself a TextView, so
 * there are no child views to look up. inflate inflates detached, optionally adds the root to the
 * parent, and passes it to bind, which only checks for null and casts.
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

public final class SportInteractiveContentHeaderViewBinding implements ViewBinding {
  /**
   * The root is the whole layout, which is why the class has no child fields.
   */
  @NonNull
  public final TextView rootView;

  public SportInteractiveContentHeaderViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveContentHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInteractiveContentHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the TextView itself rather than the parent, which is what the cast in
    // bind expects.
    View root = inflater.inflate(R.layout.sport_interactive_content_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInteractiveContentHeaderViewBinding bind(@NonNull View rootView) {
    // With no child ids to report, a null root throws with the plain message rootView instead of a
    // resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a TextView.
    return new SportInteractiveContentHeaderViewBinding((TextView) rootView);
  }
}
