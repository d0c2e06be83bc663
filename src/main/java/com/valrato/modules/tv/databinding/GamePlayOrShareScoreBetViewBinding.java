/*
 * Binds the game_play_or_share_score_bet_view layout, whose children are inflated straight into a
 * caller-supplied parent that then serves as the binding's root. bind looks up the barrier, the
 * horizontal grid and the two text views by ID. It throws at the first absent one, so a returned
 * holder has all four set.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class GamePlayOrShareScoreBetViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller passed in, not a view taken
   * from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Barrier brTitleAndMessage;

  @NonNull
  public final IHorizontalGridView hgvScoreBet;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  public GamePlayOrShareScoreBetViewBinding(@NonNull View rootView,
      @NonNull Barrier brTitleAndMessage, @NonNull IHorizontalGridView hgvScoreBet,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.brTitleAndMessage = brTitleAndMessage;
    this.hgvScoreBet = hgvScoreBet;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayOrShareScoreBetViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard despite the annotation: with no parent there is nothing to inflate into or
    // bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it, and bind then
    // searches parent for them.
    inflater.inflate(R.layout.game_play_or_share_score_bet_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GamePlayOrShareScoreBetViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and id tracks the current one, so an absent view is reported
      // by name after the block.
      id = R.id.br_title_and_message;
      Barrier brTitleAndMessage = ViewBindings.findChildViewById(rootView, id);
      if (brTitleAndMessage == null) {
        break missingId;
      }

      id = R.id.hgv_score_bet;
      IHorizontalGridView hgvScoreBet = ViewBindings.findChildViewById(rootView, id);
      if (hgvScoreBet == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GamePlayOrShareScoreBetViewBinding(rootView, brTitleAndMessage, hgvScoreBet,
          tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
