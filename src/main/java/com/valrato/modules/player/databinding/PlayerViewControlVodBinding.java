/*
 * Wraps the player's on-demand control layout in an object that holds a typed reference to each
 * view it needs, so callers reach controls through fields instead of repeated id lookups. inflate
 * adds the layout's views into a container the caller supplies, then hands that container to bind.
 * bind looks each view up by id in a fixed order and builds the binding only when every lookup
 * succeeds. Any absent view stops the lookups at that point and raises a NullPointerException
 * naming the resource, so a binding object never holds a null field. The fields are final and set
 * once in the private constructor.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;
import com.valrato.modules.ui.tv.ICardView;

public final class PlayerViewControlVodBinding implements ViewBinding {
  /**
   * Holds exactly the view given to bind. When the binding comes from inflate, this is the
   * caller's parent container, so getRoot returns that container rather than a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ICardView cvThumb;

  /**
   * Moving one of these guidelines at runtime, for example by changing its
   * ConstraintLayout.LayoutParams, shifts the views constrained to it.
   */
  @NonNull
  public final Guideline glHorizontalBottom;

  @NonNull
  public final Guideline glVerticalEnd;

  @NonNull
  public final Guideline glVerticalStart;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final LinearLayout lnPlayerInfo;

  @NonNull
  public final Button playerBtBitrate;

  @NonNull
  public final Button playerBtBuyPackage;

  @NonNull
  public final ImageButton playerBtDebug;

  @NonNull
  public final ImageButton playerBtFavorite;

  @NonNull
  public final ImageButton playerBtNext;

  @NonNull
  public final ImageButton playerBtPlayPause;

  @NonNull
  public final ImageButton playerBtPrevious;

  @NonNull
  public final ImageButton playerBtRepeat;

  @NonNull
  public final ImageButton playerBtReplay;

  @NonNull
  public final ImageButton playerBtReport;

  @NonNull
  public final ImageButton playerBtShop;

  @NonNull
  public final ImageButton playerBtShuffle;

  @NonNull
  public final Button playerBtSkipIntro;

  @NonNull
  public final Button playerBtSpeed;

  @NonNull
  public final Button playerBtSubtitle;

  @NonNull
  public final ImageView playerIvTitle;

  @NonNull
  public final AppCompatSeekBar playerSbProgress;

  @NonNull
  public final TextView playerTvDes;

  @NonNull
  public final TextView playerTvDurationCurrent;

  @NonNull
  public final TextView playerTvDurationToAction;

  @NonNull
  public final TextView playerTvDurationTotal;

  @NonNull
  public final TextView playerTvTitle;

  /**
   * These fields point at the stubs themselves. ViewStub.inflate removes a stub from the hierarchy
   * and returns the new content, so keep the returned view to reach that content; a stub cannot be
   * inflated a second time.
   */
  @NonNull
  public final ViewStub vsAudio;

  @NonNull
  public final ViewStub vsBitrate;

  @NonNull
  public final ViewStub vsEpisode;

  @NonNull
  public final ViewStub vsPlaybackSpeed;

  @NonNull
  public final ViewStub vsShopContent;

  @NonNull
  public final ViewStub vsSubtitle;

  @NonNull
  public final ViewStub vsThumb;

  /**
   * Private, so bind is the only way to create an instance, which guarantees every field was found
   * in the hierarchy. The argument order must match the call in bind exactly, because many
   * parameters share a type and a swap would still compile.
   */
  private PlayerViewControlVodBinding(@NonNull View rootView, @NonNull ICardView cvThumb,
      @NonNull Guideline glHorizontalBottom, @NonNull Guideline glVerticalEnd,
      @NonNull Guideline glVerticalStart, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llShop, @NonNull LinearLayout lnPlayerInfo,
      @NonNull Button playerBtBitrate, @NonNull Button playerBtBuyPackage,
      @NonNull ImageButton playerBtDebug, @NonNull ImageButton playerBtFavorite,
      @NonNull ImageButton playerBtNext, @NonNull ImageButton playerBtPlayPause,
      @NonNull ImageButton playerBtPrevious, @NonNull ImageButton playerBtRepeat,
      @NonNull ImageButton playerBtReplay, @NonNull ImageButton playerBtReport,
      @NonNull ImageButton playerBtShop, @NonNull ImageButton playerBtShuffle,
      @NonNull Button playerBtSkipIntro, @NonNull Button playerBtSpeed,
      @NonNull Button playerBtSubtitle, @NonNull ImageView playerIvTitle,
      @NonNull AppCompatSeekBar playerSbProgress, @NonNull TextView playerTvDes,
      @NonNull TextView playerTvDurationCurrent, @NonNull TextView playerTvDurationToAction,
      @NonNull TextView playerTvDurationTotal, @NonNull TextView playerTvTitle,
      @NonNull ViewStub vsAudio, @NonNull ViewStub vsBitrate, @NonNull ViewStub vsEpisode,
      @NonNull ViewStub vsPlaybackSpeed, @NonNull ViewStub vsShopContent,
      @NonNull ViewStub vsSubtitle, @NonNull ViewStub vsThumb) {
    // Only assigns references and sets up no listeners or view state, so configuring the views is
    // left to the caller after bind returns.
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.glHorizontalBottom = glHorizontalBottom;
    this.glVerticalEnd = glVerticalEnd;
    this.glVerticalStart = glVerticalStart;
    this.ivThumb = ivThumb;
    this.llShop = llShop;
    this.lnPlayerInfo = lnPlayerInfo;
    this.playerBtBitrate = playerBtBitrate;
    this.playerBtBuyPackage = playerBtBuyPackage;
    this.playerBtDebug = playerBtDebug;
    this.playerBtFavorite = playerBtFavorite;
    this.playerBtNext = playerBtNext;
    this.playerBtPlayPause = playerBtPlayPause;
    this.playerBtPrevious = playerBtPrevious;
    this.playerBtRepeat = playerBtRepeat;
    this.playerBtReplay = playerBtReplay;
    this.playerBtReport = playerBtReport;
    this.playerBtShop = playerBtShop;
    this.playerBtShuffle = playerBtShuffle;
    this.playerBtSkipIntro = playerBtSkipIntro;
    this.playerBtSpeed = playerBtSpeed;
    this.playerBtSubtitle = playerBtSubtitle;
    this.playerIvTitle = playerIvTitle;
    this.playerSbProgress = playerSbProgress;
    this.playerTvDes = playerTvDes;
    this.playerTvDurationCurrent = playerTvDurationCurrent;
    this.playerTvDurationToAction = playerTvDurationToAction;
    this.playerTvDurationTotal = playerTvDurationTotal;
    this.playerTvTitle = playerTvTitle;
    this.vsAudio = vsAudio;
    this.vsBitrate = vsBitrate;
    this.vsEpisode = vsEpisode;
    this.vsPlaybackSpeed = vsPlaybackSpeed;
    this.vsShopContent = vsShopContent;
    this.vsSubtitle = vsSubtitle;
    this.vsThumb = vsThumb;
  }

  /**
   * Returns the same view on every call. For bindings made by inflate that is the shared parent,
   * which may also hold views outside this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent: the layout is always attached to it and the binding's root is that
   * parent, so this method cannot produce a detached view.
   */
  @NonNull
  public static PlayerViewControlVodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null
    // parent fail here with the message "parent" instead of deeper inside inflation or lookup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated views to it. Its
    // return value is not needed, since bind then searches parent directly.
    inflater.inflate(R.layout.player_view_control_vod, parent);
    return bind(parent);
  }

  /**
   * Works on any root, including one inflated elsewhere. ViewBindings.findChildViewById searches
   * the root's children and their descendants but not the root itself, so a root that is not a
   * ViewGroup makes the first lookup fail. A view found with the right id but the wrong class
   * throws ClassCastException at the assignment, not the missing-view error.
   */
  @NonNull
  public static PlayerViewControlVodBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the error path
    // below; completing every lookup returns from inside the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest one in this sequence is reported.
      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.gl_horizontal_bottom;
      Guideline glHorizontalBottom = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontalBottom == null) {
        break missingId;
      }

      id = R.id.gl_vertical_end;
      Guideline glVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (glVerticalEnd == null) {
        break missingId;
      }

      id = R.id.gl_vertical_start;
      Guideline glVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (glVerticalStart == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.ln_player_info;
      LinearLayout lnPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnPlayerInfo == null) {
        break missingId;
      }

      id = R.id.player_bt_bitrate;
      Button playerBtBitrate = ViewBindings.findChildViewById(rootView, id);
      if (playerBtBitrate == null) {
        break missingId;
      }

      id = R.id.player_bt_buy_package;
      Button playerBtBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (playerBtBuyPackage == null) {
        break missingId;
      }

      id = R.id.player_bt_debug;
      ImageButton playerBtDebug = ViewBindings.findChildViewById(rootView, id);
      if (playerBtDebug == null) {
        break missingId;
      }

      id = R.id.player_bt_favorite;
      ImageButton playerBtFavorite = ViewBindings.findChildViewById(rootView, id);
      if (playerBtFavorite == null) {
        break missingId;
      }

      id = R.id.player_bt_next;
      ImageButton playerBtNext = ViewBindings.findChildViewById(rootView, id);
      if (playerBtNext == null) {
        break missingId;
      }

      id = R.id.player_bt_play_pause;
      ImageButton playerBtPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (playerBtPlayPause == null) {
        break missingId;
      }

      id = R.id.player_bt_previous;
      ImageButton playerBtPrevious = ViewBindings.findChildViewById(rootView, id);
      if (playerBtPrevious == null) {
        break missingId;
      }

      id = R.id.player_bt_repeat;
      ImageButton playerBtRepeat = ViewBindings.findChildViewById(rootView, id);
      if (playerBtRepeat == null) {
        break missingId;
      }

      id = R.id.player_bt_replay;
      ImageButton playerBtReplay = ViewBindings.findChildViewById(rootView, id);
      if (playerBtReplay == null) {
        break missingId;
      }

      id = R.id.player_bt_report;
      ImageButton playerBtReport = ViewBindings.findChildViewById(rootView, id);
      if (playerBtReport == null) {
        break missingId;
      }

      id = R.id.player_bt_shop;
      ImageButton playerBtShop = ViewBindings.findChildViewById(rootView, id);
      if (playerBtShop == null) {
        break missingId;
      }

      id = R.id.player_bt_shuffle;
      ImageButton playerBtShuffle = ViewBindings.findChildViewById(rootView, id);
      if (playerBtShuffle == null) {
        break missingId;
      }

      id = R.id.player_bt_skip_intro;
      Button playerBtSkipIntro = ViewBindings.findChildViewById(rootView, id);
      if (playerBtSkipIntro == null) {
        break missingId;
      }

      id = R.id.player_bt_speed;
      Button playerBtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (playerBtSpeed == null) {
        break missingId;
      }

      id = R.id.player_bt_subtitle;
      Button playerBtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (playerBtSubtitle == null) {
        break missingId;
      }

      id = R.id.player_iv_title;
      ImageView playerIvTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerIvTitle == null) {
        break missingId;
      }

      id = R.id.player_sb_progress;
      AppCompatSeekBar playerSbProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerSbProgress == null) {
        break missingId;
      }

      id = R.id.player_tv_des;
      TextView playerTvDes = ViewBindings.findChildViewById(rootView, id);
      if (playerTvDes == null) {
        break missingId;
      }

      id = R.id.player_tv_duration_current;
      TextView playerTvDurationCurrent = ViewBindings.findChildViewById(rootView, id);
      if (playerTvDurationCurrent == null) {
        break missingId;
      }

      id = R.id.player_tv_duration_to_action;
      TextView playerTvDurationToAction = ViewBindings.findChildViewById(rootView, id);
      if (playerTvDurationToAction == null) {
        break missingId;
      }

      id = R.id.player_tv_duration_total;
      TextView playerTvDurationTotal = ViewBindings.findChildViewById(rootView, id);
      if (playerTvDurationTotal == null) {
        break missingId;
      }

      id = R.id.player_tv_title;
      TextView playerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerTvTitle == null) {
        break missingId;
      }

      id = R.id.vs_audio;
      ViewStub vsAudio = ViewBindings.findChildViewById(rootView, id);
      if (vsAudio == null) {
        break missingId;
      }

      id = R.id.vs_bitrate;
      ViewStub vsBitrate = ViewBindings.findChildViewById(rootView, id);
      if (vsBitrate == null) {
        break missingId;
      }

      id = R.id.vs_episode;
      ViewStub vsEpisode = ViewBindings.findChildViewById(rootView, id);
      if (vsEpisode == null) {
        break missingId;
      }

      id = R.id.vs_playback_speed;
      ViewStub vsPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (vsPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.vs_shop_content;
      ViewStub vsShopContent = ViewBindings.findChildViewById(rootView, id);
      if (vsShopContent == null) {
        break missingId;
      }

      id = R.id.vs_subtitle;
      ViewStub vsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vsSubtitle == null) {
        break missingId;
      }

      id = R.id.vs_thumb;
      ViewStub vsThumb = ViewBindings.findChildViewById(rootView, id);
      if (vsThumb == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view, which is what lets every field be
      // @NonNull.
      return new PlayerViewControlVodBinding(rootView, cvThumb, glHorizontalBottom, glVerticalEnd,
          glVerticalStart, ivThumb, llShop, lnPlayerInfo, playerBtBitrate, playerBtBuyPackage,
          playerBtDebug, playerBtFavorite, playerBtNext, playerBtPlayPause, playerBtPrevious,
          playerBtRepeat, playerBtReplay, playerBtReport, playerBtShop, playerBtShuffle,
          playerBtSkipIntro, playerBtSpeed, playerBtSubtitle, playerIvTitle, playerSbProgress,
          playerTvDes, playerTvDurationCurrent, playerTvDurationToAction, playerTvDurationTotal,
          playerTvTitle, vsAudio, vsBitrate, vsEpisode, vsPlaybackSpeed, vsShopContent, vsSubtitle,
          vsThumb);
    }
    // Turns the numeric id into its full resource name. For example, if vs_thumb were the only
    // view absent, the message would read "Missing required view with ID: <package>:id/vs_thumb".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a layout that lacks a required view fails at bind time
    // instead of at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
