/*
 * Request body that sends a phone, country code and client id with a new password, its
 * confirmation and a verify token.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 data class ResetPasswordBody(
    @SerializedName("phone")
    @Expose
    var phone: String = "",
    @SerializedName("client_id")
    @Expose
    val clientId: String = "",
    @SerializedName("country_code")
    @Expose
    var countryCode: String = "",
     @SerializedName("password")
     @Expose
     var password: String = "",
     @SerializedName("confirm_password")
     @Expose
     var confirmPassword: String = "",
     @SerializedName("verify_token")
     @Expose
     var verifyToken: String = ""

)
