/*
 * Moshi-mapped data with one optional profile id under profile_id, null by default.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteProfileBody(
    @Json(name = "profile_id")
    val profileId: String? = null
)
