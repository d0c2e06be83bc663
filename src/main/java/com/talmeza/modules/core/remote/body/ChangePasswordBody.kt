/*
 * Holds the password-change fields that Gson writes as JSON; newPasswordAgain is sent as
 * new_password_confirm, and currentPassword, a val, can change only through copy().
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangePasswordBody(
    @Expose
    @SerializedName("phone")
    var phone: String = "",

    @Expose
    @SerializedName("current_password")
    val currentPassword: String = "",

    @Expose
    @SerializedName("new_password")
    var newPassword: String = "",

    @Expose
    @SerializedName("new_password_confirm")
    var newPasswordAgain: String = ""
)
