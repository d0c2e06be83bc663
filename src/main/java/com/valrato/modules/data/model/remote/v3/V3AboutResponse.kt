/*
 * Describes a response with a message, an error code, a status and an optional nested Data page.
 * Moshi's generated adapters read and write it using the JSON names given here.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class V3AboutResponse(
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "error_code") val code: String? = "",
    @Json(name = "status") val status: String? = "",
    @Json(name = "data") val data: Data? = null
) {
  /**
   * Page content in three string forms, each of which defaults to "" when its key is absent.
   */
  @JsonClass(generateAdapter = true)
  data class Data(
    @Json(name = "page_title") val title: String? = "",
    @Json(name = "plain_text") val text: String? = "",
    @Json(name = "html_desktop") val textHtml: String? = ""
  )
}
