/*
 * Ranking state for a round: round and question details as strings plus a list of Player rows, all
 * defaulting to empty.
 */
package com.valrato.modules.domain.model.gameplayorshare

data class GamePlayOrShareRank(
    val step: String = "",
    val round_name: String = "",
    val max_dice: String = "",
    val time: String = "",
    val timeHide: String = "",
    val question_name: String = "",
    val listPlayers: List<Player> = emptyList()
) {
    data class Player(
        val topRank: String = "",
        val countPlayer: String = "",
        val score: String = ""
    )
}
