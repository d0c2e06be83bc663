/*
 * Holds the rating reply that Moshi reads: a status, message and error code wrap a data object,
 * and the data object's content list holds one entry per rating. Every field is nullable and has a
 * default. A key that is missing takes its default, but an explicit JSON null gives null.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Marks the class so that Moshi uses the VodRatingResponseJsonAdapter class instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class VodRatingResponse(
    @Json(name = "status") val status: String? = "0",
    @Json(name = "msg") val message: String? = "",
    @Json(name = "error_code") val code: String? = "",
    @Json(name = "data") val data: Data? = Data(),
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "content") val content: List<Content>? = emptyList(),
    )

    /**
     * Each rating entry keeps its average and count as strings, so parsing them into numbers is
     * left to the caller.
     */
    @JsonClass(generateAdapter = true)
    data class Content(
        @Json(name = "avg_rate") val avgRate: String? = "",
        @Json(name = "count") val count: String? = "",
        @Json(name = "type") val type: String? = "",
        @Json(name = "bg") val background: String? = "",
        @Json(name = "icon") val icon: String? = "",
    )
}
