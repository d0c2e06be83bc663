/*
 * Request body holding a clientId, phone and otpType under snake_case JSON keys, each defaulting
 * to an empty string.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginSendOtp(

    @Json(name = "client_id")
    var clientId: String = "",

    @Json(name = "phone")
    var phone: String = "",

    @Json(name = "type_otp")
    var otpType: String = ""

)
