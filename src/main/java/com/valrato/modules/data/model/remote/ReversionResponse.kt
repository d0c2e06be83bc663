/*
 * Holds msg, revision and code from JSON; each has a default of an empty string or 0.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReversionResponse(
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "revision") val revision: String? = "",
    @Json(name = "code") val code: Int? = 0
)
