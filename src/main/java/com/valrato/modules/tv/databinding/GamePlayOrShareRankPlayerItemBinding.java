/*
 * Binds the game_play_or_share_rank_player_item layout. Its ConstraintLayout root is also exposed
 * as clContainer, next to the nested player container, the player image and the player, rank and
 * score texts. inflate creates the root and hands it to bind. bind takes the root as clContainer
 * by cast, then resolves the five other children by id, throwing a NullPointerException that names
 * the first missing id.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class GamePlayOrShareRankPlayerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is the same object as root; both fields point at the layout's top view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  public GamePlayOrShareRankPlayerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clPlayer,
      @NonNull ImageView ivPlayer, @NonNull TextView tvPlayer, @NonNull TextView tvRank,
      @NonNull TextView tvScore) {
    this.root = rootView;
    this.clContainer = clContainer;
    this.clPlayer = clPlayer;
    this.ivPlayer = ivPlayer;
    this.tvPlayer = tvPlayer;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GamePlayOrShareRankPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareRankPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and only added to parent when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.game_play_or_share_rank_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareRankPlayerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // descendants and never returns the root itself. A root that is not a ConstraintLayout fails
      // here with a ClassCastException before any id is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_player;
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tv_player;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // root and clContainer receive the same view, so a change made through either field applies
      // to that one object.
      return new GamePlayOrShareRankPlayerItemBinding((ConstraintLayout) rootView, clContainer,
          clPlayer, ivPlayer, tvPlayer, tvRank, tvScore);
    }
    // Example: if tv_rank is missing, id holds R.id.tv_rank here, and tv_score is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
