/*
 * Describes the menu navigation response for Moshi, with JSON names mapped through @Json, so that
 * error_code fills code. Keys absent from the JSON keep the empty-string defaults, while an
 * explicit JSON null sets a field to null; data defaults to null.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class V3MenuNavResponse(
  @Json(name = "msg")
  val msg: String? = "",
  @Json(name = "error_code")
  val code: String? = "",
  @Json(name = "status")
  val status: String? = "",
  @Json(name = "data")
  val data: List<Data>? = null,
) {
  @JsonClass(generateAdapter = true)
  data class Data(
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "type")
    val type: String? = "",
    @Json(name = "app_id")
    val appId: String? = "",
    @Json(name = "icon_states")
    val iconStates: String? = "",
    @Json(name = "reload")
    val reload: String? = "",
  )
}
