/*
 * Moshi model of an OTP check reply, holding a status code and the "msg" text as message.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOtpBoxResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "msg") val message: String? = ""
)
