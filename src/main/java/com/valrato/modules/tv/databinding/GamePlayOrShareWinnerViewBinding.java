/*
 * Binds the winner view layout, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own, so the parent becomes the binding's root. inflate
 * requires that parent, inflates into it and binds the parent. bind then finds eleven children by
 * id: images, award and share labels, a card background, a text view and a vertical player grid.
 * It throws NullPointerException naming the first that is missing. There is no parentless inflate
 * and no attachToParent flag.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class GamePlayOrShareWinnerViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind. It is typed as plain View
   * because no cast is made, and its children make up the layout's contents.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvAwardShadow;

  @NonNull
  public final TextView tvContactAndReceiveAward;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final CardView vBackground;

  @NonNull
  public final View vTextWinner;

  @NonNull
  public final IVerticalGridView vgvPlayer;

  public GamePlayOrShareWinnerViewBinding(@NonNull View rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivDiamond, @NonNull ImageView ivGift, @NonNull ImageView ivTitle,
      @NonNull TextView tvAward, @NonNull TextView tvAwardShadow,
      @NonNull TextView tvContactAndReceiveAward, @NonNull TextView tvShare,
      @NonNull CardView vBackground, @NonNull View vTextWinner,
      @NonNull IVerticalGridView vgvPlayer) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivDiamond = ivDiamond;
    this.ivGift = ivGift;
    this.ivTitle = ivTitle;
    this.tvAward = tvAward;
    this.tvAwardShadow = tvAwardShadow;
    this.tvContactAndReceiveAward = tvContactAndReceiveAward;
    this.tvShare = tvShare;
    this.vBackground = vBackground;
    this.vTextWinner = vTextWinner;
    this.vgvPlayer = vgvPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayOrShareWinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are placed directly into it. A null parent
    // fails here with the parameter name, not inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, so the
    // result is ignored and parent is bound directly.
    inflater.inflate(R.layout.game_play_or_share_winner_view, parent);
    // bind walks parent's children in order and takes the first view found for each id. Views with
    // the same ids already present in parent can therefore be picked up.
    return bind(parent);
  }

  @NonNull
  public static GamePlayOrShareWinnerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id tracks the current one so the throw below can name it.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_award_shadow;
      TextView tvAwardShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardShadow == null) {
        break missingId;
      }

      id = R.id.tv_contact_and_receive_award;
      TextView tvContactAndReceiveAward = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAndReceiveAward == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.v_background;
      CardView vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.vTextWinner;
      View vTextWinner = ViewBindings.findChildViewById(rootView, id);
      if (vTextWinner == null) {
        break missingId;
      }

      id = R.id.vgv_player;
      // Assigning to IVerticalGridView casts the found view; a view with this id of another class
      // throws ClassCastException here.
      IVerticalGridView vgvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vgvPlayer == null) {
        break missingId;
      }

      // rootView is not cast, so whatever container the layout was inflated into is accepted as
      // the root.
      return new GamePlayOrShareWinnerViewBinding(rootView, ivBackground, ivDiamond, ivGift, ivTitle,
          tvAward, tvAwardShadow, tvContactAndReceiveAward, tvShare, vBackground, vTextWinner,
          vgvPlayer);
    }
    // Reached only through a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
