/*
 * Moshi request body holding a type and an id, both empty strings by default.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncFollowBody(
    @Json(name = "type")
    var type: String = "",
    @Json(name = "id")
    var id: String = "",
)
