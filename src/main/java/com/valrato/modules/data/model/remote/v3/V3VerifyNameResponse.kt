/*
 * Holds three nullable strings read from the JSON keys msg, error_code and status; a missing key
 * leaves its declared default.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class V3VerifyNameResponse(
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "error_code") val code: String? = "",
    @Json(name = "status") val status : String? = "",
)
