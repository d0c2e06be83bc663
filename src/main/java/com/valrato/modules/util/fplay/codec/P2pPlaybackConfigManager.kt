/*
 * Keeps the DASH and HLS playback settings as strings in shared preferences. It works the same way
 * as the codec manager: a map from the playback type's ID gives the key and default, reads fall
 * back to the default, and saves commit at once.
 */
package com.valrato.modules.util.fplay.codec

import com.valrato.modules.util.fplay.SharedPreferences

class P2pPlaybackConfigManager(private val sharedPreferences: SharedPreferences) {
    private val features = mapOf(
        P2pPlaybackFeature.FEATURE_DASH_PLAYBACK_NAME to P2pPlaybackFeature(
            VideoP2pPlaybackType.DASH,
            "ConfigP2pDashKey",
            "dash"
        ),
        P2pPlaybackFeature.FEATURE_HLS_PLAYBACK_NAME to P2pPlaybackFeature(
            VideoP2pPlaybackType.HLS,
            "ConfigP2pHlsKey",
            "hls"
        )
    )

    /**
     * Returns the stored value, or the default when it is missing or empty. It returns "" only
     * when the type's ID matches neither map key.
     */
    fun getConfigP2pPlayback(videoP2pPlaybackType: VideoP2pPlaybackType): String {
        return features[videoP2pPlaybackType.ID]?.let {
            return sharedPreferences.sharedPreferences().getString(
                it.key,
                it.defaultValue
            )?.ifEmpty {
                it.defaultValue
            } ?: it.defaultValue
        }.orEmpty()
    }

    /**
     * Returns null and writes nothing when the type's ID has no entry in the map.
     */
    fun saveConfigP2pPlayback(videoP2pPlaybackType: VideoP2pPlaybackType, value: String): Unit? {
        return features[videoP2pPlaybackType.ID]?.let {
            sharedPreferences.sharedPreferences().edit().apply {
                putString(it.key, value)
                commit()
            }
            Unit
        }
    }

}
