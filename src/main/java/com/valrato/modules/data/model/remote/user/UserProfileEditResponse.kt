/*
 * Holds the reply to a profile edit request: status fields, a nested Data with the edited
 * profile's identifiers, and a Message with a title and content, all read by Moshi-generated
 * adapters.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * These defaults apply only when a key is absent; a key sent as null yields null.
 */
@JsonClass(generateAdapter = true)
data class UserProfileEditResponse(
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "error_code")
    val code: String? = "",
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "data")
    val data: Data? = null,
    @Json(name = "message")
    val message: Message? = null,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "profile_id")
        val profileId: String? = "",
        @Json(name = "pin_type")
        val pinType: String? = "",
        @Json(name = "avatar_id")
        val avatarId: String? = "",
        @Json(name = "avatar_url")
        val avatarUrl: String? = "",
        @Json(name = "redirect_profile")
        val redirectProfile: String? = "",
    )

    @JsonClass(generateAdapter = true)
    data class Message(
        @Json(name = "title")
        val title: String? = "",
        @Json(name = "content")
        val content: String? = ""
    )
}
