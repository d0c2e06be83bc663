/*
 * Declares the Moshi-mapped shape of the avatar-group response: status strings plus a list of
 * groups, each holding a list of avatars with an id and an image URL.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defaults apply only when a key is absent, because an explicit JSON null still yields null.
 */
@JsonClass(generateAdapter = true)
data class V3UserAvatarGroupResponse(
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "error_code") val code: String? = "",
    @Json(name = "status") val status: String? = "",
    @Json(name = "data") val avatarGroups: List<AvatarGroup>? = null
) {
    @JsonClass(generateAdapter = true)
    data class AvatarGroup(
        @Json(name = "group_id") val id: String? = null,
        @Json(name = "group_name") val name: String? = null,
        @Json(name = "group_position") val position: String? = null,
        @Json(name = "avatars") val avatars: List<Avatar>? = null
    )

    @JsonClass(generateAdapter = true)
    data class Avatar(
        @Json(name = "id") val id: String? = null,
        @Json(name = "image") val url: String? = null,
    )
}
