/*
 * Lists the codec types. Each passes its P2pCodecFeature name as ID, and P2pCodecConfigManager
 * uses that ID to find the preference key and default.
 */
package com.valrato.modules.util.fplay.codec

enum class P2pCodecType(val ID: String = "") {
    AV1(P2pCodecFeature.FEATURE_CODEC_AV1_NAME),
    DEFAULT(P2pCodecFeature.FEATURE_CODEC_DEFAULT_NAME),
    VP9(P2pCodecFeature.FEATURE_CODEC_VP9_NAME),
    DOLBY_VISION(P2pCodecFeature.FEATURE_CODEC_DOLBY_VISION_NAME),
    H265_HDR(P2pCodecFeature.FEATURE_CODEC_H265_HDR_NAME),
    H265(P2pCodecFeature.FEATURE_CODEC_H265_NAME),
    H265_HLG(P2pCodecFeature.FEATURE_CODEC_H265_HLG_NAME),
    H265_HDR_PLUS(P2pCodecFeature.FEATURE_CODEC_H265_HDR_PLUS_NAME),
}
