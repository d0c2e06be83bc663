/*
 * Request body holding plan_id, amount and coupon as JSON strings, each defaulting to empty when
 * omitted.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByViettelPayBody(
    @Json(name = "plan_id") val planId: String = "",
    @Json(name = "amount") val amount: String = "",
    @Json(name = "coupon") val coupon: String = "",
)
