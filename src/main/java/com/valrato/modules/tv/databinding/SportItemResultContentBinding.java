/*
 * Binds the views of the sport_item_result_content layout to typed fields, so callers can reach
 * each child without doing their own lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds thirteen children by id in a fixed order and builds the binding
 * only when every one is present, casting the root to ConstraintLayout. The first child that
 * cannot be found ends binding with a NullPointerException naming its id, so a binding returned by
 * bind or inflate holds only non-null views. All fields are final and set once in the constructor,
 * so each binding stays tied to one view tree.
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

public final class SportItemResultContentBinding implements ViewBinding {
  /**
   * This is the object getRoot returns: the inflated or passed-in view itself, not one of its
   * children.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Guideline child found under the root by its id; like every view field below, bind stores it
   * only after a non-null lookup.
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
   * Stores the given views without checking them, so a direct caller must supply the non-null
   * views that bind would otherwise enforce; rootView is stored in the field named root.
   */
  public SportItemResultContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCenter, @NonNull ImageView ivLogoTeamOne,
      @NonNull ImageView ivLogoTeamTwo, @NonNull ImageView ivScoreDivider,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llScore, @NonNull TextView tvRoundOrOther,
      @NonNull TextView tvScoreTeamOne, @NonNull TextView tvScoreTeamTwo,
      @NonNull TextView tvTeamOneName, @NonNull TextView tvTeamTwoName, @NonNull View vBackground,
      @NonNull View vBottom) {
    this.root = rootView;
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
   * Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout rather than
   * plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * use the three-argument form when the view will go into a known parent.
   */
  @NonNull
  public static SportItemResultContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportItemResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout's root layout params be resolved against it, but inflation is
    // always detached; attaching is done by hand below.
    View root = inflater.inflate(R.layout.sport_item_result_content, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the view stays added to parent even if bind then throws
    // for a missing child.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, including a root inflated elsewhere;
   * each lookup goes through ViewBindings.findChildViewById under rootView.
   */
  @NonNull
  public static SportItemResultContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw, with
    // id still holding the id that failed.
    missingId: {
      // Lookups run in this order, so when several children are absent only the first is reported;
      // for example, with both gl_center and v_bottom missing, the message names gl_center.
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

      // Reached only when all thirteen lookups succeeded; the cast still throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new SportItemResultContentBinding((ConstraintLayout) rootView, glCenter, ivLogoTeamOne,
          ivLogoTeamTwo, ivScoreDivider, ivStatus, llScore, tvRoundOrOther, tvScoreTeamOne,
          tvScoreTeamTwo, tvTeamOneName, tvTeamTwoName, vBackground, vBottom);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
