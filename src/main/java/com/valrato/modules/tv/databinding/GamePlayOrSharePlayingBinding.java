/*
 * Holds typed references to the views of the game_play_or_share_playing layout, so callers reach
 * the player, the chat panel, the three customer-info panels and the ViewStub sections shown later
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind can also be called on a view inflated elsewhere. It resolves each child by id in a fixed
 * order and builds the instance through the constructor. A child missing from the hierarchy stops
 * construction with a NullPointerException naming that id, so a returned instance never holds a
 * null view.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.exo.ExoPlayerView;
import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.chat.view.LiveChatView;
import com.valrato.modules.tv.features.game_playorshare.view.GameCustomerInfoView;

public final class GamePlayOrSharePlayingBinding implements ViewBinding {
  /**
   * Outer view of the layout, returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btOnOffChat;

  @NonNull
  public final ExoPlayerView epvPlayer;

  @NonNull
  public final TextView tvTileCcu;

  @NonNull
  public final AppCompatTextView tvValueCcu;

  @NonNull
  public final LiveChatView vLiveChat;

  @NonNull
  public final GameCustomerInfoView vRank;

  @NonNull
  public final GameCustomerInfoView vScore;

  @NonNull
  public final GameCustomerInfoView vTop;

  /**
   * These are the stubs present when bind ran; after a stub is inflated, Android takes it out of
   * the hierarchy and puts the inflated content in its place, so the field still points at the
   * detached stub, not the new content.
   */
  @NonNull
  public final ViewStub vtContinueOrShare;

  @NonNull
  public final ViewStub vtContinueOrShareResult;

  @NonNull
  public final ViewStub vtQuestion;

  @NonNull
  public final ViewStub vtRankView;

  @NonNull
  public final ViewStub vtScoreBet;

  @NonNull
  public final ViewStub vtScoreBetResult;

  @NonNull
  public final ViewStub vtWinnerView;

  public GamePlayOrSharePlayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btOnOffChat, @NonNull ExoPlayerView epvPlayer, @NonNull TextView tvTileCcu,
      @NonNull AppCompatTextView tvValueCcu, @NonNull LiveChatView vLiveChat,
      @NonNull GameCustomerInfoView vRank, @NonNull GameCustomerInfoView vScore,
      @NonNull GameCustomerInfoView vTop, @NonNull ViewStub vtContinueOrShare,
      @NonNull ViewStub vtContinueOrShareResult, @NonNull ViewStub vtQuestion,
      @NonNull ViewStub vtRankView, @NonNull ViewStub vtScoreBet,
      @NonNull ViewStub vtScoreBetResult, @NonNull ViewStub vtWinnerView) {
    this.root = rootView;
    this.btOnOffChat = btOnOffChat;
    this.epvPlayer = epvPlayer;
    this.tvTileCcu = tvTileCcu;
    this.tvValueCcu = tvValueCcu;
    this.vLiveChat = vLiveChat;
    this.vRank = vRank;
    this.vScore = vScore;
    this.vTop = vTop;
    this.vtContinueOrShare = vtContinueOrShare;
    this.vtContinueOrShareResult = vtContinueOrShareResult;
    this.vtQuestion = vtQuestion;
    this.vtRankView = vtRankView;
    this.vtScoreBet = vtScoreBet;
    this.vtScoreBetResult = vtScoreBetResult;
    this.vtWinnerView = vtWinnerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GamePlayOrSharePlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrSharePlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root can take layout params from it, and the inflater never
    // attaches. Attaching is done below so that bind receives the layout root and not parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.game_play_or_share_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrSharePlayingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported below.
    int id;
    // Example: if bt_on_off_chat is found but epv_player is not, id still holds R.id.epv_player
    // when the block is left. The lookups after it never run, so only that one id appears in the
    // message, even when several views are absent.
    missingId: {
      id = R.id.bt_on_off_chat;
      Button btOnOffChat = ViewBindings.findChildViewById(rootView, id);
      if (btOnOffChat == null) {
        break missingId;
      }

      id = R.id.epv_player;
      ExoPlayerView epvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (epvPlayer == null) {
        break missingId;
      }

      id = R.id.tv_tile_ccu;
      TextView tvTileCcu = ViewBindings.findChildViewById(rootView, id);
      if (tvTileCcu == null) {
        break missingId;
      }

      id = R.id.tv_value_ccu;
      AppCompatTextView tvValueCcu = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCcu == null) {
        break missingId;
      }

      id = R.id.v_live_chat;
      LiveChatView vLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (vLiveChat == null) {
        break missingId;
      }

      id = R.id.v_rank;
      GameCustomerInfoView vRank = ViewBindings.findChildViewById(rootView, id);
      if (vRank == null) {
        break missingId;
      }

      id = R.id.v_score;
      GameCustomerInfoView vScore = ViewBindings.findChildViewById(rootView, id);
      if (vScore == null) {
        break missingId;
      }

      id = R.id.v_top;
      GameCustomerInfoView vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.vt_continue_or_share;
      ViewStub vtContinueOrShare = ViewBindings.findChildViewById(rootView, id);
      if (vtContinueOrShare == null) {
        break missingId;
      }

      id = R.id.vt_continue_or_share_result;
      ViewStub vtContinueOrShareResult = ViewBindings.findChildViewById(rootView, id);
      if (vtContinueOrShareResult == null) {
        break missingId;
      }

      id = R.id.vt_question;
      ViewStub vtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vtQuestion == null) {
        break missingId;
      }

      id = R.id.vt_rank_view;
      ViewStub vtRankView = ViewBindings.findChildViewById(rootView, id);
      if (vtRankView == null) {
        break missingId;
      }

      id = R.id.vt_score_bet;
      ViewStub vtScoreBet = ViewBindings.findChildViewById(rootView, id);
      if (vtScoreBet == null) {
        break missingId;
      }

      id = R.id.vt_score_bet_result;
      ViewStub vtScoreBetResult = ViewBindings.findChildViewById(rootView, id);
      if (vtScoreBetResult == null) {
        break missingId;
      }

      id = R.id.vt_winner_view;
      ViewStub vtWinnerView = ViewBindings.findChildViewById(rootView, id);
      if (vtWinnerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new GamePlayOrSharePlayingBinding((ConstraintLayout) rootView, btOnOffChat,
          epvPlayer, tvTileCcu, tvValueCcu, vLiveChat, vRank, vScore, vTop, vtContinueOrShare,
          vtContinueOrShareResult, vtQuestion, vtRankView, vtScoreBet, vtScoreBetResult,
          vtWinnerView);
    }
    // This is reached only through a break, so id is the lookup that returned null.
    // getResourceName gives its package:type/entry form, for example a name ending in
    // id/epv_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
