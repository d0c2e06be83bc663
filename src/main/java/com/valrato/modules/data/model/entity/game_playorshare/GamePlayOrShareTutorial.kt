/*
 * Models the tutorial response: a result code, a message and a list of items, each with a title,
 * subtitle and image. Every property is nullable and defaults to 0, an empty string or an empty
 * list.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamePlayOrShareTutorial(
    @Json(name = "result") val result: Int? = 0,
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "items") val items: List<Item>? = listOf()
) {
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "title") val title: String? = "",
        @Json(name = "subtitle") val subtitle: String? = "",
        @Json(name = "image") val image: String? = ""
    )
}
