/*
 * Holds three mutable properties that Moshi's generated adapter maps to snake_case keys; each
 * property's default fills any key missing from the JSON.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageBySMSConsumptionBody(
    @Json(name = "plan_type") var planType: String = "",
    @Json(name = "is_preview") var isPreview: Int = 0,
    @Json(name = "from_source") var fromSource: String = ""
)
