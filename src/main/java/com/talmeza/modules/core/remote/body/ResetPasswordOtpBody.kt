/*
 * Request body whose fields and JSON keys match ResetOtpBody and LoginPhoneBody: phone, client id
 * and country code.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 data class ResetPasswordOtpBody(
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
