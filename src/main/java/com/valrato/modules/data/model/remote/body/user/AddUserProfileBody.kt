/*
 * Request body for creating a profile. Its five non-null string fields map to snake_case JSON keys
 * through Moshi and default to empty strings when omitted.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddUserProfileBody(
    @Json(name = "name") val name: String = "",
    @Json(name = "avatar_id") val avatarId: String = "",
    @Json(name = "avatar_url") val avatarUrl: String = "",
    @Json(name = "profile_type") val profileType: String = "",
    @Json(name = "pin") val pin: String = ""
)
