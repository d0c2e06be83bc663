/*
 * Models the version-2 channel payload as nested classes marked for Moshi adapter generation: an
 * optional data object holds lists of groups, channels and schedule days.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.TvChannel

@JsonClass(generateAdapter = true)
class TvChannelVersion2Response(
  @Json(name = "data")
  val data: Data? = null
) {
  /**
   * Each list falls back to an empty list when its key is absent from the JSON.
   */
  @JsonClass(generateAdapter = true)
  data class Data(
      @Json(name = "groups")
    val groups: List<Group>? = listOf(),
    @Json(name = "channels")
    val channels: List<TvChannel>? = listOf(),
    @Json(name = "schedule_days")
    val scheduleDays: List<ScheduleDay>? = listOf()
  )

  /**
   * Every field is nullable and has no default, so a missing key yields null. Note that icon is
   * read from "icon_states".
   */
  @JsonClass(generateAdapter = true)
  data class Group(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "icon_states")
    val icon: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "focus")
    val focus: String?
  )

  @JsonClass(generateAdapter = true)
  data class ScheduleDay(
    @Json(name = "label")
    val label: String?,
    @Json(name = "value")
    val value: String?,
    @Json(name = "start_time")
    val startTime: String?,
    @Json(name = "end_time")
    val endTime: String?,
    @Json(name = "selected")
    val selected: String?,
    @Json(name = "text_on_top")
    val textOnTop: String?,
    @Json(name = "text_on_bottom")
    val textOnBottom: String?
  )
}
