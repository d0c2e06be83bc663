/*
 * Holds a plan id, card number, expiry month and year, security code and coupon as strings
 * defaulting to empty, sent under the snake_case JSON keys given by @Json.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByOnePayCreditBody(
    @Json(name = "plan_id") val planId: String = "",
    @Json(name = "card_num") val cardNumber: String = "",
    @Json(name = "card_exp_month") val cardExpMonth: String = "",
    @Json(name = "card_exp_year") val cardExpYear: String = "",
    @Json(name = "card_security_code") val cardSecurityCode: String = "",
    @Json(name = "coupon") val coupon: String = "",
)
