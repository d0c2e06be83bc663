/*
 * Models the OTP verification response for Moshi: JSON keys map through the @Json names, and every
 * property has a default, so missing keys yield 0, empty strings or an empty Data.
 */
package com.valrato.modules.data.model.remote.otp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountVerifyOtpResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "msg") val message: String? = "",
    @Json(name = "error_code") val code: Int? = 0,
    @Json(name = "data") val data: Data? = Data(),
) {
  @JsonClass(generateAdapter = true)
  data class Data(
      @Json(name = "verify_token") val verifyToken: String? = "",
      @Json(name = "seconds") val seconds: String? = "",
      @Json(name = "title") val title: String? = "",
  )
}
