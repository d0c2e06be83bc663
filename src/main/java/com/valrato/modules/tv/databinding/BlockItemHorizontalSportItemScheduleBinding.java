/*
 * Binds the views of the block_item_horizontal_sport_item_schedule layout to final fields. Both
 * inflate overloads inflate without attaching and then hand the root to bind. bind resolves nine
 * child views one after another and stops at the first one it cannot find. It throws with that
 * id's resource name, so no half-filled binding is ever returned.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class BlockItemHorizontalSportItemScheduleBinding implements ViewBinding {
  /**
   * The root as a ConstraintLayout; the cast in bind fixes this type, and getRoot exposes it.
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
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvRoundOrOther;

  @NonNull
  public final TextView tvTeamOneName;

  @NonNull
  public final TextView tvTeamTwoName;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigns the views without checks; only bind verifies that each one exists.
   */
  public BlockItemHorizontalSportItemScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCenter, @NonNull ImageView ivLogoTeamOne,
      @NonNull ImageView ivLogoTeamTwo, @NonNull ImageView ivStatus, @NonNull ImageView ivTime,
      @NonNull TextView tvRoundOrOther, @NonNull TextView tvTeamOneName,
      @NonNull TextView tvTeamTwoName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.glCenter = glCenter;
    this.ivLogoTeamOne = ivLogoTeamOne;
    this.ivLogoTeamTwo = ivLogoTeamTwo;
    this.ivStatus = ivStatus;
    this.ivTime = ivTime;
    this.tvRoundOrOther = tvRoundOrOther;
    this.tvTeamOneName = tvTeamOneName;
    this.tvTeamTwoName = tvTeamTwoName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemHorizontalSportItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no layout params tied to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemHorizontalSportItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only as a source for layout params; attaching is done separately below
    // so bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.block_item_horizontal_sport_item_schedule, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemHorizontalSportItemScheduleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the constructor call to the error path below. Lookups after the
    // failing one are never tried, so if iv_time is missing, tv_time is not checked at all.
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

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tv_round_or_other;
      TextView tvRoundOrOther = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundOrOther == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all nine views were found; casting the root throws ClassCastException when
      // the layout's root is not a ConstraintLayout.
      return new BlockItemHorizontalSportItemScheduleBinding((ConstraintLayout) rootView, glCenter,
          ivLogoTeamOne, ivLogoTeamTwo, ivStatus, ivTime, tvRoundOrOther, tvTeamOneName,
          tvTeamTwoName, tvTime);
    }
    // id keeps the last id that was assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
