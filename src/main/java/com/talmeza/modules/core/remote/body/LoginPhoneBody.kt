/*
 * Request body carrying a phone, its country code and a client id; clientId is a val, set only
 * through the constructor.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginPhoneBody(
    @SerializedName("phone")
    @Expose
    var phone: String = "",
    @SerializedName("client_id")
    @Expose
    val clientId: String = "",
    @SerializedName("country_code")
    @Expose
    var countryCode: String = ""
)
