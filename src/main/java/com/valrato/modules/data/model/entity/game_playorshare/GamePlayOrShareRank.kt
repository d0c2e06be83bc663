/*
 * Describes a ranking reply: round details held as nullable strings, with the time fields
 * defaulting to "0", and the player list read from the ranking key. Each Player carries its
 * numbers as strings, plus a name that Room's @Ignore marks to be skipped. As Player's only var,
 * name can be set after parsing.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import androidx.room.Ignore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamePlayOrShareRank(
    @Json(name = "step")
    val step: String? = "",
    @Json(name = "round_name")
    val round_name: String? = "",
    @Json(name = "max_dice")
    val max_dice: String? = "",
    @Json(name = "time")
    val time: String? = "0",
    @Json(name = "time_hide")
    val timeHide: String? = "0",
    @Json(name = "question_name")
    val question_name: String? = "",
    @Json(name = "ranking")
    val listPlayers: List<Player>? = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class Player(
        @Json(name = "top_rank")
        val topRank: String? = "0",
        @Json(name = "count_player")
        val countPlayer: String? = "0",
        @Json(name = "score")
        val score: String? = "0",
        @Ignore
        var name: String? = ""
    )
}
