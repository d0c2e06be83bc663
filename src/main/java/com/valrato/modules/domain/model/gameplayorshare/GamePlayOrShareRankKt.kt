/*
 * Converts the data-layer rank entity and its players into the domain rank model, turning each
 * null string into an empty one and a null player list into an empty list.
 */
@file:JvmName("GamePlayOrShareRankKt")

package com.valrato.modules.domain.model.gameplayorshare

import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareRank as EntityGamePlayOrShareRank

fun EntityGamePlayOrShareRank.toRankDomain(): GamePlayOrShareRank {
    return GamePlayOrShareRank(
        step = step.orEmpty(),
        round_name = round_name.orEmpty(),
        max_dice = max_dice.orEmpty(),
        time = time.orEmpty(),
        timeHide = timeHide.orEmpty(),
        question_name = question_name.orEmpty(),
        listPlayers = listPlayers?.map {
            // This calls the private Player overload below, chosen by receiver type, and does not
            // recurse into the outer function.
            it.toRankDomain()
        }.orEmpty()
    )
}

/**
 * Private to this file, and reachable only through the list mapping above.
 */
private fun EntityGamePlayOrShareRank.Player.toRankDomain(): GamePlayOrShareRank.Player {
    return GamePlayOrShareRank.Player(
        topRank = topRank.orEmpty(),
        countPlayer = countPlayer.orEmpty(),
        score = score.orEmpty()
    )
}
