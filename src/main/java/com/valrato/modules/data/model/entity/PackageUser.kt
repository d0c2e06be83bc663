/*
 * Holds a user's plan as read from JSON, mapping its snake_case keys to properties; every field
 * has a default, so a missing key leaves an empty string or zero.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageUser(
    @Json(name = "plan_id") val id: String = "",
    @Json(name = "plan_type") val planType: String? = "",
    @Json(name = "dateleft") val leftDate: Int? = 0,
    @Json(name = "expired_date") val expiredDate: String? = "",
    @Json(name = "promo_img_stand") val promoVerticalImage: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "msg") val msg: String? = ""
)
