/*
 * Holds one menu entry as nullable strings read from the snake_case JSON keys named in each @Json
 * annotation; every field defaults to an empty string except reloadTime, which defaults to "0".
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Menu(
    @Json(name = "page_id") val pageId: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "menu_type") val type: String? = "",
    @Json(name = "logo") val logo: String? = "",
    @Json(name = "logo_focus") val logoFocus: String? = "",
    @Json(name = "is_display_logo") val isDisplayLogo: String? = "",
    @Json(name = "reload") val reloadTime: String? = "0",
    @Json(name = "app_id") val appId: String? = "",
)
