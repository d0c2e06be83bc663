/*
 * JSON object with one "msg" field, which defaults to "offline" when absent on read.
 */
package com.valrato.modules.util.fplay.ping_ccu.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastWillMessagePayload(
    @Json(name = "msg")
    val message: String = "offline"
)
