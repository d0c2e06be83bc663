/*
 * Holds a single ContinueOrShareView, which is itself the root of the
 * game_play_or_share_viewstub_continue_or_share layout. The inflate overloads produce that root
 * and pass it to bind, which checks that it is non-null and casts it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.game_playorshare.view.ContinueOrShareView;

public final class GamePlayOrShareViewstubContinueOrShareBinding implements ViewBinding {
  @NonNull
  public final ContinueOrShareView rootView;

  public GamePlayOrShareViewstubContinueOrShareBinding(@NonNull ContinueOrShareView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ContinueOrShareView getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayOrShareViewstubContinueOrShareBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareViewstubContinueOrShareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; attachToParent true then requires a non-null parent for the add.
    View root = inflater.inflate(R.layout.game_play_or_share_viewstub_continue_or_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareViewstubContinueOrShareBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and leave the holder's field null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; a root of another type throws ClassCastException here.
    return new GamePlayOrShareViewstubContinueOrShareBinding((ContinueOrShareView) rootView);
  }
}
