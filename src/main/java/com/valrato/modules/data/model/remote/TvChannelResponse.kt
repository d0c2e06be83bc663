/*
 * Holds the channel list read from the Channels key, which is an empty list when the key is
 * absent.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.TvChannel

@JsonClass(generateAdapter = true)
class TvChannelResponse(
    @Json(name = "Channels") val result : List<TvChannel>? = emptyList()
)
