/*
 * Declares every player control event as a default method with an empty body. An implementer
 * overrides only the events it handles, and any other call does nothing. Callers fire these
 * methods when the matching control or list item on the player control view is used.
 */
package com.valrato.modules.player.util;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlayerControlCallback {
    default void onReplayButton() {}
    default void onRewindButton() {}
    default void onPlayButton() {}
    default void onPauseButton() {}
    default void onForwardButton() {}
    default void onPreviousButton(boolean isFromUser) {}
    default void onNextButton(boolean isFromUser) {}
    default void onBackButton() {}
    default void onDebugButton() {}
    default void onClickedMultiCam() {}
    default void onClickedSportInteractive() {}
    /**
     * List clicks pass the index of the element's group along with the element itself, so one
     * handler can serve several groups.
     */
    default void onClickedTrack(int groupIndex, @NotNull PlayerControlView.Data.Track element) {}
    default void onClickedEpisode(int groupIndex, @NotNull PlayerControlView.Data.Episode element) {}
    default void onClickedBitrate(int groupIndex, @NotNull PlayerControlView.Data.Bitrate element) {}
    default void onClickedPlaybackSpeed(int groupIndex, @NotNull PlayerControlView.Data.PlaybackSpeed element) {}
    default void onDvrOnSeekTimeShift(long deltaRewindTimeMs) {}
    default void onDvrOnClickedSeekButton(long programTsMs) {}
    default void onDvrOnClickedLiveButton() {}
    default void onLiveButton() {}
    default void onSkipIntroButton() {}
    default void onClickedFavorite() {}
    /**
     * The view is nullable, so an override must check it before use.
     */
    default void onFavoriteButton(@Nullable View view) {}
    default void onClickThumb(int groupIndex, @NotNull PlayerControlView.Data.Thumbnail element) {}
    default void onShowStickyNotification(@NotNull String text) {}
    default void onLiveChatControl() {}
    default void onShowSkipIntro() {}
    default void onHideSkipIntro() {}
    default void onHideShopContent() {}
    default void onClickShopContent(boolean requestFocus) {}
    default void onShowShopContent() {}
    default void onShowWithoutSkipIntro() {}
    default void onScheduleButton() {}
    default void onClickedRepeatMode() {}
    default void onClickedShuffleMode() {}
    default void onClickBuyPackage() {}
    default void onShowEpisode() {}
    default void onShowReportError() {}
    default void show(boolean withoutNextPrevious) {}
    default void hide(boolean withoutNextPrevious) {}
}
