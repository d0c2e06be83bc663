/*
 * Wraps the ScoreBetView that forms the root of game_play_or_share_viewstub_score_bet. inflate
 * yields that root and adds it to parent only on request. bind turns the root into the holder
 * after a null check.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.game_playorshare.view.ScoreBetView;

public final class GamePlayOrShareViewstubScoreBetBinding implements ViewBinding {
  @NonNull
  public final ScoreBetView rootView;

  public GamePlayOrShareViewstubScoreBetBinding(@NonNull ScoreBetView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScoreBetView getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayOrShareViewstubScoreBetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareViewstubScoreBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_play_or_share_viewstub_score_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareViewstubScoreBetBinding bind(@NonNull View rootView) {
    // Rejects null, which would otherwise survive the cast and break the non-null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new GamePlayOrShareViewstubScoreBetBinding((ScoreBetView) rootView);
  }
}
