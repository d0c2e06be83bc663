/*
 * Holds an integer plan id, four card strings and a coupon string for Moshi; every property has a
 * default (0 or an empty string), which the paired adapter's fromJson uses for any missing key.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByOnePayCreditV2Body(
    @Json(name = "plan_id") val planId: Int = 0,
    @Json(name = "CardNum") val cardNumber: String = "",
    @Json(name = "CardExpMonth") val cardExpMonth: String = "",
    @Json(name = "CardExpYear") val cardExpYear: String = "",
    @Json(name = "CardSecurityCode") val cardSecurityCode: String = "",
    @Json(name = "coupon_code") val coupon: String = ""
)
