/*
 * Ties the header layout's centre spacer, two team logos, two team names and two coach names to
 * typed fields, so callers reach each child without doing their own lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds each child by id under that
 * root and passes them, with the root, to the constructor. It stops at the first absent child and
 * throws a NullPointerException naming it, and it casts the root to ConstraintLayout.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SportInteractiveHeaderStyleTwoViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space glCenter;

  @NonNull
  public final ImageView ivTeamOne;

  @NonNull
  public final ImageView ivTeamTwo;

  @NonNull
  public final TextView tvTeamOneCoach;

  @NonNull
  public final TextView tvTeamOneName;

  @NonNull
  public final TextView tvTeamTwoCoach;

  @NonNull
  public final TextView tvTeamTwoName;

  public SportInteractiveHeaderStyleTwoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space glCenter, @NonNull ImageView ivTeamOne, @NonNull ImageView ivTeamTwo,
      @NonNull TextView tvTeamOneCoach, @NonNull TextView tvTeamOneName,
      @NonNull TextView tvTeamTwoCoach, @NonNull TextView tvTeamTwoName) {
    this.rootView = rootView;
    this.glCenter = glCenter;
    this.ivTeamOne = ivTeamOne;
    this.ivTeamTwo = ivTeamTwo;
    this.tvTeamOneCoach = tvTeamOneCoach;
    this.tvTeamOneName = tvTeamOneName;
    this.tvTeamTwoCoach = tvTeamTwoCoach;
    this.tvTeamTwoName = tvTeamTwoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveHeaderStyleTwoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInteractiveHeaderStyleTwoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachment off so the inflater can still derive layout params from it;
    // attaching is done by hand below, where attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sport_interactive_header_style_two_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInteractiveHeaderStyleTwoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block past the return, so control reaches the throw with id
    // still set to that child; the lookups after it are skipped.
    missingId: {
      id = R.id.gl_center;
      Space glCenter = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_team_one_coach;
      TextView tvTeamOneCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOneCoach == null) {
        break missingId;
      }

      id = R.id.tv_team_one_name;
      TextView tvTeamOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOneName == null) {
        break missingId;
      }

      id = R.id.tv_team_two_coach;
      TextView tvTeamTwoCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTwoCoach == null) {
        break missingId;
      }

      id = R.id.tv_team_two_name;
      TextView tvTeamTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTwoName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SportInteractiveHeaderStyleTwoViewBinding((ConstraintLayout) rootView, glCenter,
          ivTeamOne, ivTeamTwo, tvTeamOneCoach, tvTeamOneName, tvTeamTwoCoach, tvTeamTwoName);
    }
    // For example, if iv_team_two is absent, id holds R.id.iv_team_two and the message ends with
    // the package-qualified resource name resolved for it, ending in id/iv_team_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
