package com.talmeza.modules.player

import android.net.Uri
import com.talmeza.modules.player.exoplayer.Audio
import com.talmeza.modules.player.exoplayer.Subtitle

abstract class BasePlayer {

    var videoUrl: String = ""

    var userAgent: String = ""

    var token: String = ""

    var isReady: Boolean = false

    var isMuted: Boolean = false

    /**
     * Null by default, meaning no DRM key has been set.
     */
    var drmKey: ByteArray? = null

    // Listener that notifies on events of the player.
    var eventsListener: OnEventsOfPlayerListener? = null

    /**
     * Sets the source of the media to play.
     */
    abstract fun load(uri: Uri? = null, extension: String = "", path: String = "")

    /**
     * Start playing the media.
     */
    abstract fun start(fromStart: Boolean = false): Boolean

    /**
     * Prepares the media that we can play video.
     */
    abstract fun prepare()

    /**
     * Resume playback at [position].
     */
    open fun resumePosition(position: Int = -1) {}

    /**
     * Pause the playback.
     */
    abstract fun pause(requestAudioFocus: Boolean = false): Boolean

    /**
     * Stop the player.
     */
    abstract fun stop(removeFocus: Boolean = false): Boolean

    /**
     * Destroy the player.
     */
    abstract fun destroy()

    open fun onDetach() {}

    abstract fun seekTo(position: Long): Boolean

    /**
     * Release the player.
     */
    open fun release() {}

    /**
     * Set audio override.
     *
     * @param audio The audio override to be applied.
     */
    open fun selectAudio(audio: Audio): Boolean {
        // Players that can't override tracks keep this default, so false means the audio override
        // was not applied.
        return false
    }

    /**
     * Set subtitle override.
     *
     * @param subtitle The subtitle override to be applied.
     */
    open fun selectSubtitle(subtitle: Subtitle): Boolean {
        // As with selectAudio, false reports that the subtitle override was not applied.
        return false
    }

    /**
     * Get an immutable list of all available audio tracks.
     */
    open fun getAudioTracks(): List<Audio> {
        // An empty list rather than null, so callers can iterate without a null check.
        return emptyList()
    }

    /**
     * Get an immutable list of all available subtitles.
     */
    open fun getSubtitles(): List<Subtitle> {
        return emptyList()
    }

    /**
     * Get the current playback position.
     */
    abstract fun getCurrentPosition(): Long?

    /**
     * Get duration of media.
     */
    abstract fun getDuration(): Long?

    /**
     * Get buffered position of media.
     */
    abstract fun getBufferedPosition(): Long?

    /**
     * Tells for live stream, how far away is player position from real time position
     */
    open fun getLiveOffset(): Long {
        // -1 is the default for players that report no live offset; it is not a real distance.
        return -1
    }

    /**
     * Whether the media is playing.
     */
    abstract fun isPlaying(): Boolean

    /**
     * Loading state.
     */
    abstract fun isLoading(): Boolean?

    /**
     * Whether the last playback error came from DRM; a player without DRM never has one.
     */
    open fun hasDrmError(): Boolean = false

    companion object
}
