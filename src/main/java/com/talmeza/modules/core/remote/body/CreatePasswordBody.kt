/*
 * Holds a phone number, country code, client id, the password twice and a verify token, each
 * serialized by Gson under its snake_case key.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All six fields default to "", so an instance that is only partly filled in still serializes
 * every key.
 */
data class CreatePasswordBody(
    @Expose
    @SerializedName("phone")
    var phone: String = "",

    @Expose
    @SerializedName("client_id")
    val clientId: String = "",

    @Expose
    @SerializedName("country_code")
    var countryCode: String = "",

    @Expose
    @SerializedName("password")
    var password: String = "",

    @Expose
    @SerializedName("confirm_password")
    var confirmPassword: String = "",

    @Expose
    @SerializedName("verify_token")
    var verifyToken: String = "",
)
