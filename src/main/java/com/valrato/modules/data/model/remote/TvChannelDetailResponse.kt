/*
 * Wraps the channel detail read from the Channel key; it is a new TvChannelDetail() when the key
 * is absent.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.TvChannelDetail

@JsonClass(generateAdapter = true)
data class TvChannelDetailResponse(
    @Json(name = "Channel") val result : TvChannelDetail? = TvChannelDetail()
)
