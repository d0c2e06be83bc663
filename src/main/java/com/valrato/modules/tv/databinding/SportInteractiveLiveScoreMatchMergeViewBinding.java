/*
 * Binds the live-score match layout that is merged into an existing container, giving typed access
 * to two team logos, a play icon, each team's name and result text, and a time label. inflate adds
 * the layout's children straight into the given parent and then passes that same parent to bind,
 * so the parent becomes the binding's root. bind resolves the eight required children by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SportInteractiveLiveScoreMatchMergeViewBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the caller's parent rather than a view declared
   * in the layout, because merged children have no wrapping root of their own.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivLogoTeamOne;

  @NonNull
  public final ImageView ivLogoTeamTwo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvTeamOneName;

  @NonNull
  public final TextView tvTeamOneResult;

  @NonNull
  public final TextView tvTeamTwoName;

  @NonNull
  public final TextView tvTeamTwoResult;

  @NonNull
  public final TextView tvTime;

  public SportInteractiveLiveScoreMatchMergeViewBinding(@NonNull View rootView,
      @NonNull ImageView ivLogoTeamOne, @NonNull ImageView ivLogoTeamTwo, @NonNull ImageView ivPlay,
      @NonNull TextView tvTeamOneName, @NonNull TextView tvTeamOneResult,
      @NonNull TextView tvTeamTwoName, @NonNull TextView tvTeamTwoResult, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLogoTeamOne = ivLogoTeamOne;
    this.ivLogoTeamTwo = ivLogoTeamTwo;
    this.ivPlay = ivPlay;
    this.tvTeamOneName = tvTeamOneName;
    this.tvTeamOneResult = tvTeamOneResult;
    this.tvTeamTwoName = tvTeamTwoName;
    this.tvTeamTwoResult = tvTeamTwoResult;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveLiveScoreMatchMergeViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at run time despite the annotation: a merge layout can only be inflated into a real
    // container, and the inflater rejects a null root for it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, which merge content requires; the call
    // returns the parent itself, so the result is not needed and parent is bound directly.
    inflater.inflate(R.layout.sport_interactive_live_score_match_merge_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SportInteractiveLiveScoreMatchMergeViewBinding bind(@NonNull View rootView) {

    // Declared outside the labelled block so the failure path can still read it; each step stores
    // the id before its lookup, so after a break it holds exactly the id that came back null.
    int id;
    missingId: {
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

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_team_one_name;
      TextView tvTeamOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOneName == null) {
        break missingId;
      }

      id = R.id.tv_team_one_result;
      TextView tvTeamOneResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOneResult == null) {
        break missingId;
      }

      id = R.id.tv_team_two_name;
      TextView tvTeamTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTwoName == null) {
        break missingId;
      }

      id = R.id.tv_team_two_result;
      TextView tvTeamTwoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTwoResult == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new SportInteractiveLiveScoreMatchMergeViewBinding(rootView, ivLogoTeamOne, ivLogoTeamTwo,
          ivPlay, tvTeamOneName, tvTeamOneResult, tvTeamTwoName, tvTeamTwoResult, tvTime);
    }
    // Only reached through a break. For example, if tv_team_one_result is absent, the first four
    // lookups succeed, id still holds that fifth id, and the exception message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
