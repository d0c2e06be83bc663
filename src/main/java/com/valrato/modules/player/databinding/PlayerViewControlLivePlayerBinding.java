/*
 * Binds the views of the live player's control layout to typed fields so callers can reach them
 * without repeated lookups. inflate adds the layout's content to a given parent and then hands
 * that parent to bind, which looks up every required child by ID. The first child that cannot be
 * found stops bind with an exception naming its resource, so no binding with a null field is ever
 * built. The 28 view fields are final and set once in the private constructor; getRoot returns
 * whichever view bind was given.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;

/**
 * Holds references only; it does not own the views' lifecycle, and a binding stays tied to the
 * root it was built from, so a new root needs a new bind call.
 */
public final class PlayerViewControlLivePlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline glComponentBottom;

  @NonNull
  public final Guideline glComponentBottom2;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageButton playerBtBack;

  @NonNull
  public final ImageButton playerBtBuyPackage;

  @NonNull
  public final ImageButton playerBtDebug;

  @NonNull
  public final ImageButton playerBtEpisodes;

  @NonNull
  public final ImageButton playerBtLivechatControl;

  @NonNull
  public final ImageButton playerBtMulticam;

  @NonNull
  public final ImageButton playerBtPlayPause;

  @NonNull
  public final ImageButton playerBtPlaybackSpeed;

  @NonNull
  public final ImageButton playerBtReport;

  @NonNull
  public final ImageButton playerBtSetting;

  @NonNull
  public final ImageButton playerBtSportInteractive;

  @NonNull
  public final ImageButton playerBtSubtitle;

  @NonNull
  public final ImageView playerIvLive;

  @NonNull
  public final AppCompatSeekBar playerSbProgress;

  @NonNull
  public final TextView playerTvBack;

  @NonNull
  public final TextView playerTvDes;

  @NonNull
  public final TextView playerTvDurationCurrent;

  @NonNull
  public final TextView playerTvDurationToAction;

  @NonNull
  public final TextView playerTvDurationTotal;

  @NonNull
  public final TextView playerTvHint;

  @NonNull
  public final TextView playerTvTitle;

  /**
   * This field keeps pointing at the stub itself; once ViewStub.inflate runs, the stub is removed
   * from the hierarchy and the inflated view is the one returned by that call, so later work
   * should use that returned view.
   */
  @NonNull
  public final ViewStub vsAudio;

  @NonNull
  public final ViewStub vsBitrate;

  @NonNull
  public final ViewStub vsPlaybackSpeed;

  @NonNull
  public final ViewStub vsSubtitle;

  /**
   * Private so that bind is the only way in, which guarantees every field was checked non-null
   * before assignment.
   */
  private PlayerViewControlLivePlayerBinding(@NonNull View rootView,
      @NonNull Guideline glComponentBottom, @NonNull Guideline glComponentBottom2,
      @NonNull ImageView ivNew, @NonNull ImageButton playerBtBack,
      @NonNull ImageButton playerBtBuyPackage, @NonNull ImageButton playerBtDebug,
      @NonNull ImageButton playerBtEpisodes, @NonNull ImageButton playerBtLivechatControl,
      @NonNull ImageButton playerBtMulticam, @NonNull ImageButton playerBtPlayPause,
      @NonNull ImageButton playerBtPlaybackSpeed, @NonNull ImageButton playerBtReport,
      @NonNull ImageButton playerBtSetting, @NonNull ImageButton playerBtSportInteractive,
      @NonNull ImageButton playerBtSubtitle, @NonNull ImageView playerIvLive,
      @NonNull AppCompatSeekBar playerSbProgress, @NonNull TextView playerTvBack,
      @NonNull TextView playerTvDes, @NonNull TextView playerTvDurationCurrent,
      @NonNull TextView playerTvDurationToAction, @NonNull TextView playerTvDurationTotal,
      @NonNull TextView playerTvHint, @NonNull TextView playerTvTitle, @NonNull ViewStub vsAudio,
      @NonNull ViewStub vsBitrate, @NonNull ViewStub vsPlaybackSpeed, @NonNull ViewStub vsSubtitle) {
    this.rootView = rootView;
    this.glComponentBottom = glComponentBottom;
    this.glComponentBottom2 = glComponentBottom2;
    this.ivNew = ivNew;
    this.playerBtBack = playerBtBack;
    this.playerBtBuyPackage = playerBtBuyPackage;
    this.playerBtDebug = playerBtDebug;
    this.playerBtEpisodes = playerBtEpisodes;
    this.playerBtLivechatControl = playerBtLivechatControl;
    this.playerBtMulticam = playerBtMulticam;
    this.playerBtPlayPause = playerBtPlayPause;
    this.playerBtPlaybackSpeed = playerBtPlaybackSpeed;
    this.playerBtReport = playerBtReport;
    this.playerBtSetting = playerBtSetting;
    this.playerBtSportInteractive = playerBtSportInteractive;
    this.playerBtSubtitle = playerBtSubtitle;
    this.playerIvLive = playerIvLive;
    this.playerSbProgress = playerSbProgress;
    this.playerTvBack = playerTvBack;
    this.playerTvDes = playerTvDes;
    this.playerTvDurationCurrent = playerTvDurationCurrent;
    this.playerTvDurationToAction = playerTvDurationToAction;
    this.playerTvDurationTotal = playerTvDurationTotal;
    this.playerTvHint = playerTvHint;
    this.playerTvTitle = playerTvTitle;
    this.vsAudio = vsAudio;
    this.vsBitrate = vsBitrate;
    this.vsPlaybackSpeed = vsPlaybackSpeed;
    this.vsSubtitle = vsSubtitle;
  }

  /**
   * Returns the same object each time; with inflate it is the parent, whose other children are not
   * part of this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewControlLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check fails with a
    // named exception before anything is inflated into a missing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to that
    // parent, so the lookups that follow search the parent's children. Inflating twice into the
    // same parent adds two copies, and each lookup then returns the first match it finds.
    inflater.inflate(R.layout.player_view_control_live_player, parent);
    return bind(parent);
  }

  /**
   * Works on an already inflated hierarchy, so it can also be called on a view made elsewhere, as
   * long as every required ID is present below rootView.
   */
  @NonNull
  public static PlayerViewControlLivePlayerBinding bind(@NonNull View rootView) {
    // Each step overwrites this before its lookup, so after a break it still holds the ID that
    // failed, which is what the error message reports.
    int id;
    // The labelled block gives every failed lookup a single exit: any null breaks straight to the
    // throw after the block, and the return inside is reached only when all 28 lookups succeed.
    missingId: {
      id = R.id.gl_component_bottom;
      // The result is cast to the declared type on assignment, so a view with this ID but a
      // different class raises ClassCastException here rather than a missing-view error.
      Guideline glComponentBottom = ViewBindings.findChildViewById(rootView, id);
      if (glComponentBottom == null) {
        break missingId;
      }

      id = R.id.gl_component_bottom_2;
      Guideline glComponentBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (glComponentBottom2 == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.player_bt_back;
      ImageButton playerBtBack = ViewBindings.findChildViewById(rootView, id);
      if (playerBtBack == null) {
        break missingId;
      }

      // Lookups run in a fixed sequence, so when several views are missing only the first one in
      // this sequence is named; for example, if the back and report buttons are both absent, the
      // message names player_bt_back.
      id = R.id.player_bt_buy_package;
      ImageButton playerBtBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (playerBtBuyPackage == null) {
        break missingId;
      }

      id = R.id.player_bt_debug;
      ImageButton playerBtDebug = ViewBindings.findChildViewById(rootView, id);
      if (playerBtDebug == null) {
        break missingId;
      }

      id = R.id.player_bt_episodes;
      ImageButton playerBtEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (playerBtEpisodes == null) {
        break missingId;
      }

      id = R.id.player_bt_livechat_control;
      ImageButton playerBtLivechatControl = ViewBindings.findChildViewById(rootView, id);
      if (playerBtLivechatControl == null) {
        break missingId;
      }

      id = R.id.player_bt_multicam;
      ImageButton playerBtMulticam = ViewBindings.findChildViewById(rootView, id);
      if (playerBtMulticam == null) {
        break missingId;
      }

      id = R.id.player_bt_play_pause;
      ImageButton playerBtPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (playerBtPlayPause == null) {
        break missingId;
      }

      id = R.id.player_bt_playback_speed;
      ImageButton playerBtPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (playerBtPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.player_bt_report;
      ImageButton playerBtReport = ViewBindings.findChildViewById(rootView, id);
      if (playerBtReport == null) {
        break missingId;
      }

      id = R.id.player_bt_setting;
      ImageButton playerBtSetting = ViewBindings.findChildViewById(rootView, id);
      if (playerBtSetting == null) {
        break missingId;
      }

      id = R.id.player_bt_sport_interactive;
      ImageButton playerBtSportInteractive = ViewBindings.findChildViewById(rootView, id);
      if (playerBtSportInteractive == null) {
        break missingId;
      }

      id = R.id.player_bt_subtitle;
      ImageButton playerBtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (playerBtSubtitle == null) {
        break missingId;
      }

      // Some views in this layout are ImageViews rather than ImageButtons; the declared field type
      // must match the layout's element, or the cast above fails.
      id = R.id.player_iv_live;
      ImageView playerIvLive = ViewBindings.findChildViewById(rootView, id);
      if (playerIvLive == null) {
        break missingId;
      }

      id = R.id.player_sb_progress;
      AppCompatSeekBar playerSbProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerSbProgress == null) {
        break missingId;
      }

      id = R.id.player_tv_back;
      TextView playerTvBack = ViewBindings.findChildViewById(rootView, id);
      if (playerTvBack == null) {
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

      id = R.id.player_tv_hint;
      TextView playerTvHint = ViewBindings.findChildViewById(rootView, id);
      if (playerTvHint == null) {
        break missingId;
      }

      id = R.id.player_tv_title;
      TextView playerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerTvTitle == null) {
        break missingId;
      }

      // The stubs must still be in the hierarchy when bind runs. After a stub is inflated it is
      // removed from the hierarchy, so binding again later breaks here unless another view carries
      // the same ID.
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

      id = R.id.vs_playback_speed;
      ViewStub vsPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (vsPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.vs_subtitle;
      ViewStub vsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vsSubtitle == null) {
        break missingId;
      }

      // Reached only when every local holds a found view; the argument order must match the
      // constructor's parameter list, since several parameters share a type and a swap would still
      // compile.
      return new PlayerViewControlLivePlayerBinding(rootView, glComponentBottom,
          glComponentBottom2, ivNew, playerBtBack, playerBtBuyPackage, playerBtDebug,
          playerBtEpisodes, playerBtLivechatControl, playerBtMulticam, playerBtPlayPause,
          playerBtPlaybackSpeed, playerBtReport, playerBtSetting, playerBtSportInteractive,
          playerBtSubtitle, playerIvLive, playerSbProgress, playerTvBack, playerTvDes,
          playerTvDurationCurrent, playerTvDurationToAction, playerTvDurationTotal, playerTvHint,
          playerTvTitle, vsAudio, vsBitrate, vsPlaybackSpeed, vsSubtitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // message, and it throws Resources.NotFoundException instead if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised, not an IllegalStateException, so callers that catch the
    // NullPointerException from the parent check above also catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
