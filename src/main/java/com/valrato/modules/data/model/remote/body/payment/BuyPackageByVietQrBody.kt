/*
 * Describes a JSON body of nine String properties, each bound to a snake_case key by @Json and
 * defaulting to "" when the generated adapter finds its key missing.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByVietQrBody(
    @Json(name = "plan_id") val planId: String = "",
    @Json(name = "utm_campaign") val utmCampaign: String = "",
    @Json(name = "client_return_url") val clientReturnUrl: String = "",
    @Json(name = "client_cancel_url") val clientCancelUrl: String = "",
    @Json(name = "utm_medium") val utmMedium: String = "",
    @Json(name = "utm_source") val utmSource: String = "",
    @Json(name = "coupon") val coupon: String = "",
    @Json(name = "affiliate_source") val affiliateSource: String = "",
    @Json(name = "traffic_id") val trafficId: String = ""
)
