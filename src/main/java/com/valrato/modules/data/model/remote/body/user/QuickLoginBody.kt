/*
 * Holds two mutable strings, mapped to login_key and client_id in JSON, each defaulting to empty.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickLoginBody(
    @Json(name = "login_key") var loginKey: String = "",
    @Json(name = "client_id") var clientId: String = "",
)
