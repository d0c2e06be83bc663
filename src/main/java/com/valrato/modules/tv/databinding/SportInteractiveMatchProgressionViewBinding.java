/*
 * Wraps the layout whose root is a MatchProgressionView and exposes only that root. The inflate
 * overloads create the layout against an optional parent and hand it to bind, which checks it for
 * null and casts it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.sport.view.MatchProgressionView;

public final class SportInteractiveMatchProgressionViewBinding implements ViewBinding {
  @NonNull
  public final MatchProgressionView rootView;

  public SportInteractiveMatchProgressionViewBinding(@NonNull MatchProgressionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MatchProgressionView getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveMatchProgressionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInteractiveMatchProgressionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here lets a non-null parent supply layout parameters without attaching;
    // attachment is done separately below so the inflated root is what gets bound. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sport_interactive_match_progression_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInteractiveMatchProgressionViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MatchProgressionView makes this cast throw ClassCastException.
    return new SportInteractiveMatchProgressionViewBinding((MatchProgressionView) rootView);
  }
}
