/*
 * Holds seven strings, each defaulting to empty, mapped by @Json to snake_case keys; note that
 * property url travels under the key redirect_url.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this class's adapter, so the JSON names on the constructor parameters
 * decide the keys.
 */
@JsonClass(generateAdapter = true)
data class BuyPackageByMomoBody(
    @Json(name = "plan_id") val planId: String = "",
    @Json(name = "amount") val amount: String = "",
    @Json(name = "redirect_url") val url: String = "",
    @Json(name = "device_type") val deviceType: String = "",
    @Json(name = "user_id") val userId: String = "",
    @Json(name = "coupon") val coupon: String = "",
    @Json(name = "auto_pay") val autoPay: String = ""
)
