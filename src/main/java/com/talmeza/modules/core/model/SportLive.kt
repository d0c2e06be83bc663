/*
 * Models a live sports match as parsed from JSON. Gson maps each snake_case key onto a Kotlin
 * property, and nested Channel, Round, Team and Season objects hold the match's channel, round,
 * teams and league season. Two properties declared outside the constructor carry local-only
 * values.
 */
package com.talmeza.modules.core.model

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-arg constructor, and keys
 * absent from the JSON keep these defaults. An explicit JSON null still arrives as null in the
 * nullable properties. Penalty scores default to -1, while the main scores default to 0.
 */
@Entity
data class SportLive(
    @SerializedName(value = "id")
    @Expose
    var id: String = "",
    @SerializedName(value = "start_time")
    @Expose
    var startTime: String? = "",
    @SerializedName(value = "end_time")
    @Expose
    var endTime: String? = "",
    @SerializedName(value = "is_finished")
    @Expose
    var isFinish: Int? = 0,
    @SerializedName(value = "main_score_team_one")
    @Expose
    var scoreTeamOne: Int? = 0,
    @SerializedName(value = "main_score_team_two")
    @Expose
    var scoreTeamTwo: Int? = 0,
    @SerializedName(value = "match_date")
    @Expose
    var matchDate: String? = "",
    @SerializedName(value = "is_live")
    @Expose
    var isLive: Int? = 0,
    @SerializedName(value = "penalty_score_team_one")
    @Expose
    var penaltyScoreTeamOne: Int? = -1,
    @SerializedName(value = "penalty_score_team_two")
    @Expose
    var penaltyScoreTeamTwo: Int? = -1,
    @SerializedName(value = "channel")
    @Expose
    var channel: Channel? = Channel(),
    @SerializedName(value = "round")
    @Expose
    var round: Round? = Round(),
    @SerializedName(value = "team_one")
    @Expose
    var teamOne: Team? = Team(),
    @SerializedName(value = "team_two")
    @Expose
    var teamTwo: Team? = Team(),
    @SerializedName(value = "league_season")
    @Expose
    var season: Season? = Season(),
    @SerializedName(value = "league_season_id")
    @Expose
    var seasonId: String = "",
    @SerializedName(value = "match_thumb")
    @Expose
    var matchThumb: String? = null,
    @SerializedName(value = "is_hot")
    @Expose
    var isHot: Int? = 0,
) {
    // Holds the broadcasting channel, with its play link read from the mobile_link key and its
    // display name from channel_name.
    data class Channel(
        @SerializedName(value = "id")
        @Expose
        val id: String = "",
        @SerializedName(value = "channel_name")
        @Expose
        val name: String? = "",
        @SerializedName(value = "logo")
        @Expose
        val logo: String? = "",
        @SerializedName(value = "mobile_link")
        @Expose
        val linkToPlay: String? = "",
    )

    // Holds the match round, whose seasonId reads the league_season_id key and whose dates stay as
    // raw strings.
    data class Round(
        @SerializedName(value = "id")
        @Expose
        val id: String = "",
        @SerializedName(value = "start_date")
        @Expose
        val startDate: String? = "",
        @SerializedName(value = "end_date")
        @Expose
        val endDate: String? = "",
        @SerializedName(value = "league_season_id")
        @Expose
        val seasonId: String? = "",
        @SerializedName(value = "name")
        @Expose
        val name: String? = "",
    )

    // Used for both teamOne and teamTwo, and holds full_name and short_name separately.
    data class Team(
        @SerializedName(value = "id")
        @Expose
        val id: String = "",
        @SerializedName(value = "full_name")
        @Expose
        val fullName: String? = "",
        @SerializedName(value = "short_name")
        @Expose
        val shortName: String? = "",
        @SerializedName(value = "logo")
        @Expose
        val logo: String? = "",
    )

    // Here seasonId reads the league_id key, not league_season_id. Unlike the other nested types,
    // every field is a non-null String.
    data class Season(
        @SerializedName(value = "id")
        @Expose
        val id: String = "",
        @SerializedName(value = "league_id")
        @Expose
        val seasonId: String = "",
        @SerializedName(value = "name")
        @Expose
        val name: String = "",
        @SerializedName(value = "league_season_match")
        @Expose
        val leagueSeasonMatch: String = "",
    )

    // Declared in the class body, so it is left out of the data class's equals, hashCode, toString
    // and copy. It has no @Expose, so Gson skips it only when configured to require that
    // annotation.
    var localId: Long = 0

    // Like localId, it is not part of data-class equality or copies, so two matches differing only
    // here compare equal.
    var localStatus: Int = 0
}
