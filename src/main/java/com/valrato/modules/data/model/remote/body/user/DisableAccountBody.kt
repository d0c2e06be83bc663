/*
 * Moshi-mapped data holding a verify token and a client id under verify_token and client_id, empty
 * by default.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisableAccountBody(
    @Json(name = "verify_token")
    val verifyToken: String = "",
    @Json(name = "client_id")
    val clientId: String = ""
)
