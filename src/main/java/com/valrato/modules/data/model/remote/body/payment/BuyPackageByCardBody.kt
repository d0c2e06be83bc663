/*
 * Holds seven String fields, each given its JSON key by @Json and defaulting to an empty string,
 * and @JsonClass asks Moshi for an adapter for this class.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByCardBody(
	@Json(name = "plan_id")
	val planId: String = "",
	@Json(name = "provider_id")
	val providerId: String = "",
	@Json(name = "serial")
	val serial: String = "",
	@Json(name = "code")
	val code: String = "",
	@Json(name = "subscription")
	val subscription: String = "",
	@Json(name = "method")
	val method: String = "",
	@Json(name = "coupon")
	val coupon: String = ""
)
