/*
 * Describes one playback setting: its type, its preference key and its fallback value.
 */
package com.valrato.modules.util.fplay.codec

data class P2pPlaybackFeature(
    val id: VideoP2pPlaybackType,
    val key: String,
    val defaultValue: String
) {
    companion object {
        const val FEATURE_DASH_PLAYBACK_NAME = "DASH"
        const val FEATURE_HLS_PLAYBACK_NAME = "HLS"
    }
}
