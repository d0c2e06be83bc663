/*
 * Models a JSON reply carrying result and msg status strings plus channel stream, channel URL and
 * room values, all nullable and empty by default.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamePlayOrShareLogin(
    @Json(name = "result") val result: String? = "",
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "channel_stream") val channelStream: String? = "",
    @Json(name = "channel_url") val channelUrl: String? = "",
    @Json(name = "room") val room: String? = ""
)
