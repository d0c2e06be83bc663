/*
 * Holds a plan id, card number, card expiry month and year, security code and coupon code under
 * snake_case JSON keys, each defaulting to 0 or an empty string.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByFoxPayCreditBodyV2(
    @Json(name = "plan_id")
    val planId: Int = 0,
    @Json(name = "card_number")
    val cardNumber: String = "",
    @Json(name = "card_expiration_month")
    val cardExpMonth: String = "",
    @Json(name = "card_expiration_year")
    val cardExpYear: String = "",
    @Json(name = "card_cvv")
    val cardSecurityCode: String = "",
    @Json(name = "coupon_code")
    val couponCode: String = "",
)
