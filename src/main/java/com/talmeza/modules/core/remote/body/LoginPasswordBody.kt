/*
 * Request body for a phone-and-password login; Gson writes each property under its snake_case key,
 * including clientId, which cannot change after construction.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginPasswordBody(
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
    var password: String = ""
)
