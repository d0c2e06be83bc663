/*
 * Describes one codec setting: its type, the preference key it is stored under and the value used
 * when nothing usable is stored.
 */
package com.valrato.modules.util.fplay.codec

data class P2pCodecFeature(
    val id: P2pCodecType,
    val key: String,
    val defaultValue: String
) {
    /**
     * These names are both the P2pCodecType IDs and the keys of the config manager's map.
     */
    companion object {
        const val FEATURE_CODEC_DEFAULT_NAME = "Default"
        const val FEATURE_CODEC_AV1_NAME = "AV1"
        const val FEATURE_CODEC_VP9_NAME = "VP9"
        const val FEATURE_CODEC_DOLBY_VISION_NAME = "DolbyVision"
        const val FEATURE_CODEC_H265_HDR_PLUS_NAME = "H265HDRPlus"
        const val FEATURE_CODEC_H265_HDR_NAME = "H265HDR"
        const val FEATURE_CODEC_H265_HLG_NAME = "H265HLG"
        const val FEATURE_CODEC_H265_NAME = "H265"
    }
}
