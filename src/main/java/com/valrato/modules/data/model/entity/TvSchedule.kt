/*
 * Holds one schedule entry decoded from JSON; each property has a default, so keys absent from the
 * JSON become empty strings, zero or an empty list.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TvSchedule(
   @Json(name = "id")
   val id: String = "",
   @Json(name = "title")
   val fullTitle: String? = "",
   @Json(name = "timeshift_limit")
   val timeshiftLimit: Int? = 0,
   @Json(name = "start_time")
   val startTime: String? = "",
   @Json(name = "end_time")
   val endTime: String? = "",
   @Json(name = "streams")
   val bitrates: List<Bitrate>? = emptyList()
) {
   /**
    * Element of the "streams" array.
    */
   @JsonClass(generateAdapter = true)
   data class Bitrate(
      @Json(name = "id")
      val id: String? = "",
      @Json(name = "name")
      val name: String? = "",
   )
}
