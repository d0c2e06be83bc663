/*
 * Declares the Moshi-annotated model for a settings menu response. Its data holds menu entries,
 * and each entry may nest further entries under its own data key.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing msg, error_code or status defaults to an empty string, while a missing data stays
 * null.
 */
@JsonClass(generateAdapter = true)
data class V3SettingMenuResponse(
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "error_code") val code: String? = "",
    @Json(name = "status") val status: String? = "",
    @Json(name = "data") val data: Data? = null
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "menu") val menu: List<Menu>? = null
    ) {
        /**
         * Menu refers to itself through extraData, so entries can nest as deep as the JSON goes.
         */
        @JsonClass(generateAdapter = true)
        data class Menu(
            @Json(name = "id") val id: String? = null,
            @Json(name = "title") val title: String? = null,
            @Json(name = "title_en") val titleEnglish: String? = null,
            @Json(name = "subtitle") val subtitle: String? = null,
            @Json(name = "subtitle_en") val subtitleEnglish: String? = null,
            @Json(name = "icon") val icon: String? = null,
            @Json(name = "hover_icon") val iconHover: String? = null,
            @Json(name = "data") val extraData: List<Menu>? = null
        )
    }
}
