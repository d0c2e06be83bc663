/*
 * Describes the active marketing plan reply, in which every field is nullable with a default, plus
 * a nested Data that holds a timeout.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveMarketingPlanResponse(

  @param:Json(name = "status")
  val status: Int? = 0,

  @param:Json(name = "msg")
  val message: String? = "",

  @param:Json(name = "error_code")
  val code: Int? = 0,

  @param:Json(name = "data")
  val data: Data? = Data(),

) {

  @JsonClass(generateAdapter = true)
  data class Data(

    @param:Json(name = "timeout")
    val timeout: Long? = 0L
  )
}
