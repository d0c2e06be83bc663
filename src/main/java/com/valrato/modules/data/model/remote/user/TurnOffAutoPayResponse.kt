/*
 * Models a reply made of a status code and a nested "msg_data" object holding status_code, title
 * and content. Every field is nullable, with -1 or empty-string defaults.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TurnOffAutoPayResponse(
    @Json(name = "status")
    val status: Int? = -1,
    @Json(name = "msg_data") val msgData: MsgData? = MsgData(),
) {
  @JsonClass(generateAdapter = true)
  data class MsgData(
      @Json(name = "status_code") val statusCode: Int? = -1,
      @Json(name = "title") val title: String? = "",
      @Json(name = "content") val content: String? = ""
  )
}
