package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nullable with default "". A missing key gives "", while an explicit JSON null gives null.
 */
@JsonClass(generateAdapter = true)
data class ConvertUserTokenBody(
    @Json(name = "access_token")
    val accessToken: String? = ""
)
