/*
 * Moshi maps one sport match from JSON: its start and end times, finished and live flags, main and
 * penalty scores for each team, and the nested channel, round and two team objects.
 */
package com.valrato.modules.data.model.entity.sport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's codegen builds this adapter at compile time. A missing key keeps the default (empty
 * string, 0 or null), but an explicit JSON null for a nullable field becomes null. The finished
 * and live flags are Ints, so callers compare them as numbers.
 */
@JsonClass(generateAdapter = true)
data class SportScheduleAndResult(
    @Json(name = "id") val id: String = "",
    @Json(name = "start_time") val startTime: String? = "",
    @Json(name = "end_time") val endTime: String? = "",
    @Json(name = "is_finished") val isFinish: Int? = 0,
    @Json(name = "main_score_team_one") val scoreTeamOne: Int? = 0,
    @Json(name = "main_score_team_two") val scoreTeamTwo: Int? = 0,
    @Json(name = "match_date") val matchDate: String? = "",
    @Json(name = "is_live") val isLive: Int? = 0,
    @Json(name = "round_id") val roundId: String? = "",
    @Json(name = "penalty_score_team_one") val penaltyScoreTeamOne: Int? = 0,
    @Json(name = "penalty_score_team_two") val penaltyScoreTeamTwo: Int? = 0,
    @Json(name = "channel") val channel: SportChannel? = null,
    @Json(name = "round") val round: SportRound? = null,
    @Json(name = "team_one") val teamOne: SportTeam? = null,
    @Json(name = "team_two") val teamTwo: SportTeam? = null,
    @Json(name = "channel_id") val channelId: String? = "",
    @Json(name = "highlight_id") val highlightId: String? = "",
    @Json(name = "type") val type: String? = ""
)
