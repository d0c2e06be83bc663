/*
 * Moshi request body for buying a plan through AirPay, carrying plan, amount, redirect URL and
 * coupon as strings.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin names differ from the JSON keys: url is sent as redirect_url and coupon as
 * coupon_code.
 */
@JsonClass(generateAdapter = true)
data class BuyPackageByAirPayBody(
    @Json(name = "plan_id") val planId: String = "",
    @Json(name = "amount") val amount: String = "",
    @Json(name = "redirect_url") val url: String = "",
    @Json(name = "coupon_code") val coupon: String = ""
)
