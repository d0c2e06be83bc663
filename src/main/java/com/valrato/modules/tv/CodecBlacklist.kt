package com.valrato.modules.tv

import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.codec.VideoCodecType

/**
 * Puts a codec on (or takes it off) this device's local blacklist, so the next stream is asked
 * without it; a codec the manager keeps no blacklist for (default, surround audio) is left alone.
 */
fun updateBlackListConfigCodec(
    isEnabled: Boolean,
    codecType: IPlayer.CodecType,
    layoutType: LayoutPlayerType,
    videoCodecConfigManager: VideoCodecConfigManager,
    sharedPreferences: SharedPreferences
) {
    val type = when (codecType) {
        IPlayer.CodecType.DOLBY_VISION -> VideoCodecType.DOLBY_VISION
        IPlayer.CodecType.H265_HDR, IPlayer.CodecType.H265_HDR_10_PLUS, IPlayer.CodecType.H265_HLG -> VideoCodecType.H265_HDR
        IPlayer.CodecType.AV1 -> VideoCodecType.AV1
        IPlayer.CodecType.VP9 -> VideoCodecType.VP9
        IPlayer.CodecType.H265 -> VideoCodecType.H265
        else -> return
    }
    videoCodecConfigManager.saveConfigBlacklistFeatureLocal(type, isEnabled)
}
