/*
 * Holds a game's header text and its list of menu entries, all defaulting to empty values.
 */
package com.valrato.modules.domain.model.gameplayorshare

data class GamePlayOrShareInfo(
    val result: String = "",
    val msg: String = "",
    val userName: String = "",
    val gameName: String = "",
    val subtitleGame: String = "",
    val menuGames: List<GameMenu> = emptyList()
){
    data class GameMenu(
        val id: String = "",
        val name: String = ""

    )
}
