/*
 * Gives typed access to the views of the game_play_or_share_score_bet_even layout. Both inflate
 * overloads end in bind, which looks up each required child by ID. bind either returns a holder
 * with every field set or throws naming the first view it could not find, so callers never get a
 * half-filled holder.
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

public final class GamePlayOrShareScoreBetEvenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IVerticalGridView hgvEven;

  @NonNull
  public final TextView tvEven;

  @NonNull
  public final ConstraintLayout vEven;

  @NonNull
  public final View vSeparateEven;

  public GamePlayOrShareScoreBetEvenBinding(@NonNull ConstraintLayout rootView,
      @NonNull IVerticalGridView hgvEven, @NonNull TextView tvEven,
      @NonNull ConstraintLayout vEven, @NonNull View vSeparateEven) {
    this.rootView = rootView;
    this.hgvEven = hgvEven;
    this.tvEven = tvEven;
    this.vEven = vEven;
    this.vSeparateEven = vSeparateEven;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayOrShareScoreBetEvenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareScoreBetEvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for its layout params, and attach is forced to false here. The
    // optional add happens on the next line, and attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.game_play_or_share_score_bet_even, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareScoreBetEvenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID being sought, so the
    // lines after it can report that exact view; a full match returns from inside the block.
    missingId: {
      id = R.id.hgv_even;
      IVerticalGridView hgvEven = ViewBindings.findChildViewById(rootView, id);
      if (hgvEven == null) {
        break missingId;
      }

      id = R.id.tv_even;
      TextView tvEven = ViewBindings.findChildViewById(rootView, id);
      if (tvEven == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root itself is cast and reused as
      // vEven; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout vEven = (ConstraintLayout) rootView;

      id = R.id.v_separate_even;
      View vSeparateEven = ViewBindings.findChildViewById(rootView, id);
      if (vSeparateEven == null) {
        break missingId;
      }

      return new GamePlayOrShareScoreBetEvenBinding((ConstraintLayout) rootView, hgvEven, tvEven,
          vEven, vSeparateEven);
    }
    // getResourceName turns the int into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
