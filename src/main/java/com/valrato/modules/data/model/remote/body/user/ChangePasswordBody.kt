/*
 * Holds a phone number, the current password and the new password twice as a JSON request body,
 * each defaulting to empty text.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordBody(
    @Json(name = "phone")
    var phone: String = "",
    @Json(name = "current_password")
    val currentPassword: String = "",
    @Json(name = "new_password")
    var newPassword: String = "",
    @Json(name = "new_password_confirm")
    var newPasswordAgain: String = ""
)
