/*
 * Binds a countdown item: a CircleProgressBar, a TextSwitcher and a plain view under a
 * ConstraintLayout root. inflate builds the item and calls bind. bind looks up the three ids in
 * field order and throws on the first one absent. Holding the references in final fields spares
 * repeated lookups each time the item is updated.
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

public final class GamePlayOrShareContinueOrShareCountdownItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleProgressBar pbCountDown;

  /**
   * Typed as TextSwitcher, so a view with this id but another class fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final TextSwitcher tsCountDownTime;

  /**
   * Plain View, so bind checks only that the id exists.
   */
  @NonNull
  public final View vCountDown;

  public GamePlayOrShareContinueOrShareCountdownItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressBar pbCountDown, @NonNull TextSwitcher tsCountDownTime,
      @NonNull View vCountDown) {
    this.root = rootView;
    this.pbCountDown = pbCountDown;
    this.tsCountDownTime = tsCountDownTime;
    this.vCountDown = vCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GamePlayOrShareContinueOrShareCountdownItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareContinueOrShareCountdownItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when attachToParent is true; in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.game_play_or_share_continue_or_share_countdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareContinueOrShareCountdownItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is assigned ahead of each lookup, so a break leaves the failing id in place for the error
    // message.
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

      id = R.id.v_count_down;
      View vCountDown = ViewBindings.findChildViewById(rootView, id);
      if (vCountDown == null) {
        break missingId;
      }

      // Requires the item root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new GamePlayOrShareContinueOrShareCountdownItemBinding((ConstraintLayout) rootView,
          pbCountDown, tsCountDownTime, vCountDown);
    }
    // Example: if ts_count_down_time is absent, pb_count_down is found first, then id holds
    // R.id.ts_count_down_time, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
