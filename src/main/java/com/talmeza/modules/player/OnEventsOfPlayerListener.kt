package com.talmeza.modules.player

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

/**
 * Every callback has an empty default body, so a subclass overrides only the events it handles;
 * nothing here is abstract.
 */
abstract class OnEventsOfPlayerListener {


    open fun onRetry() {}
    open fun onLoading() {}
    open fun onResume() {}

    /**
     * Notify that media is ready to play.
     */
    open fun onReady() {}


    open fun onStopped() {}

    /**
     * Notify that media is ended to play.
     */
    open fun onEnded() {}

    /**
     * Notify that an error has occurred.
     *
     * @param message that represent a reason of error
     * @param detailMessage that represent a description of error
     */
    open fun onError(message: String = "", detailMessage: String = "", code: Int = 0) {}

    open fun onPlayerStateChanged(playWhenReady: Int) {}

    open fun onPlayWhenReadyChanged(eventTime: Int, playWhenReady: Boolean) {}

    /**
     * The event time is nullable, so implementations must cope with a call that carries no
     * EventTime.
     */
    open fun onDroppedFrames(eventTime: AnalyticsListener.EventTime?, droppedFrames: Int, elapsedMs: Long, totalElapsedMs: Long) {}

    /**
     * Both arguments are nullable; handlers must check them before use.
     */
    open fun onMediaLoad(eventTime: AnalyticsListener.EventTime?, data: MediaLoadData?) {}

    open fun onTracksChanged(eventTime: AnalyticsListener.EventTime?, trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    /**
     * Seek start and end are separate calls; nothing here makes them arrive in pairs.
     */
    open fun onSeekStart() {}

    open fun onSeekEnd() {}

    /**
     * Called every time the playback to be buffering.
     */
    open fun onBuffering() {}

    /**
     * Called every time the playback to be ended buffering.
     */
    open fun onBufferingEnd() {}

    /**
     * Ad start and end are separate calls; nothing here enforces pairing.
     */
    open fun onAdStart() {}
    open fun onAdEnd() {}

    /**
     * Called every time the playback to start showing subtitle.
     */
    open fun onSubtitleShow() {}

    /**
     * Called every time the playback to hide subtitle.
     */
    open fun onSubtitleHide() {}

    /**
     * Called every time something of player settings changed.
     */
    open fun onSettingChanged(fromValue: String, toValue: String) {}

    /**
     * Called every time the playback to be started.
     */
    open fun onPlaybackStart(vodId: String, episodeId: String, streamId: String, position: Int, isStartPlayback: Boolean) {}

    /**
     * Called every time when the playback repeat mode set to `mode`.
     */
    open fun onRepeatModeChanged(mode: Int) {}

    /**
     * Called every time when the playback title changes.
     */
    open fun onTitleChanged(title: String) {}

    /**
     * Called every time when the language changes
     */
    open fun onLanguageChanged(fromValue: String, toValue: String) {}

    /**
     * Called every time when the playing state changes
     */
    open fun onPlayingChanged(state: Boolean) {}

    /**
     * Called when the first frame is rendered
     */
    open fun onRenderedFirstFrame(state: Int) {}

    /**
     * data is typed Any, so handlers must check its runtime type before use.
     */
    open fun onEventData(state: Int, data: Any) {}
    open fun onLoadingFlagChanged(state: Int, isLoading: Boolean) {
    }
}
