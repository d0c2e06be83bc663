/*
 * Lists five codecs, each taking its ID from VideoCodecFeature's name constants; no entry uses the
 * empty default.
 */
package com.valrato.modules.util.fplay.codec

enum class VideoCodecType(val ID: String = "") {
    AV1(VideoCodecFeature.FEATURE_CODEC_AV1_NAME),
    VP9(VideoCodecFeature.FEATURE_CODEC_VP9_NAME),
    DOLBY_VISION(VideoCodecFeature.FEATURE_CODEC_DOLBY_VISION_NAME),
    H265_HDR(VideoCodecFeature.FEATURE_CODEC_H265_HDR_NAME),
    H265(VideoCodecFeature.FEATURE_CODEC_H265_NAME),
}
