/*
 * Wraps the layout whose root view is a LiveScoreMatchView and exposes only that root. The inflate
 * overloads build the layout against an optional parent and pass the result to bind, which checks
 * it for null and casts it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.sport.view.LiveScoreMatchView;

public final class SportInteractiveLiveScoreMatchViewBinding implements ViewBinding {
  @NonNull
  public final LiveScoreMatchView rootView;

  public SportInteractiveLiveScoreMatchViewBinding(@NonNull LiveScoreMatchView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiveScoreMatchView getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveLiveScoreMatchViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInteractiveLiveScoreMatchViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout parameters, while attaching is
    // done separately so the inflated root, not the parent, is what gets bound. A true
    // attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.sport_interactive_live_score_match_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInteractiveLiveScoreMatchViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new SportInteractiveLiveScoreMatchViewBinding((LiveScoreMatchView) rootView);
  }
}
