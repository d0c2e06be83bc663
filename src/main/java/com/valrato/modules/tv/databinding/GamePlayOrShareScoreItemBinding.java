/*
 * Binds the game_play_or_share_score_item layout, whose root is a CardView holding a
 * ConstraintLayout and a TextView. inflate builds the root and hands it to bind. bind checks
 * cl_value and tv_value and throws naming the first absent one.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class GamePlayOrShareScoreItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout clValue;

  /**
   * Same object as rootView; bind assigns both from the cast root.
   */
  @NonNull
  public final CardView cvValue;

  @NonNull
  public final TextView tvValue;

  public GamePlayOrShareScoreItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clValue, @NonNull CardView cvValue, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clValue = clValue;
    this.cvValue = cvValue;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayOrShareScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only contributes layout params; the add below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_play_or_share_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareScoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_value;
      ConstraintLayout clValue = ViewBindings.findChildViewById(rootView, id);
      if (clValue == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the root is cast to CardView instead of searched for;
      // a different root type throws ClassCastException.
      CardView cvValue = (CardView) rootView;

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new GamePlayOrShareScoreItemBinding((CardView) rootView, clValue, cvValue, tvValue);
    }
    // Only reached through a break, with id left at the missing child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
