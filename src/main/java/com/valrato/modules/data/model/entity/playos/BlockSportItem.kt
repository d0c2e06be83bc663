/*
 * Describes the sport block payload as nested Moshi data classes: an item may hold a league, a
 * league holds lists of matches and ranking rows, and each match holds home and away teams. Each
 * @Json name sets the JSON key, so a Kotlin property can be renamed without changing the wire
 * format. Every field is nullable with a default, so a missing key yields the default while an
 * explicit JSON null yields null.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this adapter at compile time; when the league key is absent, league stays
 * null and the string fields become empty text.
 */
@JsonClass(generateAdapter = true)
data class BlockSportItem(
    @Json(name = "league") val league: League? = null,
    @Json(name = "id") val id: String? = "",
    @Json(name = "type") val type: String? = "",
    @Json(name = "title") val title: String? = ""
) {
    /**
     * matches and rankings default to null rather than an empty list, so callers must handle both
     * null and empty.
     */
    @JsonClass(generateAdapter = true)
    data class League (
        @Json(name = "id") val id: String ? = "",
        @Json(name = "name") val name: String ? = "",
        @Json(name = "right_name") val nameRight: String ? = "",
        @Json(name = "image") val image: String ? = "",
        @Json(name = "matches") val matches: List<Match> ? = null,
        @Json(name = "ranking") val rankings: List<Rank> ? = null
    ) {
        /**
         * Played, points, position and goal difference arrive as strings, so sorting or arithmetic
         * needs a parse that copes with empty or non-numeric text.
         */
        @JsonClass(generateAdapter = true)
        data class Rank (
            @Json(name = "id") val id: String ? = "",
            @Json(name = "played") val played: String ? = "",
            @Json(name = "point") val point: String ? = "",
            @Json(name = "position") val position: String ? = "",
            @Json(name = "round_name") val roundName: String ? = "",
            @Json(name = "team") val teamName: String ? = "",
            @Json(name = "logo") val teamLogo: String ? = "",
            @Json(name = "won") val won: String ? = "",
            @Json(name = "lost") val lost: String ? = "",
            @Json(name = "draw") val draw: String ? = "",
            @Json(name = "goal_difference") val goalDifference: String ? = ""
        )
        /**
         * isFinish is a String that defaults to "0" when is_finished is absent, so checks compare
         * text; home and away stay null when their objects are missing.
         */
        @JsonClass(generateAdapter = true)
        data class Match (
            @Json(name = "id") val id: String ? = "",
            @Json(name = "is_finished") val isFinish: String ? = "0",
            @Json(name = "match_date") val matchDate: String ? = "",
            @Json(name = "match_type") val matchType: String ? = "",
            @Json(name = "round_id") val roundId: String ? = "",
            @Json(name = "round_name") val roundName: String ? = "",
            @Json(name = "away") val away: Team ? = null,
            @Json(name = "home") val home: Team ? = null,
            @Json(name = "begin_time") val startTime: String ? = "",
            @Json(name = "end_time") val endTime: String ? = "",
            @Json(name = "channel_id") val channelId: String ? = "",
            @Json(name = "highlight_id") val highlightId: String ? = "",
            @Json(name = "type") val type: String ? = "",
        ) {
            // Scores are strings as well, and each one defaults to empty text when its key is
            // absent.
            @JsonClass(generateAdapter = true)
            data class Team (
                @Json(name = "id") val id: String ? = "",
                @Json(name = "full_name") val fullName: String ? = "",
                @Json(name = "short_name") val shortName: String ? = "",
                @Json(name = "logo") val logo: String ? = "",
                @Json(name = "penalty_score") val scorePenalty: String ? = "",
                @Json(name = "score") val score: String ? = "",
                @Json(name = "extra_score") val scoreExtra: String ? = "",
            )
        }
    }
}
