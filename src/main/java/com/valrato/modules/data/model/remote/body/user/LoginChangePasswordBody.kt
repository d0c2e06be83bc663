/*
 * Request body with a verify token, a new password and a confirmation, all empty by default;
 * confirmPassword is read-only, while the other two can be reassigned.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginChangePasswordBody(
    @Json(name = "verify_token")
    var verifyToken: String = "",
    @Json(name = "confirm_password")
    val confirmPassword: String = "",
    @Json(name = "new_password")
    var newPassword: String = ""
)
