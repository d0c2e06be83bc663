/*
 * Moshi-mapped request body for creating a PIN: three string fields under snake_case keys, each an
 * empty string when absent.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePinBody(
    @Json(name = "pin")
    var pin: String = "",

    @Json(name = "confirm_pin")
    var confirmPin: String = "",

    @Json(name = "client_id")
    var clientId: String = "",
)
