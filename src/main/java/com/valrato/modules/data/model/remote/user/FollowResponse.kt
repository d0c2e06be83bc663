/*
 * Maps a JSON object whose data key holds an array of Follow, defaulting to an empty list when the
 * key is absent.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.Follow

@JsonClass(generateAdapter = true)
data class FollowResponse(
    @Json(name = "data") val results: List<Follow>? = listOf()
)
