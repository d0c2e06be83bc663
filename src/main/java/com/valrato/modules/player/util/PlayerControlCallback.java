package com.valrato.modules.player.util;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Receives user and programmatic actions from the player control view, as registered through
 * IPlayerView.addPlayerViewPlayerControlCallback.
 */
public interface PlayerControlCallback {
    void onReplayButton();
    void onRewindButton();
    void onPlayButton();
    void onPauseButton();
    void onForwardButton();
    /**
     * isFromUser tells a user press apart from a call made by code.
     */
    void onPreviousButton(boolean isFromUser);
    void onNextButton(boolean isFromUser);
    void onBackButton();
    void onDebugButton();
    void onClickedMultiCam();
    void onClickedSportInteractive();
    void onClickedTrack(int groupIndex, @NotNull PlayerControlView.Data.Track element);
    void onClickedEpisode(int groupIndex, @NotNull PlayerControlView.Data.Episode element);
    void onClickedBitrate(int groupIndex, @NotNull PlayerControlView.Data.Bitrate element);
    void onClickedPlaybackSpeed(int groupIndex, @NotNull PlayerControlView.Data.PlaybackSpeed element);
    /**
     * The seek offset is given as a time difference in milliseconds.
     */
    void onDvrOnSeekTimeShift(long deltaRewindTimeMs);
    /**
     * The target program start is an absolute timestamp in milliseconds, not an offset.
     */
    void onDvrOnClickedSeekButton(long programTsMs);
    void onDvrOnClickedLiveButton();
    void onLiveButton();
    void onSkipIntroButton();
    void onClickedFavorite();
    void onFavoriteButton(@Nullable View view);
    void onClickThumb(int groupIndex, @NotNull PlayerControlView.Data.Thumbnail element);
    void onShowStickyNotification(@NotNull String text);
    void onLiveChatControl();
    void onShowSkipIntro();
    void onHideSkipIntro();
    void onHideShopContent();
    void onClickShopContent(boolean requestFocus);
    void onShowShopContent();
    void onShowWithoutSkipIntro();
    void onScheduleButton();
    void onClickedRepeatMode();
    void onClickedShuffleMode();
    void onClickBuyPackage();
    void onShowEpisode();
    void onShowReportError();
    /**
     * When withoutNextPrevious is true, the previous and next controls are left out.
     */
    void show(boolean withoutNextPrevious);
    void hide(boolean withoutNextPrevious);
}
