/*
 * Maps the boolean "data" field to isFollow, which defaults to false.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckFollowResponse(
    @Json(name = "data") val isFollow: Boolean? = false
)
