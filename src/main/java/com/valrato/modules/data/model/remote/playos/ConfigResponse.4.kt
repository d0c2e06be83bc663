package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter applies these defaults only when a key is absent, and an explicit JSON
 * null still yields null.
 */
@JsonClass(generateAdapter = true)
class ConfigResponse(
    @Json(name = "status_code") override val status: Int,
    @Json(name = "status") override val message: String? = "",
    @Json(name = "data") override val data: Data? = null
) : BaseResponse<ConfigResponse.Data> {

    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "f_bcs_config") val fBcsConfig: FBcsConfig? = null,
        @Json(name = "message") val message: Message? = null,
    ) {

        @JsonClass(generateAdapter = true)
        data class DRMConfig(
            @Json(name = "fetch_key") val fetchKey: String? = "",
            @Json(name = "health_check_multicast") val healthCheckMulticast: String? = "",
            @Json(name = "health_check_ott") val healthCheckOtt: String? = ""
        )

        /**
         * Delays are read as strings, so callers must parse them before using them as numbers.
         */
        @JsonClass(generateAdapter = true)
        data class DetailAutoPlay(
            @Json(name = "play_delay") val playDelay: String? = "",
            @Json(name = "trailer_fullscreen_delay") val trailerFullscreenDelay: String? = "",
            @Json(name = "fullscreen_delay") val fullscreenDelay: String? = "",
        )

        @JsonClass(generateAdapter = true)
        data class ClassifyContent(
            @Json(name = "start_time") val startTime: String? = "",
            @Json(name = "duration") val duration: String? = "",
        )

        @JsonClass(generateAdapter = true)
        data class Message(
            @Json(name = "topBanner") val topBanner: TopBanner? = null,
            @Json(name = "config") val config: ConfigMessage? = null,
            @Json(name = "pop_up") val popUp: PopupMessage? = null,
            @Json(name = "popup_3") val popup3: PopupMessage? = null,
            @Json(name = "topBanner_message") val topBannerMessage: TopBannerMessage? = null,
            @Json(name = "marquee") val marquee: String? = null,
        )

        @JsonClass(generateAdapter = true)
        data class ConfigMessage(
            @Json(name = "version") val version: String? = "",
            @Json(name = "link") val link: String? = ""
        )

        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "icon_live") val iconLive: String? = "",
            @Json(name = "icon_new") val iconNew: String? = "",
            @Json(name = "label_age") val iconAge: IconAge? = null,
            @Json(name = "label_show_time") val iconShowTime: IconShowTime? = null,
            @Json(name = "bg_signin_signup_tv") val backgroundSignIn: String? = "",
            @Json(name = "redirect") val redirect: Redirect? = null,
            @Json(name = "logo") val logo: Logo? = null,
            @Json(name = "bg_label_premier") val bgLabelPremier: String? = null,
            @Json(name = "bg_end_event") val bgEndEvent: String? = null,
            @Json(name = "bg_label_event") val bgLabelEvent: String? = null,
            @Json(name = "bg_live") val bgLive: String? = null,
            @Json(name = "bg_time_event") val bgTimeEvent: String? = null,
        )
    }
}
