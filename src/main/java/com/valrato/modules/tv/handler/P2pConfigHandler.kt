/*
 * Builds P2P settings for player requests from values kept in shared preferences.
 * enableP2pDraribex gates the feature. suffixP2pCodec turns each configured codec feature into the
 * player's codec type with its stored priority. The DASH and HLS methods return the stored
 * playback config for each protocol. Both config managers are created lazily on first use and read
 * the same preferences.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.player.util.IPlayer.CodecType
import com.valrato.modules.player.util.IPlayer.Request
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.P2pCodecConfigManager
import com.valrato.modules.util.fplay.codec.P2pCodecType
import com.valrato.modules.util.fplay.codec.P2pPlaybackConfigManager
import com.valrato.modules.util.fplay.codec.VideoP2pPlaybackType

class P2pConfigHandler(private val sharedPreferences: SharedPreferences) {
    companion object {
        const val P2P_TYPE_SUPPORT_P2P_DRARIBEX = "2"
    }

    private val codecConfigManager by lazy { P2pCodecConfigManager(sharedPreferences) }

    private val playbackConfigManager by lazy { P2pPlaybackConfigManager(sharedPreferences) }

    /**
     * Returns true only when the caller enables P2P, the stream reports type "2", the stored
     * config allows it and forceDisable is false. For example, a stream type of "1" gives false
     * whatever the other values are.
     */
    fun enableP2pDraribex(enableP2p: Boolean, typeSupportFromStream: String, forceDisable: Boolean): Boolean {
        return enableP2p &&
                typeSupportFromStream == P2P_TYPE_SUPPORT_P2P_DRARIBEX &&
                sharedPreferences.configEnableP2pDraribex() &&
                !forceDisable
    }

    fun suffixP2pCodec(): List<Request.P2pCodecInformation> {
        return buildList {
            // One entry is added per feature, in the order features() yields them. The first
            // component is ignored, and the feature's own id drives the mapping.
            codecConfigManager.features().forEach { (_, feature) ->
                val prioritySupport = codecConfigManager.getConfigP2pCodec(feature.id)
                // This when has no else, so every P2pCodecType value needs a branch here. Note
                // that H265_HDR_PLUS maps to H265_HDR_10_PLUS.
                val codecSupport = when (feature.id) {
                    P2pCodecType.AV1 -> CodecType.AV1
                    P2pCodecType.H265 -> CodecType.H265
                    P2pCodecType.VP9 -> CodecType.VP9
                    P2pCodecType.H265_HLG -> CodecType.H265_HLG
                    P2pCodecType.H265_HDR -> CodecType.H265_HDR
                    P2pCodecType.H265_HDR_PLUS -> CodecType.H265_HDR_10_PLUS
                    P2pCodecType.DOLBY_VISION -> CodecType.DOLBY_VISION
                    P2pCodecType.DEFAULT -> CodecType.DEFAULT
                }
                add(Request.P2pCodecInformation(codecSupport, prioritySupport))
            }
        }
    }

    fun suffixStreamingProtocolDash(): String {
        return playbackConfigManager.getConfigP2pPlayback(VideoP2pPlaybackType.DASH)
    }

    fun suffixStreamingProtocolHls(): String {
        return playbackConfigManager.getConfigP2pPlayback(VideoP2pPlaybackType.HLS)
    }
}
