/*
 * Holds one playback state: position, duration, and the audio and subtitle track lists of the
 * player control view.
 */
package com.valrato.modules.tv.model.pairing

import com.valrato.modules.player.util.PlayerControlView

/**
 * Every field has a default, so Playback() builds with no arguments.
 */
data class Playback(
    val id: String = "",
    val type: String = "",
    val isPlay: Int = -1,
    val episodeIndex: Int = 0,
    val timeWatched: Long = 0,
    val duration: Long = 0,
    val audio: List<PlayerControlView.Data.Track> = emptyList(),
    val sub: List<PlayerControlView.Data.Track> = emptyList()
)
