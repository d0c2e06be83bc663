/*
 * Holds one stream profile parsed from JSON as nullable strings; absent keys keep their defaults,
 * which are empty except requirePayment's "0".
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamProfile(
    @Json(name = "manifest_id")
    val manifestId: String? = "",
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "description")
    val description: String? = "",
    @Json(name = "require_payment")
    val requirePayment: String? = "0"
)
