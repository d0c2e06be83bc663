/*
 * Keeps one string setting per codec type in shared preferences. A fixed map from each type's ID
 * to a P2pCodecFeature supplies the preference key and the fallback value, and both reading and
 * saving look the type up there first. Reading falls back to that feature's default when nothing
 * is stored or the stored string is empty. Saving writes the value as given and commits it
 * straight away.
 */
package com.valrato.modules.util.fplay.codec

import com.valrato.modules.util.fplay.SharedPreferences

class P2pCodecConfigManager(private val sharedPreferences: SharedPreferences) {
    /**
     * Keys are the same name constants that P2pCodecType passes as ID, so every one of the eight
     * enum values finds an entry here.
     */
    private val features = mapOf(
        P2pCodecFeature.FEATURE_CODEC_DEFAULT_NAME to P2pCodecFeature(
            P2pCodecType.DEFAULT,
            "ConfigP2pCodecDefaultKey",
            "default"
        ),
        P2pCodecFeature.FEATURE_CODEC_DOLBY_VISION_NAME to P2pCodecFeature(
            P2pCodecType.DOLBY_VISION,
            "ConfigP2pCodecDolbyVisionKey",
            "dolby_vision"
        ),
        P2pCodecFeature.FEATURE_CODEC_H265_HDR_NAME to P2pCodecFeature(
            P2pCodecType.H265_HDR,
            "ConfigP2pCodecH265HdrKey",
            "h265_hdr_10"
        ),
        P2pCodecFeature.FEATURE_CODEC_AV1_NAME to P2pCodecFeature(
            P2pCodecType.AV1,
            "ConfigP2pCodecAv1Key",
            "av1"
        ),
        P2pCodecFeature.FEATURE_CODEC_VP9_NAME to P2pCodecFeature(
            P2pCodecType.VP9,
            "ConfigP2pCodecVp9Key",
            "vp9"
        ),
        P2pCodecFeature.FEATURE_CODEC_H265_NAME to P2pCodecFeature(
            P2pCodecType.H265,
            "ConfigP2pCodecH265Key",
            "h265"
        ),
        P2pCodecFeature.FEATURE_CODEC_H265_HDR_PLUS_NAME to P2pCodecFeature(
            P2pCodecType.H265_HDR_PLUS,
            "ConfigP2pCodecH265HdrPlusKey",
            "h265_hdr_10_plus"
        ),
        P2pCodecFeature.FEATURE_CODEC_H265_HLG_NAME to P2pCodecFeature(
            P2pCodecType.H265_HLG,
            "ConfigP2pCodecH265HlgKey",
            "h265_hlg"
        ),
    )

    fun features(): Map<String, P2pCodecFeature> = features

    fun getConfigP2pCodec(p2pCodecType: P2pCodecType): String {
        // The return inside let leaves the function with the stored or default value, so orEmpty
        // only acts when the type has no entry and then yields "". For example, a stored "" under
        // ConfigP2pCodecH265Key reads back as "h265".
        return features[p2pCodecType.ID]?.let {
            return sharedPreferences.sharedPreferences().getString(
                it.key,
                it.defaultValue
            )?.ifEmpty {
                it.defaultValue
            } ?: it.defaultValue
        }.orEmpty()
    }

    /**
     * Returns Unit after writing when the type has an entry and null otherwise. An empty value is
     * stored as is, and a later read turns it into the default.
     */
    fun saveConfigP2pCodec(p2pCodecType: P2pCodecType, value: String): Unit? {
        return features[p2pCodecType.ID]?.let {
            sharedPreferences.sharedPreferences().edit().apply {
                putString(it.key, value)
                commit()
            }
            Unit
        }
    }

}
