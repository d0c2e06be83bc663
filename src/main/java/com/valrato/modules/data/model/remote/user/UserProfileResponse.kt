/*
 * Maps a user-profile JSON response onto Kotlin types through Moshi-generated adapters. The outer
 * response carries status, error code and message texts, and its data block holds the profile
 * list, current-profile flags and its own metadata. Every field has a default, so a missing key
 * yields that default rather than a parse error.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An explicit JSON null on these nullable fields stays null rather than taking the empty-string
 * default.
 */
@JsonClass(generateAdapter = true)
data class UserProfileResponse(

    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "error_code")
    val code: String? = "",
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "meta_data")
    val metaData: MetaData? = null,
    @Json(name = "message")
    val message: Message? = null,
    @Json(name = "data")
    val data: Data? = null

) {
    @JsonClass(generateAdapter = true)
    data class Data(

        @Json(name = "profiles")
        val profiles: List<Profile>? = null,
        @Json(name = "meta_data")
        val metaData: MetaData? = null,
        @Json(name = "current_profile")
        val currentProfile: CurrentProfile? = null

    ) {
        /**
         * Both flags arrive as strings, so callers compare text, not booleans.
         */
        @JsonClass(generateAdapter = true)
        data class CurrentProfile(

            @Json(name = "is_deleted")
            val isDeleted: String? = "",
            @Json(name = "redirect_profile")
            val redirectProfile: String? = ""

        )

        /**
         * Flags such as is_root and allow_edit are strings as well, and id is read from the
         * profile_id key.
         */
        @JsonClass(generateAdapter = true)
        data class Profile(

            @Json(name = "profile_id")
            val id: String? = "",
            @Json(name = "name")
            val name: String? = "",
            @Json(name = "avatar_id")
            val avatarId: String? = "",
            @Json(name = "avatar_url")
            val avatarUrl: String? = "",
            @Json(name = "profile_type")
            val type: String? = "",
            @Json(name = "is_root")
            val isRoot: String? = "",
            @Json(name = "pin_type")
            val pinType: String? = "",
            @Json(name = "allow_edit")
            val allowEdit: String? = ""

        )

        /**
         * Unlike the outer MetaData, title here is non-null, so a JSON null fails parsing while a
         * missing key gives the empty string.
         */
        @JsonClass(generateAdapter = true)
        data class MetaData(

            @Json(name = "title")
            val title: String = ""

        )
    }

    @JsonClass(generateAdapter = true)
    data class Message(

        @Json(name = "title")
        val title: String? = "",
        @Json(name = "content")
        val content: String? = ""

    )

    /**
     * Holds the three titles of the outer meta_data object, a separate type from the one nested in
     * Data.
     */
    @JsonClass(generateAdapter = true)
    data class MetaData(

        @Json(name = "title")
        val title: String? = "",
        @Json(name = "title_update")
        val titleUpdate: String? = "",
        @Json(name = "title_manager")
        val titleManager: String? = ""

    )
}
