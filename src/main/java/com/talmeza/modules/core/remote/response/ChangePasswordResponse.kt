/*
 * Change-password reply: status, an error_code integer and a msg string, each defaulting to zero
 * or empty.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("error_code") val errorCode: Int = 0,
    @Expose @SerializedName("msg") val message: String = ""
)
