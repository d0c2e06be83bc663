/*
 * Carries six nullable string fields mapped to snake_case JSON keys. Any field left out at
 * construction takes an empty string, while an explicit null stays null.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VodImageMetaData(
    @Json(name = "type")
    val type: String? = "",
    @Json(name = "content")
    val content: String? = "",
    @Json(name = "avg_rate")
    val avgRate: String? = "",
    @Json(name = "count")
    val count: String? = "",
    @Json(name = "bg_color")
    val bgColor: String? = "",
    @Json(name = "icon")
    val icon: String? = ""
)
