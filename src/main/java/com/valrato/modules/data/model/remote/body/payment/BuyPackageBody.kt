/*
 * Request body for buying a plan, turned into JSON by Moshi's generated adapter with snake_case
 * keys.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageBody(
    @Json(name = "plan_id") val planId: String = "",
    @Json(name = "subscribe") val subscribe: String = ""
)
