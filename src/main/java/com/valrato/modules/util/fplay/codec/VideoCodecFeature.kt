/*
 * Pairs a VideoCodecType with string keys, all supplied by the caller, for that codec's blacklist,
 * cache-prevention, resolution and stream-profile settings; most of these keys come in both a
 * plain and a DRM version.
 */
package com.valrato.modules.util.fplay.codec

data class VideoCodecFeature(
    val id: VideoCodecType,
    val localBlacklistKey: String,
    val drmLocalBlacklistKey: String,
    val serverBlacklistKey: String,
    val drmServerBlacklistKey: String,
    val lifetimeCachePreventKey: String,
    val lastTimeUpdateCachePreventKey: String,
    val lastTimeUpdateCachePreventDrmKey: String,
    val requireMinimumResolutionKey: String,
    val streamProfileKey: String,
    val streamProfileDrmKey: String,
) {
    /**
     * These constants are the ID strings that the VideoCodecType entries carry.
     */
    companion object {
        const val FEATURE_CODEC_AV1_NAME = "AV1"
        const val FEATURE_CODEC_VP9_NAME = "VP9"
        const val FEATURE_CODEC_DOLBY_VISION_NAME = "DolbyVision"
        const val FEATURE_CODEC_H265_HDR_NAME = "H265HDR"
        const val FEATURE_CODEC_H265_NAME = "H265"
    }
}
