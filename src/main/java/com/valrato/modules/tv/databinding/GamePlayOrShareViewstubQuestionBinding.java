/*
 * Exposes the QuestionView at the root of game_play_or_share_viewstub_question as a binding with
 * no other fields. Both inflate overloads route through bind, which null-checks and casts the
 * root.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.game_playorshare.view.QuestionView;

public final class GamePlayOrShareViewstubQuestionBinding implements ViewBinding {
  @NonNull
  public final QuestionView rootView;

  public GamePlayOrShareViewstubQuestionBinding(@NonNull QuestionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuestionView getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayOrShareViewstubQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareViewstubQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, is done by addView below, which fails if parent is null.
    View root = inflater.inflate(R.layout.game_play_or_share_viewstub_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareViewstubQuestionBinding bind(@NonNull View rootView) {
    // Needed because a null would pass the cast below unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException.
    return new GamePlayOrShareViewstubQuestionBinding((QuestionView) rootView);
  }
}
