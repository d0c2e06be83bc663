/*
 * Wraps a layout whose root is a LiveScoreHeaderView and binds no children: inflate builds the
 * tree, and bind null-checks and casts its root.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.sport.view.LiveScoreHeaderView;

public final class SportInteractiveLiveScoreHeaderViewBinding implements ViewBinding {
  @NonNull
  public final LiveScoreHeaderView rootView;

  public SportInteractiveLiveScoreHeaderViewBinding(@NonNull LiveScoreHeaderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiveScoreHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveLiveScoreHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInteractiveLiveScoreHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_interactive_live_score_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInteractiveLiveScoreHeaderViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LiveScoreHeaderView.
    return new SportInteractiveLiveScoreHeaderViewBinding((LiveScoreHeaderView) rootView);
  }
}
