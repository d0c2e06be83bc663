/*
 * Request body carrying a profile id and a pin, both empty strings unless the JSON or the caller
 * sets them.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDetailUserProfileBody(
    @Json(name = "profile_id")
    var profileId: String = "",
    @Json(name = "pin")
    var pin: String = ""
)
