/*
 * Holds a rules response: the result and msg strings plus a list of Rule entries, each with a
 * title and subtitle. Every property is nullable, and an absent key defaults to an empty string or
 * an empty list.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamePlayOrShareRules (
    @Json(name = "result")
    val result: String? = "",
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "items")
    val items: List<Rule>? = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class Rule(
            @Json(name = "title")
            val title: String? = "",
            @Json(name = "subtitle")
            val subtitle: String? = ""
    )
}
