/*
 * Request body of four string fields, each sent under a snake_case JSON key and defaulting when
 * absent.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCheckPinBody(
  @Json(name = "client_id")
  val clientId: String = "",
  @Json(name = "type")
  val type: String = "",
  @Json(name = "pin")
  val pin: String = "",
  @Json(name = "verify_token")
  val verifyToken: String = ""
)
