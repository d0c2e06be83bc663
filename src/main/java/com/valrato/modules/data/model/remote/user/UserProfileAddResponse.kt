/*
 * Holds a JSON reply with msg, error_code and status strings plus an optional data object carrying
 * profile_id and pin_type. Every field is nullable and has a default.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileAddResponse(
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "error_code")
    val code: String? = "",
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "data")
    val data: Data? = null,
){
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "profile_id")
        val profileId: String? = "",
        @Json(name = "pin_type")
        val pinType: String? = ""
    )
}
