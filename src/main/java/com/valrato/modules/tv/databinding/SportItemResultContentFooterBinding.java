/*
 * Maps the sport_item_result_content_footer layout onto typed, final view fields, with its root
 * held in a field named rootView. Either inflate overload creates the view tree and hands its root
 * to bind. bind searches for thirteen children by id, one after another, and constructs the
 * binding from them only if none is missing, casting the root to ConstraintLayout. A missing child
 * ends the search with a NullPointerException that names its resource id, so a binding obtained
 * through bind or inflate never carries a null view. Nothing is reassigned after construction.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SportItemResultContentFooterBinding implements ViewBinding {
  /**
   * The root view itself, returned by getRoot; the view fields below are its descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * First child bind looks up; like each view field here, it is set only after bind has confirmed
   * it is non-null.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final ImageView ivLogoTeamOne;

  @NonNull
  public final ImageView ivLogoTeamTwo;

  @NonNull
  public final ImageView ivScoreDivider;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView tvRoundOrOther;

  @NonNull
  public final TextView tvScoreTeamOne;

  @NonNull
  public final TextView tvScoreTeamTwo;

  @NonNull
  public final TextView tvTeamOneName;

  @NonNull
  public final TextView tvTeamTwoName;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vBottom;

  /**
   * Copies each argument into its field with no null checks, so calling this directly bypasses the
   * missing-view check done in bind.
   */
  public SportItemResultContentFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCenter, @NonNull ImageView ivLogoTeamOne,
      @NonNull ImageView ivLogoTeamTwo, @NonNull ImageView ivScoreDivider,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llScore, @NonNull TextView tvRoundOrOther,
      @NonNull TextView tvScoreTeamOne, @NonNull TextView tvScoreTeamTwo,
      @NonNull TextView tvTeamOneName, @NonNull TextView tvTeamTwoName, @NonNull View vBackground,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.glCenter = glCenter;
    this.ivLogoTeamOne = ivLogoTeamOne;
    this.ivLogoTeamTwo = ivLogoTeamTwo;
    this.ivScoreDivider = ivScoreDivider;
    this.ivStatus = ivStatus;
    this.llScore = llScore;
    this.tvRoundOrOther = tvRoundOrOther;
    this.tvScoreTeamOne = tvScoreTeamOne;
    this.tvScoreTeamTwo = tvScoreTeamTwo;
    this.tvTeamOneName = tvTeamOneName;
    this.tvTeamTwoName = tvTeamTwoName;
    this.vBackground = vBackground;
    this.vBottom = vBottom;
  }

  /**
   * Implements ViewBinding and returns rootView as a ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root receives no layout params from a container.
   */
  @NonNull
  public static SportItemResultContentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportItemResultContentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to resolve the root's layout params; the false argument keeps
    // it detached until the step below.
    View root = inflater.inflate(R.layout.sport_item_result_content_footer, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws, the view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the required ids, not only one inflated by this
   * class.
   */
  @NonNull
  public static SportItemResultContentFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the lookup that
    // just failed, which the throw below reports.
    missingId: {
      // The lookup order decides which id is reported: if gl_center and ll_score are both absent,
      // only gl_center appears in the message.
      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.iv_logo_team_one;
      ImageView ivLogoTeamOne = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTeamOne == null) {
        break missingId;
      }

      id = R.id.iv_logo_team_two;
      ImageView ivLogoTeamTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTeamTwo == null) {
        break missingId;
      }

      id = R.id.iv_score_divider;
      ImageView ivScoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreDivider == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.tv_round_or_other;
      TextView tvRoundOrOther = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundOrOther == null) {
        break missingId;
      }

      id = R.id.tv_score_team_one;
      TextView tvScoreTeamOne = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTeamOne == null) {
        break missingId;
      }

      id = R.id.tv_score_team_two;
      TextView tvScoreTeamTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTeamTwo == null) {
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

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Runs only after all thirteen children were found; the ConstraintLayout cast can still fail
      // with ClassCastException for a root of another type.
      return new SportItemResultContentFooterBinding((ConstraintLayout) rootView, glCenter,
          ivLogoTeamOne, ivLogoTeamTwo, ivScoreDivider, ivStatus, llScore, tvRoundOrOther,
          tvScoreTeamOne, tvScoreTeamTwo, tvTeamOneName, tvTeamTwoName, vBackground, vBottom);
    }
    // Converts the failed numeric id into its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore receive either a fully populated binding or this exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
