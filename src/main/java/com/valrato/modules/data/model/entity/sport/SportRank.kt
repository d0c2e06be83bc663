/*
 * JSON-mapped standings row for one team in a league season, holding position, games played, wins,
 * draws, losses, points and goal difference, plus nested team and season objects and related
 * channel and highlight ids. Every field is nullable; missing strings default to empty, numbers to
 * zero, and nested objects to null.
 */
package com.valrato.modules.data.model.entity.sport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportRank(
    @Json(name = "id") val id: String? = "",
    @Json(name = "league_season_id") val seasonId: String? = "",
    @Json(name = "position") val position: Int? = 0,
    @Json(name = "played") val amountMatchToPlay: Int? = 0,
    @Json(name = "point") val point: Int? = 0,
    @Json(name = "goal_difference") val goal: Int? = 0,
    @Json(name = "team") val team: SportTeam? = null,
    @Json(name = "won") val win: Int? = 0,
    @Json(name = "draw") val draw: Int? = 0,
    @Json(name = "lost") val lost: Int? = 0,
    @Json(name = "league_season") val leagueSeason: LeagueSeason? = null,
    @Json(name = "channel_id") val channelId: String? = "",
    @Json(name = "highlight_id") val highlightId: String? = "",
) {
    /**
     * This nested object keeps only the season name from the league_season object.
     */
    @JsonClass(generateAdapter = true)
    data class LeagueSeason(
        @Json(name = "name") val name: String? = "",
    )
}
