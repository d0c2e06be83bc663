/*
 * Moshi request body for an Apple Pay plan purchase, sending affiliate source and traffic id along
 * with plan and coupon.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to an empty string, so callers can leave fields out and Moshi still writes
 * them as non-null strings.
 */
@JsonClass(generateAdapter = true)
data class BuyPackageByApplePayBody(
    @Json(name = "plan_id") val planId: String = "",
    @Json(name = "coupon_code") val coupon: String = "",
    @Json(name = "affiliate_source") val affiliateSource: String = "",
    @Json(name = "traffic_id") val trafficId: String = "",
)
