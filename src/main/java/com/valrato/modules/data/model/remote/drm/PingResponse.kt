/*
 * Holds a ping reply's token and message from JSON; code is transient and never read from JSON.
 */
package com.valrato.modules.data.model.remote.drm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PingResponse (
    @Transient val code: Int? = 0,
    @Json(name = "token") val token : String? = "",
    @Json(name = "message")  val message : String? = ""
)
