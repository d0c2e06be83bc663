/*
 * Request body whose four fields map to the JSON keys mac_addr, phone, address and name, each
 * defaulting to an empty string.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveMarketingPlanBoxBody(
    @Json(name = "mac_addr") val macAddress: String = "",
    @Json(name = "phone") val phone: String = "",
    @Json(name = "address") val address: String = "",
    @Json(name = "name") val name: String = ""
)
