/*
 * Holds four String fields, mapped by @Json to plan_id, coupon, affiliate_source and traffic_id,
 * each defaulting to an empty string.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByFPTPayBody(
	@Json(name = "plan_id")
	val planId: String = "",
	@Json(name = "coupon")
	val coupon: String = "",
	@Json(name = "affiliate_source")
	val affiliateSource: String = "",
	@Json(name = "traffic_id")
	val trafficId: String = ""
)
