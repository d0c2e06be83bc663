/*
 * Models a JSON response with msg, error_code, status, data and message members. Moshi codegen
 * generates adapters for it and its nested types, and absent string members default to empty
 * strings while absent objects default to null.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileVerifyPinResponse(
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "error_code") val code: String? = "",
    @Json(name = "status") val status: String? = "",
    @Json(name = "data") val data: Data? = null,
    @Json(name = "message") val message: Message? = null
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "redirect_profile") val redirectProfile: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class Message(
        @Json(name = "content") val content: String? = "",
        @Json(name = "title") val title: String? = ""
    )
}
