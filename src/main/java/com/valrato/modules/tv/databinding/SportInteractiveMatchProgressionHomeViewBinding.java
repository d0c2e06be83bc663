/*
 * Wraps the layout whose root is a MatchProgressionHomeView, exposing only that root. The inflate
 * overloads build the layout, optionally against a parent, and pass it to bind, which null-checks
 * it and casts it to that view type.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.sport.view.MatchProgressionHomeView;

public final class SportInteractiveMatchProgressionHomeViewBinding implements ViewBinding {
  @NonNull
  public final MatchProgressionHomeView rootView;

  public SportInteractiveMatchProgressionHomeViewBinding(
      @NonNull MatchProgressionHomeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MatchProgressionHomeView getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveMatchProgressionHomeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInteractiveMatchProgressionHomeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent provide layout parameters, while the addView
    // below attaches only when asked, keeping the inflated root as the bound view. Asking to
    // attach with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.sport_interactive_match_progression_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInteractiveMatchProgressionHomeViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a MatchProgressionHomeView.
    return new SportInteractiveMatchProgressionHomeViewBinding((MatchProgressionHomeView) rootView);
  }
}
