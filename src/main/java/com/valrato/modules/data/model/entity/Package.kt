/*
 * Holds one package record as Moshi reads and writes it, with each property tied to a snake_case
 * JSON key; the JSON key "type" fills id, and every property defaults to an empty string when its
 * key is missing.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi's code generator builds PackageJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class Package(
    @Json(name = "type")
    val id: String = "",
    @Json(name = "package_name")
    val name: String? = "",
    @Json(name = "icon")
    val icon: String? = "",
    @Json(name = "description")
    val description: String? = "",
    @Json(name = "promo_img_stand")
    val promoVerticalImage: String? = "",
    @Json(name = "promo_img_horizon")
    val promoHorizontalImage: String? = "",
    @Json(name = "background")
    val background: String? = "",
    @Json(name = "background_v2")
    val backgroundOther: String? = "",
    @Json(name = "image_thumbnail")
    val imageThumb: String? = "",
)
