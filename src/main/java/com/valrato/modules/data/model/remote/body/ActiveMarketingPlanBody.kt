/*
 * Single-field request body sent as marketing_plan_type, defaulting to an empty string.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveMarketingPlanBody(
    @Json(name = "marketing_plan_type") val planType: String = ""
)
