package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Same as EditUserProfileBody without a pin: four string fields, each defaulting to an empty
 * string when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class EditUserProfileNoPinBody(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "avatar_id")
    val avatarId: String = "",
    @Json(name = "avatar_url")
    val avatarUrl: String = "",
    @Json(name = "profile_type")
    val profileType: String = ""
)
