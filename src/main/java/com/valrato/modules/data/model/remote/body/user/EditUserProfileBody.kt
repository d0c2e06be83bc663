package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Profile edit request body with five string fields, each mapped to its JSON key; any field whose
 * key is absent from incoming JSON becomes an empty string.
 */
@JsonClass(generateAdapter = true)
data class EditUserProfileBody(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "avatar_id")
    val avatarId: String = "",
    @Json(name = "avatar_url")
    val avatarUrl: String = "",
    @Json(name = "profile_type")
    val profileType: String = "",
    @Json(name = "pin")
    val pin: String = "",
)
