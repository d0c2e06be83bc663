/*
 * Binds a winner item variant with three player containers and one name label under a
 * ConstraintLayout root. bind looks up cv_player, cv_player1, cv_player2 and tv_name in that
 * order, and every one is required. The first absent id ends the search and is reported by
 * resource name in a NullPointerException. inflate never attaches during inflation; it adds the
 * view to the parent afterwards only on request, then delegates to bind.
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

public final class GamePlayOrShareWinnerManyUserItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout cvPlayer;

  /**
   * Second and third containers, found under cv_player1 and cv_player2; all three container ids
   * must be present for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout cvPlayer1;

  @NonNull
  public final ConstraintLayout cvPlayer2;

  @NonNull
  public final TextView tvName;

  public GamePlayOrShareWinnerManyUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvPlayer, @NonNull ConstraintLayout cvPlayer1,
      @NonNull ConstraintLayout cvPlayer2, @NonNull TextView tvName) {
    this.root = rootView;
    this.cvPlayer = cvPlayer;
    this.cvPlayer1 = cvPlayer1;
    this.cvPlayer2 = cvPlayer2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GamePlayOrShareWinnerManyUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareWinnerManyUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the returned view as the ConstraintLayout root rather than the parent.
    View root = inflater.inflate(R.layout.game_play_or_share_winner_many_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareWinnerManyUserItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break carries the id that failed out to the error
    // path.
    missingId: {
      id = R.id.cv_player;
      ConstraintLayout cvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayer == null) {
        break missingId;
      }

      id = R.id.cv_player1;
      ConstraintLayout cvPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayer1 == null) {
        break missingId;
      }

      id = R.id.cv_player2;
      ConstraintLayout cvPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayer2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new GamePlayOrShareWinnerManyUserItemBinding((ConstraintLayout) rootView, cvPlayer,
          cvPlayer1, cvPlayer2, tvName);
    }
    // Only the id where the break happened is reported. If both cv_player1 and tv_name are absent,
    // the message names cv_player1, because lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
