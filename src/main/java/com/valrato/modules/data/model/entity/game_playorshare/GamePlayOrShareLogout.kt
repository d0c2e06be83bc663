/*
 * Holds the result and msg of a logout reply, each defaulting to an empty string.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamePlayOrShareLogout(
    @Json(name = "result")
    val result: String? = "",
    @Json(name = "msg")
    val msg: String? = "",
)
