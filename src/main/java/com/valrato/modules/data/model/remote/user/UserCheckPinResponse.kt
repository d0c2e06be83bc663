/*
 * Models the PIN check response: status, error code, message and a nested Data carrying a verify
 * token and a title. Every field is nullable and defaults to 0, an empty string or an empty Data.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCheckPinResponse(
  @Json(name = "status")
  val status: Int? = 0,
  @Json(name = "error_code")
  val errorCode: String? = "",
  @Json(name = "msg")
  val msg: String? = "",
  @Json(name = "data")
  val `data`: Data? = Data()
) {
  @JsonClass(generateAdapter = true)
  data class Data(
    @Json(name = "verify_token")
    val verifyToken: String? = "",
    @Json(name = "tittle")
    val title: String? = ""
  )
}
