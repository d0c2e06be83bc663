/*
 * Gives typed, final references to the views of the sport_interactive_header_style_four_view
 * layout: a ConstraintLayout root with two Barriers, one Guideline, two ImageViews and four
 * TextViews. inflate builds the tree and hands it to bind. bind requires all nine children,
 * helpers included, and throws naming the first id it cannot find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SportInteractiveHeaderStyleFourViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barriers and the Guideline are ConstraintLayout helpers that draw nothing, yet bind still
   * requires them, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier brEndResult;

  @NonNull
  public final Barrier brStartResult;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final ImageView ivTeamOne;

  @NonNull
  public final ImageView ivTeamTwo;

  @NonNull
  public final TextView tvMatchResult;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvTeamOneName;

  @NonNull
  public final TextView tvTeamTwoName;

  public SportInteractiveHeaderStyleFourViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brEndResult, @NonNull Barrier brStartResult, @NonNull Guideline glCenter,
      @NonNull ImageView ivTeamOne, @NonNull ImageView ivTeamTwo, @NonNull TextView tvMatchResult,
      @NonNull TextView tvMatchStatus, @NonNull TextView tvTeamOneName,
      @NonNull TextView tvTeamTwoName) {
    this.rootView = rootView;
    this.brEndResult = brEndResult;
    this.brStartResult = brStartResult;
    this.glCenter = glCenter;
    this.ivTeamOne = ivTeamOne;
    this.ivTeamTwo = ivTeamTwo;
    this.tvMatchResult = tvMatchResult;
    this.tvMatchStatus = tvMatchStatus;
    this.tvTeamOneName = tvTeamOneName;
    this.tvTeamTwoName = tvTeamTwoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveHeaderStyleFourViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInteractiveHeaderStyleFourViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflater returns this layout's ConstraintLayout,
    // and the optional attach follows. Passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sport_interactive_header_style_four_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInteractiveHeaderStyleFourViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a null lookup the break leaves id set to that view's id. The lookups run in the order
    // listed, so with tv_match_status and tv_team_two_name both absent, bind stops at
    // tv_match_status and reports that one.
    missingId: {
      id = R.id.br_end_result;
      Barrier brEndResult = ViewBindings.findChildViewById(rootView, id);
      if (brEndResult == null) {
        break missingId;
      }

      id = R.id.br_start_result;
      Barrier brStartResult = ViewBindings.findChildViewById(rootView, id);
      if (brStartResult == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.iv_team_one;
      ImageView ivTeamOne = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamOne == null) {
        break missingId;
      }

      id = R.id.iv_team_two;
      ImageView ivTeamTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamTwo == null) {
        break missingId;
      }

      id = R.id.tv_match_result;
      TextView tvMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchResult == null) {
        break missingId;
      }

      id = R.id.tv_match_status;
      TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tv_team_one_name;
      TextView tvTeamOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOneName == null) {
        break missingId;
      }

      id = R.id.tv_team_two_name;
      TextView tvTeamTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTwoName == null) {
        break missingId;
      }

      // Reached only once all nine lookups have succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new SportInteractiveHeaderStyleFourViewBinding((ConstraintLayout) rootView,
          brEndResult, brStartResult, glCenter, ivTeamOne, ivTeamTwo, tvMatchResult, tvMatchStatus,
          tvTeamOneName, tvTeamTwoName);
    }
    // getResourceName turns the int id into its package-qualified name for the message. The
    // failure surfaces as a NullPointerException, so code that wants to catch a missing view must
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
