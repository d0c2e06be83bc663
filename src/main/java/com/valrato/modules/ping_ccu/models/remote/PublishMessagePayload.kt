/*
 * Holds the JSON body of a publish message: fourteen nullable string fields, plus is_retry
 * defaulting to 0 and created_time defaulting to null. The companion's extension returns a copy
 * with only action and createdTime replaced, so every other field, isRetry included, carries over
 * unchanged.
 */
package com.valrato.modules.ping_ccu.models.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishMessagePayload(
    @Json(name = "action") val action: String?,
    @Json(name = "app_ver") val appVer: String?,
    @Json(name = "chapter_id") val chapterId: String?,
    @Json(name = "content_type") val contentType: String?,
    @Json(name = "contract") val contract: String?,
    @Json(name = "episode_id") val episodeId: String?,
    @Json(name = "item_id") val itemId: String?,
    @Json(name = "netmode") val netMode: String?,
    @Json(name = "playlist_id") val playlistId: String?,
    @Json(name = "profile_id") val profileId: String?,
    @Json(name = "ref_episode_id") val refEpisodeId: String?,
    @Json(name = "ref_item_id") val refItemId: String?,
    @Json(name = "ref_playlist_id") val refPlaylistId: String?,
    @Json(name = "uid") val uid: String?,
    @Json(name = "is_retry") val isRetry: Int? = 0,
    @Json(name = "created_time") val createdTime: Int? = null
) {
    companion object {
        /**
         * Because this extension is declared inside the companion, callers must import it from
         * PublishMessagePayload.Companion or call it within the companion's scope.
         */
        fun PublishMessagePayload.copyWithActionAndCreatedTime(action: String?, createdTime: Int?): PublishMessagePayload {
            return this.copy(
                action = action,
                createdTime = createdTime
            )
        }
    }
}
