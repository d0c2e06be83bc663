/*
 * Binds the game_play_or_share_question_item layout, giving typed access to its progress bar and
 * its two answer text views. inflate creates the layout, either detached or added to a parent, and
 * passes its root to bind. bind looks up the three children by id in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.game_playorshare.view.GameProgressBar;

public final class GamePlayOrShareQuestionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final GameProgressBar pbResult;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvAnswerValue;

  public GamePlayOrShareQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameProgressBar pbResult, @NonNull TextView tvAnswerContent,
      @NonNull TextView tvAnswerValue) {
    this.root = rootView;
    this.pbResult = pbResult;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAnswerValue = tvAnswerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GamePlayOrShareQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root is always inflated detached.
    // It is added to parent afterwards, which needs a non-null parent, and bind always receives
    // the item root itself.
    View root = inflater.inflate(R.layout.game_play_or_share_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareQuestionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported below.
    int id;
    // Example: with pb_result and tv_answer_content present but tv_answer_value missing, id ends
    // as R.id.tv_answer_value, and that resource name appears in the exception.
    missingId: {
      id = R.id.pb_result;
      GameProgressBar pbResult = ViewBindings.findChildViewById(rootView, id);
      if (pbResult == null) {
        break missingId;
      }

      id = R.id.tv_answer_content;
      TextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_answer_value;
      TextView tvAnswerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerValue == null) {
        break missingId;
      }

      // The cast means the layout's top element has to be a ConstraintLayout.
      return new GamePlayOrShareQuestionItemBinding((ConstraintLayout) rootView, pbResult,
          tvAnswerContent, tvAnswerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
