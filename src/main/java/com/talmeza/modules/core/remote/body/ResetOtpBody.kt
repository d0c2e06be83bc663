/*
 * Request body with the same phone, client id and country code fields and JSON keys as
 * LoginPhoneBody.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 data class ResetOtpBody(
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
