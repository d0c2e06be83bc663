/*
 * Request body of phone, client_id and type strings, each an empty string unless a value is
 * supplied.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidUserPinBody(
    @Json(name = "phone")  val phone: String = "",
    @Json(name = "client_id") val clientId: String = "",
    @Json(name = "type") val type: String = ""
)
