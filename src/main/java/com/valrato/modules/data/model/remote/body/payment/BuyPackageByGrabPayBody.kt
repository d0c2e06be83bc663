/*
 * Carries a plan id, amount and coupon code as strings under snake_case JSON keys, each defaulting
 * to empty.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByGrabPayBody(
    @Json(name = "plan_id")
    val planId: String = "",
    @Json(name = "amount")
    val amount: String = "",
    @Json(name = "coupon_code")
    val coupon: String = "",
)
