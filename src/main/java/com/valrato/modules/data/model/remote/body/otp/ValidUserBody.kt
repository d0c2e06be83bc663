/*
 * Holds phone, client_id, type and mode for a JSON body; absent values default to empty strings,
 * and mode defaults to interactive.
 */
package com.valrato.modules.data.model.remote.body.otp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidUserBody(
    @Json(name = "phone") val phone : String = "",
    @Json(name = "client_id") val clientId: String = "",
    @Json(name = "type") val type : String = "",
    @Json(name = "mode") val mode : String = "interactive",
)
