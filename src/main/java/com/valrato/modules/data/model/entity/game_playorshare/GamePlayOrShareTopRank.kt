/*
 * Describes the top-rank response: status strings, award text, and a nested TopUser that holds
 * game details and a list of ranked users. Each property is mapped from its snake_case JSON key
 * and has a default that applies when the key is absent.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamePlayOrShareTopRank(
    @Json(name = "result") val result: String? = "",
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "award") val award: String? = "",
    @Json(name = "award_header") val awardHeader: String? = "",
    @Json(name = "top_users") val topUsers: TopUser? = TopUser(),
) {
    @JsonClass(generateAdapter = true)
    data class TopUser(
        @Json(name = "game_id") val gameId: String? = "",
        @Json(name = "game_begin") val gameBegin: String? = "",
        @Json(name = "title1") val title1: String? = "",
        @Json(name = "title2") val title2: String? = "",
        @Json(name = "user_list") val userList: List<User>? = emptyList(),
    ) {
        @JsonClass(generateAdapter = true)
        data class User(
            @Json(name = "no") val no: String? = "",
            @Json(name = "user") val user: String? = "",
            @Json(name = "contract") val contract: String? = "",
            @Transient val type: Int = 0,
            @Transient var selected: Boolean = false,
        )
    }
}
