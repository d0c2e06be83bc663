/*
 * Holds the login reply as Moshi decodes it. The top level carries status fields such as error
 * code, message, OTP type, verify token and block seconds, and a nested Data object carries the
 * access token and its type. Every property is nullable and has a default, so a JSON key that is
 * absent keeps its default.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "seconds" key fills timeToBlock. An explicit JSON null clears that field instead of keeping
 * the default.
 */
@JsonClass(generateAdapter = true)
data class LoginResponse(
    @Json(name = "error_code")
    val errorCode: Int? = 0,
    @Json(name = "msg")
    val message: String? = "",
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "otp_type")
    val otpType: Int? = 0,
    @Json(name = "verify_token")
    val verifyToken: String? = "",
    @Json(name = "phone")
    val phone: String? = "",
    @Json(name = "seconds")
    val timeToBlock: Int? = 0,
    @Json(name = "partner_login")
    val partnerLogin: String? = "",
    @Json(name = "data")
    val `data`: Data? = Data()
) {
    /**
     * When the "data" key is absent, this defaults to a fresh Data() with empty strings, but a
     * JSON null for it gives null.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "access_token")
        val accessToken: String? = "",
        @Json(name = "access_token_type")
        val accessTokenType: String? = "",
        @Json(name = "email")
        val email: String? = "",
        @Json(name = "phone")
        val phone: String? = "",
    )
}
