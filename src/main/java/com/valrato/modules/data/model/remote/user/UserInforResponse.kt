/*
 * Maps a user-info JSON payload to Kotlin objects through Moshi's generated adapters, renaming
 * snake_case keys to property names; the nested Profile is parsed as the outer object's profile
 * field. Every property is nullable with a default, so a missing key takes its default while an
 * explicit JSON null gives null.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Strings default to empty, the flag to false, the list to empty and profile to null.
 */
@JsonClass(generateAdapter = true)
data class UserInforResponse(
    @Json(name = "user_id_str") val id: String? = "",
    @Json(name = "user_phone") val phone: String? = "",
    @Json(name = "user_full_name") val name: String? = "",
    @Json(name = "user_avatar") val avatar: String? = "",
    @Json(name = "user_email") val email: String? = "",
    @Json(name = "conv_required") val convertTokenRequired: Boolean? = false,
    @Json(name = "sub_contract") val subContract: String? = "",
    @Json(name = "session_type") val sessionType: String? = "",
    @Json(name = "token_external") val tokenExternal: String? = "",
    @Json(name = "allow_pin") val allowPin: String? = "",
    @Json(name = "panel_title_info") val panelTitleInfo: String? = "",
    @Json(name = "phone_mask") val userPhoneMask: String? = "",
    @Json(name = "profile") val profile: Profile? = null,
    @Json(name = "group_account") val groupAccount: List<String>? = emptyList(),
    @Json(name = "access_type") val loginQueueMode: String? = "",
) {

    /**
     * Both is_root and pin_type are typed as String, so Moshi throws on a JSON boolean there.
     */
    @JsonClass(generateAdapter = true)
    data class Profile(
        @Json(name = "profile_id") val id: String? = "",
        @Json(name = "name") val name: String? = "",
        @Json(name = "avatar_id") val avatarId: String? = "",
        @Json(name = "avatar_url") val avatarUrl: String? = "",
        @Json(name = "profile_type") val type: String? = "",
        @Json(name = "is_root") val isRoot: String? = "",
        @Json(name = "pin_type") val pinType: String? = "",
    )
}
