/*
 * Binds the game_play_or_share_score_bet_odd layout to a holder with one public field per required
 * view. Both inflate overloads lead to bind, which resolves children in the order hgv_odd, tv_odd,
 * v_separate_odd. It throws at the first one absent, so a returned holder has every field set.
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
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class GamePlayOrShareScoreBetOddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IVerticalGridView hgvOdd;

  @NonNull
  public final TextView tvOdd;

  /**
   * Holds the same object as rootView, since bind assigns both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout vEven;

  @NonNull
  public final View vSeparateOdd;

  public GamePlayOrShareScoreBetOddBinding(@NonNull ConstraintLayout rootView,
      @NonNull IVerticalGridView hgvOdd, @NonNull TextView tvOdd, @NonNull ConstraintLayout vEven,
      @NonNull View vSeparateOdd) {
    this.rootView = rootView;
    this.hgvOdd = hgvOdd;
    this.tvOdd = tvOdd;
    this.vEven = vEven;
    this.vSeparateOdd = vSeparateOdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayOrShareScoreBetOddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareScoreBetOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only borrows parent's layout params;
    // attachToParent true needs a non-null parent for the add below.
    View root = inflater.inflate(R.layout.game_play_or_share_score_bet_odd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareScoreBetOddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hgv_odd;
      IVerticalGridView hgvOdd = ViewBindings.findChildViewById(rootView, id);
      if (hgvOdd == null) {
        break missingId;
      }

      id = R.id.tv_odd;
      TextView tvOdd = ViewBindings.findChildViewById(rootView, id);
      if (tvOdd == null) {
        break missingId;
      }

      // The root is not among the views findChildViewById searches, so it is cast directly; any
      // other root type throws ClassCastException.
      ConstraintLayout vEven = (ConstraintLayout) rootView;

      id = R.id.v_separate_odd;
      View vSeparateOdd = ViewBindings.findChildViewById(rootView, id);
      if (vSeparateOdd == null) {
        break missingId;
      }

      return new GamePlayOrShareScoreBetOddBinding((ConstraintLayout) rootView, hgvOdd, tvOdd, vEven,
          vSeparateOdd);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
