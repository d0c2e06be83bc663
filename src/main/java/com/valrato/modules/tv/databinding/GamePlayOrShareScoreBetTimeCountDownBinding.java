/*
 * Wraps the game_play_or_share_score_bet_time_count_down layout, exposing its circular progress
 * bar and text switcher as typed fields. inflate produces the root and passes it to bind. bind
 * requires both children and otherwise throws with the missing one's resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.game_playorshare.view.CircleProgressBar;

public final class GamePlayOrShareScoreBetTimeCountDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressBar pbCountDown;

  @NonNull
  public final TextSwitcher tsCountDownTime;

  public GamePlayOrShareScoreBetTimeCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressBar pbCountDown, @NonNull TextSwitcher tsCountDownTime) {
    this.rootView = rootView;
    this.pbCountDown = pbCountDown;
    this.tsCountDownTime = tsCountDownTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayOrShareScoreBetTimeCountDownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareScoreBetTimeCountDownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the attach decision below is explicit; parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.game_play_or_share_score_bet_time_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareScoreBetTimeCountDownBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it pointing at the child just found
    // absent. For example, if pb_count_down exists but ts_count_down_time does not, the message
    // names ts_count_down_time.
    missingId: {
      id = R.id.pb_count_down;
      CircleProgressBar pbCountDown = ViewBindings.findChildViewById(rootView, id);
      if (pbCountDown == null) {
        break missingId;
      }

      id = R.id.ts_count_down_time;
      TextSwitcher tsCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tsCountDownTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type fails with
      // ClassCastException.
      return new GamePlayOrShareScoreBetTimeCountDownBinding((ConstraintLayout) rootView, pbCountDown,
          tsCountDownTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
