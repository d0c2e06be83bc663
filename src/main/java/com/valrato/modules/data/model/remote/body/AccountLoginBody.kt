/*
 * Login request body mapped by Moshi to the JSON keys phone, client_id, push_reg_id and
 * verify_token, each defaulting to an empty string.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountLoginBody(
    @Json(name = "phone") val phone: String = "",
    @Json(name = "client_id") val clientId: String = "",
    @Json(name = "push_reg_id") val pushRegId: String = "",
    @Json(name = "verify_token") val verifyToken: String = ""
)
