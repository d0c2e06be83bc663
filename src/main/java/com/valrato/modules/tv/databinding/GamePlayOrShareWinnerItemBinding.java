/*
 * Binds a winner list item: a ConstraintLayout root with a player container, a player image and a
 * name label. inflate goes through bind, which resolves the three children by id in the order
 * cv_player, iv_player, tv_name. It throws NullPointerException naming the first id that is not
 * found. Lookups search below the root but not the root itself, so the image and name may sit
 * inside the player container.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class GamePlayOrShareWinnerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout cvPlayer;

  @NonNull
  public final AppCompatImageView ivPlayer;

  @NonNull
  public final TextView tvName;

  public GamePlayOrShareWinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvPlayer, @NonNull AppCompatImageView ivPlayer,
      @NonNull TextView tvName) {
    this.root = rootView;
    this.cvPlayer = cvPlayer;
    this.ivPlayer = ivPlayer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GamePlayOrShareWinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareWinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the ConstraintLayout root is returned. Attaching with a null parent
    // would call addView on null.
    View root = inflater.inflate(R.layout.game_play_or_share_winner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareWinnerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on a break it names the view that failed. For
    // example, a layout lacking tv_name reaches the throw with id equal to R.id.tv_name.
    missingId: {
      id = R.id.cv_player;
      ConstraintLayout cvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayer == null) {
        break missingId;
      }

      id = R.id.iv_player;
      AppCompatImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GamePlayOrShareWinnerItemBinding((ConstraintLayout) rootView, cvPlayer, ivPlayer,
          tvName);
    }
    // Reached only by a break; the resource name makes the message point at the layout id that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
