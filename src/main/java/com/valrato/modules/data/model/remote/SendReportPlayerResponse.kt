/*
 * Holds a player report reply: status, error code and message read from the keys "status",
 * "error_code" and "msg", each nullable with a default.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendReportPlayerResponse(
    @Json(name = "status") val status: String? = "0",
    @Json(name = "error_code") val errorCode: String? = "0",
    @Json(name = "msg") val message: String? = ""
)
