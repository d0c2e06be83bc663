/*
 * Wraps the sport_item_schedule_content_footer layout in eleven final view fields, with its root
 * kept in rootView. Each inflate overload creates the tree and hands its root to bind. bind
 * resolves the children by id one at a time in a set order and builds the binding only when all
 * are present, casting the root to ConstraintLayout. An absent child stops the process with a
 * NullPointerException naming its id, so bindings from bind or inflate contain no null views.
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

public final class SportItemScheduleContentFooterBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like every view field, this is set only after bind has found it under the root.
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
   * Performs no checks; the guarantee that no field is null comes only from bind's lookups.
   */
  public SportItemScheduleContentFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCenter, @NonNull ImageView ivLogoTeamOne,
      @NonNull ImageView ivLogoTeamTwo, @NonNull ImageView ivStatus, @NonNull ImageView ivTime,
      @NonNull TextView tvRoundOrOther, @NonNull TextView tvTeamOneName,
      @NonNull TextView tvTeamTwoName, @NonNull TextView tvTime, @NonNull View vBackground,
      @NonNull View vBottom) {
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
    this.vBackground = vBackground;
    this.vBottom = vBottom;
  }

  /**
   * Gives ViewBinding the root typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static SportItemScheduleContentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportItemScheduleContentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.sport_item_schedule_content_footer, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in parent when bind runs, so it stays there if bind throws.
    return bind(root);
  }

  /**
   * Binds any view whose subtree includes all eleven ids, not only views built by inflate.
   */
  @NonNull
  public static SportItemScheduleContentFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Breaking from this labeled block skips the return, and id keeps the value that failed the
    // lookup.
    missingId: {
      // Lookup order sets which id is reported: with iv_time and v_bottom both absent, only
      // iv_time is named.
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

      // Runs only when all eleven lookups succeeded; a root of another type fails the
      // ConstraintLayout cast with ClassCastException.
      return new SportItemScheduleContentFooterBinding((ConstraintLayout) rootView, glCenter,
          ivLogoTeamOne, ivLogoTeamTwo, ivStatus, ivTime, tvRoundOrOther, tvTeamOneName,
          tvTeamTwoName, tvTime, vBackground, vBottom);
    }
    // Turns the failed id into its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a complete binding or this exception, never a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
