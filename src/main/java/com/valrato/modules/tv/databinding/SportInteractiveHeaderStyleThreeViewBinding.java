/*
 * Gives a typed, final reference to the single IHorizontalGridView in the
 * sport_interactive_header_style_three_view layout, whose root is a FrameLayout. inflate hands the
 * new tree to bind, which throws naming hgv_line_up_teams when that child is missing.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class SportInteractiveHeaderStyleThreeViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IHorizontalGridView hgvLineUpTeams;

  public SportInteractiveHeaderStyleThreeViewBinding(@NonNull FrameLayout rootView,
      @NonNull IHorizontalGridView hgvLineUpTeams) {
    this.rootView = rootView;
    this.hgvLineUpTeams = hgvLineUpTeams;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveHeaderStyleThreeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInteractiveHeaderStyleThreeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the FrameLayout itself. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_interactive_header_style_three_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInteractiveHeaderStyleThreeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one lookup, the only break path is a missing hgv_line_up_teams, which leaves id set for
    // the message below.
    missingId: {
      id = R.id.hgv_line_up_teams;
      IHorizontalGridView hgvLineUpTeams = ViewBindings.findChildViewById(rootView, id);
      if (hgvLineUpTeams == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new SportInteractiveHeaderStyleThreeViewBinding((FrameLayout) rootView, hgvLineUpTeams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
