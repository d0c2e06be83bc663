/*
 * Describes one timed slot decoded from JSON with Gson: its id, start and length in seconds, media
 * items, tracking, landing page and raw interactive object, plus two millisecond fields that carry
 * no Gson annotations and start at 0.
 */
package com.pelrovik.ads.logo_instream.model.response

import com.pelrovik.ads.logo_instream.model.response.tracking.Tracking
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimeStamp(
    @SerializedName("id") @Expose val id: String? = "",
    @SerializedName("duration") @Expose val durationInSecond: Int? = 0,
    @SerializedName("timestamp") @Expose val timeStampInSecond: Int? = 0,
    @SerializedName("medias") @Expose val listMedias: ArrayList<Media>? = arrayListOf(),
    @SerializedName("tracking") @Expose val listTracking: Tracking? = Tracking(),
    @SerializedName("landing_page") @Expose val landingPage: String? = "",
    @SerializedName("iteractive") @Expose val iteractive: JsonObject? = null,
    var timeStampInMillis: Long = 0,
    var durationInMillis: Long = 0
) {
    override fun toString(): String {
        return "TimeStamp(\n" +
                "id=$id," +
                "\ndurationInSecond=$durationInSecond," +
                " \ntimeStamp=$timeStampInSecond," +
                "\n listMedias=$listMedias," +
                "\nlistMedias=$iteractive," +
                "\nlandingPage=$landingPage" +
                ")"
    }
}
