/*
 * Declares the JSON shape of a response that has a status envelope and a nested Data payload of
 * actions, mapping wire keys such as "msg" and "interval" to property names through @Json. Every
 * property is nullable and has a default, which the generated adapter applies only when a key is
 * absent.
 */
package com.valrato.modules.data.model.remote.drm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PingStreamV2Response(

    @Json(name = "status")
    val status: Int? = 0,

    @Json(name = "msg")
    val message: String? = "",

    @Json(name = "error_code")
    val errorCode: Int? = 0,

    @Json(name = "code")
    val code: Int? = 200,

    @Json(name = "data")
    val data: Data? = null

) {
    @JsonClass(generateAdapter = true)
    data class Data(

        @Json(name = "interval")
        val delayTimeToPing: Long? = 0,

        @Json(name = "session")
        val session: String? = "",

        @Json(name = "actions")
        val actions: List<Action?>? = emptyList()
    )

    /**
     * Element type of Data.actions; that list may itself contain null entries.
     */
    @JsonClass(generateAdapter = true)
    data class Action(

        @Json(name = "type")
        val type: String? = "",

        @Json(name = "duration")
        val duration: Long? = 0,

        @Json(name = "x")
        val x: Int? = 0,

        @Json(name = "y")
        val y: Int? = 0
    )
}
