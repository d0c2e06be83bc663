/*
 * Holds a JSON body with a single msg field that defaults to "offline".
 */
package com.valrato.modules.ping_ccu.models.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastWillMessagePayload(
    @Json(name = "msg") val message: String = "offline"
)
