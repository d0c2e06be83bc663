/*
 * Models a password-change reply read from the keys status, error_code and msg; when a key is
 * absent, its field defaults to 0, 0 or empty text.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "error_code")
    val errorCode: Int? = 0,
    @Json(name = "msg")
    val message: String? = ""
)
