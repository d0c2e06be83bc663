/*
 * Request body with plan_id and coupon strings, each an empty string when not supplied.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponBody(
    @Json(name = "plan_id")
    val planId: String = "",
    @Json(name = "coupon")
    val coupon: String = ""
)
