/*
 * Holds direct references to the views of the live player control layout, so callers can reach
 * each widget without repeated id lookups. There are two ways to get one: inflate adds the layout
 * to a parent and then binds that parent, while bind works on any hierarchy that already contains
 * the layout. bind looks up all twenty-eight ids in a fixed order and builds the holder only if
 * every one is found. Otherwise it throws, naming the first missing id by its resource name. The
 * references are final, so each one always points at the view found when bind ran.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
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
 * Instances come only from bind, because the constructor is private, so a successfully returned
 * object never has a null view field.
 */
public final class PlayerViewControlLiveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline glComponentBottom;

  @NonNull
  public final Guideline glComponentBottom2;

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
  public final ImageButton playerBtPlayPause;

  @NonNull
  public final ImageButton playerBtPlaybackSpeed;

  @NonNull
  public final ImageButton playerBtReport;

  /**
   * Unlike the other player_bt_* fields, this is a Button rather than an ImageButton, so it can
   * show text as well as an image.
   */
  @NonNull
  public final Button playerBtReturnLive;

  @NonNull
  public final ImageButton playerBtSchedule;

  @NonNull
  public final ImageButton playerBtSetting;

  @NonNull
  public final ImageButton playerBtSubtitle;

  @NonNull
  public final ImageView playerIvLive;

  @NonNull
  public final ImageView playerIvTimeshift;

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
   * This field holds the ViewStub itself, not the view it expands into. After ViewStub.inflate
   * replaces the stub in its parent, this reference no longer points into the visible hierarchy,
   * and inflating the stub a second time fails.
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
   * Only stores the references it is given and does no checks, because bind has already rejected
   * every null before calling it.
   */
  private PlayerViewControlLiveBinding(@NonNull View rootView,
      @NonNull Guideline glComponentBottom, @NonNull Guideline glComponentBottom2,
      @NonNull ImageButton playerBtBack, @NonNull ImageButton playerBtBuyPackage,
      @NonNull ImageButton playerBtDebug, @NonNull ImageButton playerBtEpisodes,
      @NonNull ImageButton playerBtLivechatControl, @NonNull ImageButton playerBtPlayPause,
      @NonNull ImageButton playerBtPlaybackSpeed, @NonNull ImageButton playerBtReport,
      @NonNull Button playerBtReturnLive, @NonNull ImageButton playerBtSchedule,
      @NonNull ImageButton playerBtSetting, @NonNull ImageButton playerBtSubtitle,
      @NonNull ImageView playerIvLive, @NonNull ImageView playerIvTimeshift,
      @NonNull AppCompatSeekBar playerSbProgress, @NonNull TextView playerTvBack,
      @NonNull TextView playerTvDes, @NonNull TextView playerTvDurationCurrent,
      @NonNull TextView playerTvDurationToAction, @NonNull TextView playerTvDurationTotal,
      @NonNull TextView playerTvHint, @NonNull TextView playerTvTitle, @NonNull ViewStub vsAudio,
      @NonNull ViewStub vsBitrate, @NonNull ViewStub vsPlaybackSpeed,
      @NonNull ViewStub vsSubtitle) {
    this.rootView = rootView;
    this.glComponentBottom = glComponentBottom;
    this.glComponentBottom2 = glComponentBottom2;
    this.playerBtBack = playerBtBack;
    this.playerBtBuyPackage = playerBtBuyPackage;
    this.playerBtDebug = playerBtDebug;
    this.playerBtEpisodes = playerBtEpisodes;
    this.playerBtLivechatControl = playerBtLivechatControl;
    this.playerBtPlayPause = playerBtPlayPause;
    this.playerBtPlaybackSpeed = playerBtPlaybackSpeed;
    this.playerBtReport = playerBtReport;
    this.playerBtReturnLive = playerBtReturnLive;
    this.playerBtSchedule = playerBtSchedule;
    this.playerBtSetting = playerBtSetting;
    this.playerBtSubtitle = playerBtSubtitle;
    this.playerIvLive = playerIvLive;
    this.playerIvTimeshift = playerIvTimeshift;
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because the parent is passed as the root to LayoutInflater.inflate, the layout's views are
   * attached directly to it. bind(parent) then searches that parent, so the parent must not
   * already hold another view with one of these ids, or that view may be found instead.
   */
  @NonNull
  public static PlayerViewControlLiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the argument name, before inflation can attach anything, when a caller
    // ignores the @NonNull contract.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.player_view_control_live, parent);
    return bind(parent);
  }

  /**
   * rootView must contain every view below; the returned holder keeps rootView itself as its root.
   */
  @NonNull
  public static PlayerViewControlLiveBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that when a lookup fails the id still holds the id that was
    // not found, and the code after the block can report it.
    int id;
    // Each break jumps past the return at the end of this block to the throw below, so the
    // constructor runs only when all lookups succeed. Lookups run in declaration order, so if both
    // vs_audio and vs_subtitle are absent, only vs_audio is named.
    missingId: {
      id = R.id.gl_component_bottom;
      // findChildViewById returns a generic type that is cast on assignment, so a view with this
      // id but a different class causes a ClassCastException here rather than a null.
      Guideline glComponentBottom = ViewBindings.findChildViewById(rootView, id);
      if (glComponentBottom == null) {
        break missingId;
      }

      id = R.id.gl_component_bottom_2;
      Guideline glComponentBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (glComponentBottom2 == null) {
        break missingId;
      }

      id = R.id.player_bt_back;
      ImageButton playerBtBack = ViewBindings.findChildViewById(rootView, id);
      if (playerBtBack == null) {
        break missingId;
      }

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

      // The expected type is Button; if player_bt_return_live is changed to an ImageButton in the
      // layout, this assignment fails with a ClassCastException.
      id = R.id.player_bt_return_live;
      Button playerBtReturnLive = ViewBindings.findChildViewById(rootView, id);
      if (playerBtReturnLive == null) {
        break missingId;
      }

      id = R.id.player_bt_schedule;
      ImageButton playerBtSchedule = ViewBindings.findChildViewById(rootView, id);
      if (playerBtSchedule == null) {
        break missingId;
      }

      id = R.id.player_bt_setting;
      ImageButton playerBtSetting = ViewBindings.findChildViewById(rootView, id);
      if (playerBtSetting == null) {
        break missingId;
      }

      id = R.id.player_bt_subtitle;
      ImageButton playerBtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (playerBtSubtitle == null) {
        break missingId;
      }

      id = R.id.player_iv_live;
      ImageView playerIvLive = ViewBindings.findChildViewById(rootView, id);
      if (playerIvLive == null) {
        break missingId;
      }

      id = R.id.player_iv_timeshift;
      ImageView playerIvTimeshift = ViewBindings.findChildViewById(rootView, id);
      if (playerIvTimeshift == null) {
        break missingId;
      }

      id = R.id.player_sb_progress;
      // Declared as AppCompatSeekBar, so a plain SeekBar with this id would fail the cast on
      // assignment.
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

      // The four stubs are looked up like any other view. Because a stub replaces itself when
      // inflated, calling bind after one of them has been inflated ends in the missing-id
      // exception, unless the inflated view reuses the stub's id.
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

      // The arguments must stay in the constructor's parameter order. Several neighbouring
      // parameters share a type, such as the ImageButtons and TextViews, so swapping two of them
      // still compiles but wires the wrong widgets.
      return new PlayerViewControlLiveBinding(rootView, glComponentBottom, glComponentBottom2,
          playerBtBack, playerBtBuyPackage, playerBtDebug, playerBtEpisodes,
          playerBtLivechatControl, playerBtPlayPause, playerBtPlaybackSpeed, playerBtReport,
          playerBtReturnLive, playerBtSchedule, playerBtSetting, playerBtSubtitle, playerIvLive,
          playerIvTimeshift, playerSbProgress, playerTvBack, playerTvDes, playerTvDurationCurrent,
          playerTvDurationToAction, playerTvDurationTotal, playerTvHint, playerTvTitle, vsAudio,
          vsBitrate, vsPlaybackSpeed, vsSubtitle);
    }
    // Converts the numeric id into its full resource name, including package, type and entry, so
    // the message names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException so a missing view fails the same way as the explicit parent check
    // in inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
