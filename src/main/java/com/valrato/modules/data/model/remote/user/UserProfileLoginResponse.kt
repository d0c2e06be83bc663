/*
 * Models the user-profile login reply, with JSON key names set through @Json and with nested Data
 * and Message objects. When Moshi builds these classes, a missing string key becomes an empty
 * string and a missing object becomes null. A key that is present but JSON null stays null.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileLoginResponse(
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "error_code") val code: String? = "",
    @Json(name = "status") val status: String? = "",
    @Json(name = "data") val data: Data? = null,
    @Json(name = "message") val message: Message? = null
) {
    /**
     * Profile details. Every field is a nullable string, including is_root, so each value is kept
     * as sent and not parsed.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "profile_id") val profileId: String? = "",
        @Json(name = "name") val name: String? = "",
        @Json(name = "avatar_id") val avatarId: String? = "",
        @Json(name = "avatar_url") val avatarUrl: String? = "",
        @Json(name = "profile_type") val type: String? = "",
        @Json(name = "is_root") val isRoot: String?  = "",
        @Json(name = "pin_type") val pinType: String?  = ""
    )

    /**
     * A title and content pair; either one becomes an empty string when its key is missing.
     */
    @JsonClass(generateAdapter = true)
    data class Message(
        @Json(name = "content") val content: String? = "",
        @Json(name = "title") val title: String? = ""
    )
}
