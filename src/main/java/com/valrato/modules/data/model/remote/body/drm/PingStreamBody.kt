/*
 * Request body with two string fields, session and last_session, each defaulting to an empty
 * string when omitted.
 */
package com.valrato.modules.data.model.remote.body.drm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PingStreamBody(
    @Json(name = "session")
    val session: String = "",
    @Json(name = "last_session")
    val lastSession: String = "",
)
