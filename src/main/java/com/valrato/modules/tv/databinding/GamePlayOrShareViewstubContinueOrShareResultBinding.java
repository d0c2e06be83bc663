/*
 * Wraps the root of game_play_or_share_viewstub_continue_or_share_result, a
 * ContinueOrShareResultView, with no child fields. inflate creates the root unattached, optionally
 * adds it to parent, and hands it to bind. bind rejects null and casts the root.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.game_playorshare.view.ContinueOrShareResultView;

public final class GamePlayOrShareViewstubContinueOrShareResultBinding implements ViewBinding {
  @NonNull
  public final ContinueOrShareResultView rootView;

  public GamePlayOrShareViewstubContinueOrShareResultBinding(
      @NonNull ContinueOrShareResultView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ContinueOrShareResultView getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayOrShareViewstubContinueOrShareResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareViewstubContinueOrShareResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only lends layout params; adding the view is left to the next
    // step.
    View root = inflater.inflate(R.layout.game_play_or_share_viewstub_continue_or_share_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareViewstubContinueOrShareResultBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so null is rejected here to keep rootView non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ContinueOrShareResultView.
    return new GamePlayOrShareViewstubContinueOrShareResultBinding((ContinueOrShareResultView) rootView);
  }
}
