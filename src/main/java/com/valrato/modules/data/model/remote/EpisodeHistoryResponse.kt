/*
 * Holds a playback-history reply for an episode; every field defaults to an empty string when
 * absent.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodeHistoryResponse(
    @Json(name = "result") val result: String? = "",
    @Json(name = "msg") val message: String? = "",
    @Json(name = "chapter_id") val chapterId: String = "",
    @Json(name = "duration") val duration: String? = "",
    @Json(name = "timeplayed") val timePlayed: String? = "",
    @Json(name = "movie_id") val movieId: String? = "",
) {
    /**
     * True only when both fields are the literal "0"; the empty defaults or a null timePlayed give
     * false.
     */
    val isDefaultData: Boolean
        get() = (chapterId == "0") && (timePlayed == "0")
}
