/*
 * Declares the JSON shape of a message payload as one immutable Moshi model. Each property is
 * bound by its @Json name to a snake_case key, so renaming a Kotlin property leaves the wire
 * format unchanged, while editing a name string changes it. Every field is nullable, and Moshi by
 * default leaves null values out of the JSON it writes.
 */
package com.valrato.modules.util.fplay.ping_ccu.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds this class's adapter at compile time. Only isRetry and castToTv
 * (default 0) and createdTime (default null) have defaults, so Kotlin callers must pass every
 * other argument, and a decoded payload missing one of those three keys takes its default.
 */
@JsonClass(generateAdapter = true)
data class PublishMessagePayload(
    @Json(name = "session_id") val sessionId: String?,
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
    @Json(name = "created_time") val createdTime: Int? = null,
    @Json(name = "app_source") val appSource: String?,
    @Json(name = "mqtt_mode") val mqttMode: String?,
    @Json(name = "is_link_drm") val isLinkDrm: String?,
    @Json(name = "source_provider") val sourceProvider: String?,
    @Json(name = "drm_partner") val drmPartner: String?,
    @Json(name = "business_plan") val businessPlan: String?,
    @Json(name = "casttotv") val castToTv: Int? = 0,
    @Json(name = "casttotv_uid") val castToTvUserId: String?,
    @Json(name = "casttotv_contract") val castToTvContract: String?,
    @Json(name = "casttotv_profile_id") val castToTvProfileId: String?
)
