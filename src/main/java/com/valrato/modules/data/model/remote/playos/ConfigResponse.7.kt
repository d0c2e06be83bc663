package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfigResponse {

    @JsonClass(generateAdapter = true)
    data class Data(
        private val profile: Profile? = null,
        private val p2p: P2p? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class NavMenu(
            @Json(name = "color_normal") val colorNormal: String? = null,
            @Json(name = "color_focus") val colorFocus: String? = null,
            @Json(name = "color_selected") val colorSelected: String? = null,
            @Json(name = "bg_focus_item") val backgroundFocusUrl: String? = null,
            @Json(name = "bg_theme") val backgroundContainerUrl: String? = null,
            @Json(name = "spotlight_layer") val spotlightLayer: String? = null
        )

        /**
         * Each field defaults to its own JSON key name, so an absent key still yields a usable
         * value. An explicit JSON null still comes through as null.
         */
        @JsonClass(generateAdapter = true)
        data class P2p(
            @Json(name = "h265_hdr_10") val h265Hdr10: String? = "h265_hdr_10",
            @Json(name = "hls") val hls: String? = "hls",
            @Json(name = "dolby_vision") val dolbyVision: String? = "dolby_vision",
            @Json(name = "default") val default: String? = "default",
            @Json(name = "h265") val h265: String? = "h265",
            @Json(name = "h265_hlg") val h265Hlg: String? = "h265_hlg",
            @Json(name = "vp9") val vp9: String? = "vp9",
            @Json(name = "av1") val av1: String? = "av1",
            @Json(name = "dash") val dash: String? = "dash",
            @Json(name = "h265_hdr_10_plus") val h265Hdr10Plus: String? = "h265_hdr_10_plus"
        )

        /**
         * Absent keys fall back to empty strings, but a JSON null arrives as null, so readers
         * still need null checks.
         */
        @JsonClass(generateAdapter = true)
        data class Profile(
            @Json(name = "max_profile") val maxProfile: String? = "",
            @Json(name = "msg_restrict_content_vi") val msgRestrictContentVi: String? = ""
        )

        /**
         * Same defaults as Profile: empty when absent, null when sent as null.
         */
        @JsonClass(generateAdapter = true)
        data class ReplaceAudioConfig(
            @Json(name = "pattern_replace_thumb") val patternReplaceThumb: String? = "",
            @Json(name = "thumb") val thumb: String? = ""
        )
    }
}
