/*
 * Models one row of a ranking table and turns two response shapes into flat lists of these rows.
 * Every field has a default, so each mapper fills only what its response carries, and null values
 * fall back to empty strings or zero. The plain mapper sets leagueSeason but leaves roundId and
 * group empty. The grouped mapper sets roundId and group but leaves leagueSeason empty. Neither
 * mapper sets type or groupName, so every mapped row is CONTENT with an empty groupName.
 */
package com.valrato.modules.domain.model.sport

import com.valrato.modules.data.model.entity.sport.SportRank
import com.valrato.modules.data.model.entity.sport.SportRankGroup
import com.valrato.modules.data.model.remote.sport.SportRankGroupResponse
import com.valrato.modules.data.model.remote.sport.SportRankResponse

data class Rank(
    val id: String = "",
    val roundId: String = "",
    val group: Group = Group(),
    val seasonId: String = "",
    val position: Int = 0,
    val amountMatchToPlay: Int = 0,
    val point: Int = 0,
    val goal: Int = 0,
    val team: Team = Team(),
    val leagueSeason: String = "",
    val win: Int = 0,
    val draw: Int = 0,
    val lost: Int = 0,
    val type: Type = Type.CONTENT,
    val groupName: String = ""
) {
    enum class Type {
        TITLE,
        HEADER,
        CONTENT,
        CONTENT_FOOTER,
        DECORATION_SPACE,
        EMPTY_DATA
    }
}

/**
 * A null data list gives an empty list; otherwise each entry yields one Rank in the same order, so
 * two entries give two ranks.
 */
fun SportRankResponse.toRank(): List<Rank> = data?.map {
    Rank(
        id = it.id ?: "",
        seasonId = it.seasonId ?: "",
        position = it.position ?: 0,
        amountMatchToPlay = it.amountMatchToPlay ?: 0,
        point = it.point ?: 0,
        goal = it.goal ?: 0,
        team = Team(
            it.team?.id ?: "",
            it.team?.fullName ?: "",
            it.team?.shortName ?: "",
            it.team?.logo ?: ""
        ),
        win = it.win ?: 0,
        draw = it.draw ?: 0,
        lost = it.lost ?: 0,
        leagueSeason = it.leagueSeason?.name ?: ""
    )
} ?: emptyList()

fun SportRankGroupResponse.toRank(): List<Rank> {
    val rankList = mutableListOf<Rank>()
    // Groups are flattened in order, so groups with 2 and 3 results give 5 ranks, and a group with
    // null results adds none.
    data?.forEach {
        it.results?.forEach { rank ->
            rankList.add(
                Rank(
                    id = rank.id ?: "",
                    seasonId = rank.seasonId ?: "",
                    position = rank.position ?: 0,
                    amountMatchToPlay = rank.amountMatchToPlay ?: 0,
                    point = rank.point ?: 0,
                    goal = rank.goal ?: 0,
                    team = Team(
                        rank.team?.id ?: "",
                        rank.team?.fullName ?: "",
                        rank.team?.shortName ?: "",
                        rank.team?.logo ?: ""
                    ),
                    win = rank.win ?: 0,
                    draw = rank.draw ?: 0,
                    lost = rank.lost ?: 0,
                    roundId = rank.roundId ?: "",
                    group = Group(
                        rank.group?.id ?: "",
                        rank.group?.name ?: "",
                        rank.group?.roundName ?: ""
                    ),

                )
            )
        }
    }

    return rankList
}
