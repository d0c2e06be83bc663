/*
 * Extension functions on PlayerControlCallback pass one Boolean through to the member of the same
 * stem. These cover show, hide, and the shop, next and previous button calls, and each sets the
 * Boolean to false when it is left out. The other extensions have empty bodies, so calling them
 * does nothing to the callback or to any View passed in. No state is kept, so calls may come in
 * any order.
 */
package com.valrato.modules.player.util

import android.view.View

fun PlayerControlCallback.setLocked() {}

fun PlayerControlCallback.setPlaying(isPlaying: Boolean) {}

fun PlayerControlCallback.onBackPressed() {}

fun PlayerControlCallback.setFullscreen() {}

fun PlayerControlCallback.onLockClick() {}

fun PlayerControlCallback.onShareClick() {}

fun PlayerControlCallback.onFavoriteClick() {}

fun PlayerControlCallback.onReplayClick() {}

fun PlayerControlCallback.onCastClick() {}

fun PlayerControlCallback.showToast(message: String) {}

fun PlayerControlCallback.onSettingsClick() {}

fun PlayerControlCallback.onDanmakuClick() {}

fun PlayerControlCallback.setDanmakuEnabled(isEnabled: Boolean) {}

/**
 * callHide() with no argument calls hide(false), and a given flag is passed on unchanged.
 */
fun PlayerControlCallback.callHide(shouldFade: Boolean = false) {
    hide(shouldFade)
}

fun PlayerControlCallback.callOnClickShopContent(isVisible: Boolean = false) {
    onClickShopContent(isVisible)
}

/**
 * An omitted isEnabled reaches onNextButton as false, so callOnNextButton() and
 * callOnNextButton(false) make the same call, and callOnPreviousButton works the same way.
 */
fun PlayerControlCallback.callOnNextButton(isEnabled: Boolean = false) {
    onNextButton(isEnabled)
}

fun PlayerControlCallback.callOnPreviousButton(isEnabled: Boolean = false) {
    onPreviousButton(isEnabled)
}

/**
 * Like callHide, an omitted shouldFade is passed to show as false.
 */
fun PlayerControlCallback.callShow(shouldFade: Boolean = false) {
    show(shouldFade)
}

fun PlayerControlCallback.setSeekable(canSeek: Boolean) {}

fun PlayerControlCallback.onPlayClick() {}

fun PlayerControlCallback.onPauseClick() {}

fun PlayerControlCallback.setMuted(isMuted: Boolean) {}

fun PlayerControlCallback.showThumbnail(positionMs: Int, data: PlayerControlView.Data.Thumbnail) {}

fun PlayerControlCallback.showBitrateOptions(currentBitrate: Int, data: PlayerControlView.Data.Bitrate) {}

fun PlayerControlCallback.showEpisodeList(currentEpisode: Int, data: PlayerControlView.Data.Episode) {}

fun PlayerControlCallback.onNextClick() {}

fun PlayerControlCallback.onPreviousClick() {}

fun PlayerControlCallback.showSpeedOptions(currentSpeed: Int, data: PlayerControlView.Data.PlaybackSpeed) {}

fun PlayerControlCallback.onFullscreenClick() {}

fun PlayerControlCallback.onBackClick() {}

fun PlayerControlCallback.onHideClick() {}

fun PlayerControlCallback.showTrackOptions(currentTrack: Int, data: PlayerControlView.Data.Track) {}

fun PlayerControlCallback.onPipClick() {}

fun PlayerControlCallback.onRetryClick() {}

fun PlayerControlCallback.onSeekTo(seekTime: Long) {}

fun PlayerControlCallback.onProgressUpdate(progress: Long) {}

fun PlayerControlCallback.setAnchorView(view: View?) {}

fun PlayerControlCallback.onTouchShow() {}

fun PlayerControlCallback.onTouchHide() {}

fun PlayerControlCallback.onDoubleTap() {}

fun PlayerControlCallback.onLongPress() {}

fun PlayerControlCallback.onOrientationChange() {}

fun PlayerControlCallback.setLoading(isLoading: Boolean) {}

fun PlayerControlCallback.onReplayAll() {}
