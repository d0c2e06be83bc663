/*
 * Connects the sport_item_schedule_content layout to eleven typed view fields, including the time
 * icon and time text. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id in a fixed sequence and, only if all are found, builds the binding
 * with the root cast to ConstraintLayout. The first absent child stops binding with a
 * NullPointerException naming its id, so bindings from bind or inflate hold no null views. Fields
 * are final and set once.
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

public final class SportItemScheduleContentBinding implements ViewBinding {
  /**
   * The bound view itself, which getRoot returns; every other field is a descendant of it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Looked up first in bind; each view field is assigned only after its lookup returned non-null.
   */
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

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vBottom;

  /**
   * Assigns fields without validation, so any caller other than bind must pass non-null views
   * itself; rootView ends up in root.
   */
  public SportItemScheduleContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCenter, @NonNull ImageView ivLogoTeamOne,
      @NonNull ImageView ivLogoTeamTwo, @NonNull ImageView ivStatus, @NonNull ImageView ivTime,
      @NonNull TextView tvRoundOrOther, @NonNull TextView tvTeamOneName,
      @NonNull TextView tvTeamTwoName, @NonNull TextView tvTime, @NonNull View vBackground,
      @NonNull View vBottom) {
    this.root = rootView;
    this.glCenter = glCenter;
    this.ivLogoTeamOne = ivLogoTeamOne;
    this.ivLogoTeamTwo = ivLogoTeamTwo;
    this.ivStatus = ivStatus;
    this.ivTime = ivTime;
    this.tvRoundOrOther = tvRoundOrOther;
    this.tvTeamOneName = tvTeamOneName;
    this.tvTeamTwoName = tvTeamTwoName;
    this.tvTime = tvTime;
    this.vBackground = vBackground;
    this.vBottom = vBottom;
  }

  /**
   * Returns the stored root as ConstraintLayout to meet the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, the inflated root gets no layout params from a container; prefer the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static SportItemScheduleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportItemScheduleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build the root's layout params; the view is not attached here.
    View root = inflater.inflate(R.layout.sport_item_schedule_content, parent, false);
    // If attachToParent is true, parent must be non-null, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the view is attached before bind runs, a missing child still leaves the view inside
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Any view whose subtree carries these eleven ids can be bound, whether or not inflate produced
   * it.
   */
  @NonNull
  public static SportItemScheduleContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block, past the return, with id still naming the child
    // that was not found.
    missingId: {
      // Children are checked in this sequence; with both gl_center and tv_time absent, only
      // gl_center is reported.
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

      // Reached once all eleven children exist; a root that is not a ConstraintLayout still causes
      // a ClassCastException here.
      return new SportItemScheduleContentBinding((ConstraintLayout) rootView, glCenter,
          ivLogoTeamOne, ivLogoTeamTwo, ivStatus, ivTime, tvRoundOrOther, tvTeamOneName,
          tvTeamTwoName, tvTime, vBackground, vBottom);
    }
    // Resolves the numeric id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never returned with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
