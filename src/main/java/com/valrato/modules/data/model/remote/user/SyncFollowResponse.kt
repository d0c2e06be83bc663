/*
 * Holds a reply's nullable "status" and "msg" JSON fields, which default to 0 and an empty string.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncFollowResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "msg")
    val message: String? = ""
)
