/*
 * Gson model for a schedule stream reply, with one "data" object holding the URL, seek flag,
 * revalidation values and required plan.
 */
package com.talmeza.modules.core.remote.response

import androidx.room.Ignore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScheduleOfStreamResponse(
    @Expose
    @SerializedName("data")
    val data: Data
){
    @Ignore
    constructor() : this(Data())

    data class Data(
        @Expose
        @SerializedName("url")
        val url: String = "",
        @Expose @SerializedName("enable_seek") val enableSeek: Boolean = false,
        @Expose @SerializedName("must_revalidate") val mustRevalidate: Long = 0L,
        @Expose @SerializedName("revalidate_span") val revalidateSpan: Long = 0L,
        @Expose @SerializedName("require_vip_plan") val requireVipPlan: String = ""
    )
}
