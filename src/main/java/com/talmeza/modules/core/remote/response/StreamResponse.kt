/*
 * Gson model for a stream reply, with status, message and error code on the outer object and
 * playback details nested in Data. Data's annotated fields are filled from JSON. streamId has no
 * annotation and, like url, is a var, so both can be set after parsing.
 */
package com.talmeza.modules.core.remote.response

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-argument constructor and absent keys keep
 * these values.
 */
data class StreamResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("msg") val message: String = "",
    @Expose @SerializedName("error_code") val errorCode: Int = 0,
    @Expose @SerializedName("data") val data: Data = Data()
){
    /**
     * Marked as a Room entity; with every field defaulted, an empty reply gives zeros, empty
     * strings and false.
     */
    @Entity
    data class Data(
        @Expose @SerializedName("intro_from") val inforFrom: Int = 0,
        @Expose @SerializedName("start_content") val startContent: Int = 0,
        @Expose @SerializedName("end_content") val endContent: Int = 0,
        @Expose @SerializedName("url") var url: String = "",
        @Expose @SerializedName("url_sub") val urlSub: String = "",
        @Expose @SerializedName("url_dash_drm") val dashUrl: String = "",
        @Expose @SerializedName("trailer_url") val trailerUrl: String = "",
        @Expose @SerializedName("enable_seek") val enableSeek: Boolean = false,
        @Expose @SerializedName("must_revalidate") val mustRevalidate: Long = 0L,
        @Expose @SerializedName("revalidate_span") val revalidateSpan: Long = 0L,
        @Expose @SerializedName("require_vip_plan") val requireVipPlan: String = "",
        @Expose @SerializedName("session") val seesionId: String = "",
        @Expose @SerializedName("merchant") val merchant: String = "",
        @Expose @SerializedName("ping_qnet") val ping_net: Int = 0,
        @Expose @SerializedName("operator") val operatorId: String = "",

        var streamId: String = "",
    ) {
        // No-op setters: the passed values are discarded.
        fun ignoreIntValue(value: Int?) {}

        fun ignoreStringValue(value: String?) {}

        fun ignoreOtherIntValue(value: Int?) {}
    }
}
