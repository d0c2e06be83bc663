/*
 * Models a recommendation response: "error_code" maps to code, and data holds the nested name and
 * avatar fields. Keys missing from JSON fall back to the defaults here: empty strings for the
 * three strings, and null for data and for every Data field.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileRecommendationResponse(
  @Json(name = "msg")
  val msg: String? = "",
  @Json(name = "error_code")
  val code: String? = "",
  @Json(name = "status")
  val status: String? = "",
  @Json(name = "data")
  val `data`: Data? = null
) {
  @JsonClass(generateAdapter = true)
  data class Data(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "avatar_id")
    val avatarId: String? = null,
    @Json(name = "avatar_url")
    val avatarUrl: String? = null
  )
}
