/*
 * Holds one content block parsed from JSON, with a nested background image and redirect target,
 * all as nullable strings. The Kotlin names differ from some JSON keys: "short_description" maps
 * to des and "smarttv" maps to tv.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Adapters for these classes are generated by Moshi codegen from this annotation.
 */
@JsonClass(generateAdapter = true)
data class Block (
    @Json(name = "id") val id: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "type") val type: String? = "",
    @Json(name = "short_description") val des: String? = "",
    @Json(name = "block_type") val blockType: String? = "",
    @Json(name = "background_image") val background: Background? = null,
    @Json(name = "redirect") val redirect: Redirect? = null,
    @Json(name = "custom_data") val customData: String? = "",
    @Json(name = "ads_position") val adsPosition: String? = "",
    @Json(name = "need_recommend") val needRecommend: String? = "0",
){
    @JsonClass(generateAdapter = true)
    data class Background (
        @Json(name = "smarttv") val tv: String? = "",
    )

    /**
     * Kept as strings, including view_more_limit, so numeric-looking values are not parsed here.
     */
    @JsonClass(generateAdapter = true)
    data class Redirect (
        @Json(name = "type") val type: String? = "",
        @Json(name = "id") val id: String? = "",
        @Json(name = "view_more_limit") val viewMoreLimit: String? = "",
    )
}
