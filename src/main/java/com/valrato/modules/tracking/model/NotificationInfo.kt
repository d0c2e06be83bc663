/*
 * Holds one tracking event record that Moshi reads and writes as JSON. It adds landing-page,
 * status, submenu, episode and message fields to the common log, app, screen, event and item
 * fields. Each value is kept as a string.
 */
package com.valrato.modules.tracking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only isLandingPage uses a lowercase JSON key, so its input must match that spelling exactly. The
 * transient info is excluded from the generated adapter and reset to Infor() on parsing. BoxTime
 * falls back to the build-time epoch milliseconds, so two default records made at different
 * moments are not equal.
 */
@JsonClass(generateAdapter = true)
data class NotificationInfo(
    @Transient
    val info: Infor = Infor(),

    @Json(name = "LogId")
    val logId: String = "",

    @Json(name = "AppId")
    val appId: String = "",

    @Json(name = "AppName")
    val appName: String = "",

    @Json(name = "Screen")
    val screen: String = "",

    @Json(name = "Event")
    val event: String = "",

    @Json(name = "BoxTime")
    val boxTime: String = System.currentTimeMillis().toString(),

    @Json(name = "ItemId")
    val itemId: String = "",

    @Json(name = "ItemName")
    val itemName: String = "",

    @Json(name = "isLandingPage")
    val isLandingPage: String = "",

    @Json(name = "Status")
    val status: String = "",

    @Json(name = "SubMenuId")
    val subMenuId: String = "",

    @Json(name = "EpisodeID")
    val episodeID: String = "",

    @Json(name = "Key")
    val key: String = "",

    @Json(name = "MessageID")
    val messageID: String = ""
): Infor(info)
