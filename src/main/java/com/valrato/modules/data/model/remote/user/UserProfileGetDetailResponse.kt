/*
 * Describes the JSON of a profile-detail response, with nested Data and Message objects that Moshi
 * reads by the names given in @Json.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Some JSON keys differ from the property names; for example, error_code maps to code. Absent
 * string keys leave "", and absent data or message leave null.
 */
@JsonClass(generateAdapter = true)
data class UserProfileGetDetailResponse (
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "error_code") val code: String? = "",
    @Json(name = "status") val status: String? = "",
    @Json(name = "data") val data: Data? = null,
    @Json(name = "message") val message: Message? = null,
) {
    /**
     * Every field defaults to "" except msgWhenSwitchUserProfile, which defaults to null. For the
     * other fields, a missing key and an empty string look the same.
     */
    @JsonClass(generateAdapter = true)
    data class Data (
        @Json(name = "profile_id") val id: String? = "",
        @Json(name = "name") val name: String? = "",
        @Json(name = "avatar_id") val avatarId: String? = "",
        @Json(name = "avatar_url") val avatarUrl: String? = "",
        @Json(name = "profile_type") val type: String? = "",
        @Json(name = "is_root") val isRoot: String? = "",
        @Json(name = "pin_type") val pinType: String? = "",
        @Json(name = "msg_warning_switch") val msgWhenSwitchUserProfile: String? = null,
        @Json(name = "redirect_profile") val redirectProfileId: String? = "",
    )

    /**
     * An explicit JSON null still yields null here rather than "".
     */
    @JsonClass(generateAdapter = true)
    data class Message (
        @Json(name = "content") val content: String? = "",
        @Json(name = "title") val title: String? = "",
    )
}
