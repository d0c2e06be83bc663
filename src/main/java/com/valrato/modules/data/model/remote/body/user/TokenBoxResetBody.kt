/*
 * Moshi request body holding one mutable token string, empty by default.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenBoxResetBody(
    @Json(name = "token")
    var token: String = ""
)
