/*
 * Holds the change-password reply. Every field is nullable and defaults to 0, an empty string or
 * an empty Data, so absent keys still yield a value.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginChangePasswordResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "error_code")
    val errorCode: Int? = 0,
    @Json(name = "message")
    val message: String? = "",
    @Json(name = "data")
    val `data`: Data? = Data()
) {

    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "message")
        val message: String? = ""
    )
}
