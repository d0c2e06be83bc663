/*
 * Request body for buying a plan by card, with six string fields sent under snake_case JSON names;
 * each defaults to an empty string, so a JSON object with missing keys still yields an instance.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByFoxPayCreditBody constructor(
    @Json(name = "plan_id") val planId: String = "",
    @Json(name = "card_number") val cardNumber: String = "",
    @Json(name = "card_expiration_month") val cardExpMonth: String = "",
    @Json(name = "card_expiration_year") val cardExpYear: String = "",
    @Json(name = "card_cvv") val cardSecurityCode: String = "",
    @Json(name = "coupon_code") val couponCode: String = "",
)
