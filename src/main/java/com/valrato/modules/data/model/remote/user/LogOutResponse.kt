/*
 * Maps a logout reply's status and msg keys, defaulting to 0 and an empty string.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogOutResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "msg") val message: String? = "",
)
