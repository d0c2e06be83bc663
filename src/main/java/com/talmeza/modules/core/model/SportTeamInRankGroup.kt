/*
 * Holds the same standings row as SportTeamInRank but for group tables, adding groupId from
 * group_season and a nested Group named from group_season_name; position, points, played and goal
 * difference map to the same keys.
 */
package com.talmeza.modules.core.model

import androidx.room.Entity
import androidx.room.Ignore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class SportTeamInRankGroup(
    @Expose
    @SerializedName("id")
    var id: String = "",

    @Expose
    @SerializedName("group_season")
    var groupId: Int = 0,

    @Expose
    @SerializedName("group")
    var group: Group? = Group(),

    @Expose
    @SerializedName("league_season_id")
    var seasonId: String = "",

    @Expose
    @SerializedName("position")
    var pos: Int = 0,

    @Expose
    @SerializedName("played")
    var amountMatchsHavePlayed: Int = 0,

    @Expose
    @SerializedName("point")
    var point: Int = 0,

    @Expose
    @SerializedName("goal_difference")
    var goalAfterCalculation: Int = 0,

    @Expose
    @SerializedName("team")
    var team: Team? = Team()

) {
    /**
     * Ignored by Room and, being outside the constructor, by equals and copy.
     */
    @Ignore
    var ignoredValue: Int = 0
    @Ignore
    var viewType: Int = 2

    /**
     * Group.id is a String although groupId beside it is an Int, so the two cannot be compared
     * directly.
     */
    data class Group(

        @Expose
        @SerializedName("id")
        var id: String = "",

        @Expose
        @SerializedName("group_season_name")
        var name: String = ""
    )

    /**
     * A separate type from SportTeamInRank.Team despite identical fields, so values are not
     * interchangeable between the two rows.
     */
    data class Team(
        @Expose
        @SerializedName("id")
        var id: String = "",

        @Expose
        @SerializedName("full_name")
        var fullName: String? = "",

        @Expose
        @SerializedName("short_name")
        var shortName: String? = "",

        @Expose
        @SerializedName("logo")
        var logo: String? = ""
    )

    companion object
}
