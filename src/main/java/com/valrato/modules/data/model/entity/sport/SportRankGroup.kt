/*
 * Holds one team's row in a grouped standings table, as read from JSON: position, points, matches
 * played, goal difference, wins, draws and losses, plus the team, season id, round id and a nested
 * group. Every property is nullable and has a default. A key missing from the JSON leaves "", 0 or
 * null, while an explicit JSON null gives null.
 */
package com.valrato.modules.data.model.entity.sport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportRankGroup(
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "round_id")
    val roundId: String? = "",
    @Json(name = "group")
    val group: Group? = null,
    @Json(name = "league_season_id")
    val seasonId: String? = "",
    @Json(name = "position")
    val position: Int? = 0,
    @Json(name = "played")
    val amountMatchToPlay: Int? = 0,
    @Json(name = "point")
    val point: Int? = 0,
    @Json(name = "goal_difference")
    val goal: Int? = 0,
    @Json(name = "won")
    val win: Int? = 0,
    @Json(name = "draw")
    val draw: Int? = 0,
    @Json(name = "lost")
    val lost: Int? = 0,
    @Json(name = "team")
    val team: SportTeam? = null
) {
    @JsonClass(generateAdapter = true)
    data class Group(
        @Json(name = "id")
        val id: String? = "",
        @Json(name = "name")
        val name: String? = "",
        @Json(name = "round_name")
        val roundName: String? = ""
    )
}
