/*
 * Holds a JSON reply with msg, error_code and status strings and a nullable list of data entries,
 * each with id, url and default strings. The outer strings default to empty, entry fields to null.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileAvatarResponse(
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "error_code")
    val code: String? = "",
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "data")
    val data: List<Data>? = null,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "default")
    val default: String? = null,
    )
}
