/*
 * Models the schedule response: a nullable data wrapper holding the channel id, a schedule list
 * and reporting and tracking fields, with Moshi adapters generated by annotation.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.TvSchedule

@JsonClass(generateAdapter = true)
data class TvScheduleResponse(
    @Json(name = "data")
    val data: Data? = Data()
) {
    /**
     * Defaults apply only when a key is absent; the fields are nullable, so an explicit JSON null
     * can still produce null.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "channel_id")
        val channelId: String? = "",
        @Json(name = "schedule_list")
        val result: List<TvSchedule>? = emptyList(),
        @Json(name = "ref_id")
        val refId: String? = "",
        @Json(name = "enable_report")
        val enableReport: String? = "",
        @Json(name = "app_id")
        val appId: String? = "",
        @Json(name = "tracking")
        val trackingData: TrackingData? = TrackingData()
    )
}
