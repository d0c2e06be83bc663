/*
 * Reads a ranking reply in which data is a list of groups, and each group holds its own teams
 * array.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.SportTeamInRankGroup

data class GetSportTeamsInRankGroupResponse(
    @Expose
    @SerializedName("data")
    var group: List<Data> = emptyList()
) {
    /**
     * One group: its JSON key teams fills teamsInGroup with SportTeamInRankGroup entries.
     */
    data class Data(
        @Expose
        @SerializedName("teams")
        var teamsInGroup: List<SportTeamInRankGroup> = emptyList()
    )
}
