package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fills every field that is absent from the JSON with its default, so an
 * empty object gives data = null.
 */
@JsonClass(generateAdapter = true)
data class ConfigResponse(
    val data: Data? = null,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        val image: Image? = null,
        val message: Message? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class Image(
            val redirect: Redirect? = null,
            val logo: Logo? = null,
            val icon: Icon? = null,
            val tooltip: Tooltip? = null,
            @Json(name = "icon_age")
            val iconAge: IconAge? = null,
            @Json(name = "icon_time")
            val iconTime: IconShowTime? = null,
        ) {
            @JsonClass(generateAdapter = true)
            data class Logo(
                @Json(name = "tv")
                val tv: String? = "",
            )

            /**
             * A key missing from the JSON leaves its field at the default "", but an explicit JSON
             * null sets it to null. Readers therefore have to treat both "" and null as "no
             * value".
             */
            @JsonClass(generateAdapter = true)
            data class Icon(
                val subtitle: String? = "",
                val cc: String? = "",
                val dra: String? = "",
                val vie: String? = "",
                val kor: String? = "",
                val chn: String? = "",
                val jpn: String? = "",
                val eng: String? = "",
                val yt: String? = "",
                val tvod: String? = "",
                val tvodfree: String? = "",
                val dolby: String? = "",
                val hdr: String? = "",
                val hdr2: String? = "",
                val vlive: String? = "",
                val voise: String? = "",
                val finish: String? = "",
                val trailer: String? = "",
                val premium: String? = "",
                val premium2k: String? = "",
                val premium4k: String? = "",
                val watching: String? = "",
                val airing: String? = "",
                val updating: String? = "",
                val preorder: String? = "",
                val free: String? = "",
                val vip: String? = "",
                val atmos: String? = "",
                val dat: String? = "",
            )

            @JsonClass(generateAdapter = true)
            data class Tooltip(
                val list: String? = "",
                val continueWatching: String? = "",
                val show: String? = "",
                val episode: String? = "",
                val elected: String? = "",
                val full: String? = "",
            )

            @JsonClass(generateAdapter = true)
            data class IconAge(
                @Json(name = "age_18")
                val age18: String? = "",
                @Json(name = "age_16")
                val age16: String? = "",
                @Json(name = "age_13")
                val age13: String? = "",
            )

            @JsonClass(generateAdapter = true)
            data class IconShowTime(
                @Json(name = "type1")
                val large: String? = "",
                @Json(name = "type2")
                val medium: String? = "",
                @Json(name = "type3")
                val small: String? = "",
            )

            @JsonClass(generateAdapter = true)
            data class Redirect(
                @Json(name = "horizontal_text")
                val horizontal: String? = "",
                @Json(name = "vertical_text")
                val vertical: String? = "",
                @Json(name = "horizontal_medium_text")
                val horizontalMedium: String? = "",
                @Json(name = "vertical_medium_text")
                val verticalMedium: String? = "",
                @Json(name = "square_text")
                val square: String? = "",
            )
        }

        @JsonClass(generateAdapter = true)
        data class Message(
            @Json(name = "msg_end_event")
            val msgEndEvent: String? = "",
            @Json(name = "msg_player_error")
            val msgPlayerError: String? = "",
            @Json(name = "msg_pin_chat")
            val msgPinChat: String? = "",
            @Json(name = "remind_battery_remote_low")
            val remindBatteryRemoteLow: String? = "",
        )
    }
}
