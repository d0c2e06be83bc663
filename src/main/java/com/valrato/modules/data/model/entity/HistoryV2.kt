/*
 * Holds one chapter's playback record for Moshi JSON, with chapterId non-null and the other three
 * nullable, all defaulting to empty strings.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryV2(
    @Json(name = "chapter_id")
    val chapterId: String = "",
    @Json(name = "duration")
    val duration: String? = "",
    @Json(name = "timeplayed")
    val timePlayed: String? = "",
    @Json(name = "time")
    val time: String? = "",
)
