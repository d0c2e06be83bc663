/*
 * Holds direct references to the views of the block_item_horizontal_sport_item_result layout, so
 * callers read fields instead of searching the view tree each time. Both inflate overloads end in
 * bind. bind looks up eleven child views in a fixed order. It either builds the binding from them
 * or throws, naming the first id it could not find. A binding built by bind therefore has every
 * field set.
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

public final class BlockItemHorizontalSportItemResultBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout by bind; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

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

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one was
   * found.
   */
  public BlockItemHorizontalSportItemResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCenter, @NonNull ImageView ivLogoTeamOne,
      @NonNull ImageView ivLogoTeamTwo, @NonNull ImageView ivScoreDivider,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llScore, @NonNull TextView tvRoundOrOther,
      @NonNull TextView tvScoreTeamOne, @NonNull TextView tvScoreTeamTwo,
      @NonNull TextView tvTeamOneName, @NonNull TextView tvTeamTwoName) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemHorizontalSportItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root attributes cannot be turned into parent-specific layout
    // params, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemHorizontalSportItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater can still build layout params suited
    // to parent while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.block_item_horizontal_sport_item_result, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so the lookups stay inside this layout even
    // when it has just been added to parent.
    return bind(root);
  }

  @NonNull
  public static BlockItemHorizontalSportItemResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks out of this labelled block, skipping the remaining lookups and the
    // constructor. Only the first missing id in this order is reported: if tv_score_team_one and
    // tv_team_two_name are both absent, only tv_score_team_one is named.
    missingId: {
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

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new BlockItemHorizontalSportItemResultBinding((ConstraintLayout) rootView, glCenter,
          ivLogoTeamOne, ivLogoTeamTwo, ivScoreDivider, ivStatus, llScore, tvRoundOrOther,
          tvScoreTeamOne, tvScoreTeamTwo, tvTeamOneName, tvTeamTwoName);
    }
    // id still holds the value from the failing lookup, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view is caught at bind time rather than at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
