/*
 * Holds one channel schedule entry, which Gson reads from JSON through the serialized names and
 * Room keeps as a table row.
 */
package com.talmeza.modules.core.model

import androidx.room.Entity
import androidx.room.Ignore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class ScheduleOfChannel(
    @Expose
    @SerializedName("_id")
    var id: String = "",
    @Expose
    @SerializedName("channel_id")
    var channelId: String = "",
    @Expose
    @SerializedName("full_title")
    var title: String = "",
    @Expose
    @SerializedName("start_time")
    var startTime: Int = 0,
    @Expose
    @SerializedName("end_time")
    var endTime: Int = 0,
    @Expose
    @SerializedName("streams")
    var streams: List<Stream> = emptyList(),
    var day: String = ""
) {
    @Ignore
    var position = 0

    data class Stream(
        @Expose
        @SerializedName("id")
        var id: String? = "",
        @Expose
        @SerializedName("name")
        private var name: String? = ""
    )
}
