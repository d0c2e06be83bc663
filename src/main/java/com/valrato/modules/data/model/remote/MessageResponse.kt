/*
 * Holds a message's title and body; each is nullable and becomes an empty string when omitted.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageResponse(
    @Json(name = "title")
    val title: String? = "",

    @Json(name = "body")
    val body: String? = ""
)
