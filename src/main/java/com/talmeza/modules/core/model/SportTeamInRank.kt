/*
 * Holds one team's line in a season standings table as read from JSON, each property bound to its
 * key by SerializedName and the nested Team carrying the club's identity; body properties hold
 * display state kept out of the Room table.
 */
package com.talmeza.modules.core.model

import androidx.room.Entity
import androidx.room.Ignore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class SportTeamInRank(
    @Expose
    @SerializedName("id")
    var id: String = "",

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
     * Body properties sit outside the constructor, so equals, hashCode, copy and toString ignore
     * them.
     */
    @Ignore
    var ignoredValue: Int = 0
    @Ignore
    var viewType: Int = 2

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

    /**
     * Empty, but lets extension members be declared on SportTeamInRank.Companion.
     */
    companion object
}
