/*
 * Holds one subscribe message read from JSON, with each property bound to a snake_case key and
 * nested Data carrying an optional Action. The default values fill in only when a key is absent. A
 * key sent as JSON null yields null, since the adapter clears the property's bit either way.
 */
package com.valrato.modules.util.fplay.ping_ccu.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeMessagePayload(
    @Json(name = "action")
    val action: String? = "",
    @Json(name = "chapter_id")
    val chapterId: String? = "",
    @Json(name = "code")
    val code: String? = "",
    @Json(name = "data")
    val `data`: Data? = null,
    @Json(name = "device_event_time")
    val deviceEventTime: Int? = 0,
    @Json(name = "episode_id")
    val episodeId: String? = "",
    @Json(name = "item_id")
    val itemId: String? = "",
    @Json(name = "playlist_id")
    val playlistId: String? = "",
    @Json(name = "created_time")
    val createdTime: Int? = 0,
) {
    /**
     * Wraps a single optional Action found under the "data" key.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "action")
        val action: Action? = null
    ) {
        /**
         * Every field except duration has a default; duration has none, so a missing key leaves it
         * null.
         */
        @JsonClass(generateAdapter = true)
        data class Action(
            @Json(name = "desc")
            val desc: String? = "",
            @Json(name = "desc_en")
            val descEn: String? = "",
            @Json(name = "duration")
            val duration: Int?,
            @Json(name = "title")
            val title: String? = "",
            @Json(name = "title_en")
            val titleEn: String? = "",
            @Json(name = "type")
            val type: String? = "",
            @Json(name = "x")
            val x: String? = "",
            @Json(name = "y")
            val y: String? = ""
        )
    }
}
