/*
 * Maps one match between the schedule JSON and a Room table. Every constructor parameter has a
 * default, so a key missing from the JSON keeps its default: -1 for the penalty scores, 0 for the
 * main scores. Properties declared in the class body sit outside the constructor, so equals,
 * hashCode, toString and copy ignore them.
 */
package com.talmeza.modules.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A match of a season's schedule. The repository tags each row with the season it was asked for
 * (label), its place in the server's list (position) and its start time in millis (timestamp);
 * the schedule screen adds header and footer rows told apart by priority.
 */
@Entity
data class SportSchedule(
    @PrimaryKey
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
    var teamOne: TeamOne? = TeamOne(),
    @SerializedName(value = "team_two")
    @Expose
    var teamTwo: TeamTwo? = TeamTwo()
) {
    /**
     * Stored in column seasonId, so SQL must name seasonId rather than label; two matches that
     * differ only here still compare equal.
     */
    @ColumnInfo(name = "seasonId")
    var label: String = ""

    /**
     * Column stt; holds 0 until the repository sets it.
     */
    @ColumnInfo(name = "stt")
    var position: Int = 0

    /**
     * Column startTimeByMillis; holds 0 until set.
     */
    @ColumnInfo(name = "startTimeByMillis")
    var timestamp: Long = 0

    /**
     * Not stored, so every row loaded from Room comes back with priority 0 and the screen must set
     * it again.
     */
    @Ignore
    var priority: Int = 0

    /**
     * Also not stored; copy() resets it to 0, along with the other body properties.
     */
    @Ignore
    var index: Int = 0

    /**
     * The id is non-null; linkToPlay is read from the mobile_link key.
     */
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

    /**
     * seasonId here comes from league_season_id and is separate from the seasonId column that
     * label fills.
     */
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

    /**
     * TeamOne and TeamTwo hold the same four fields but are distinct types, so one cannot be
     * passed where the other is expected.
     */
    data class TeamOne(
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

    /**
     * Same shape as TeamOne, read from team_two.
     */
    data class TeamTwo(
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
}
