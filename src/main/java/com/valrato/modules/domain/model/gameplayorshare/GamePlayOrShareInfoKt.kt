/*
 * Converts the nullable data-layer info entity into the domain GamePlayOrShareInfo, turning each
 * null string into an empty one and a null menu list into an empty list.
 */
@file:JvmName("GamePlayOrShareInfoKt")

package com.valrato.modules.domain.model.gameplayorshare

import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareInfo as EntityGamePlayOrShareInfo

fun EntityGamePlayOrShareInfo.toGameInformationEntity(): GamePlayOrShareInfo {
    return GamePlayOrShareInfo(
        result.orEmpty(),
        msg.orEmpty(),
        userName.orEmpty(),
        gameName.orEmpty(),
        subtitleGame.orEmpty(),
        menuGames?.map {
            // Each menu item goes through the private helper below, which turns a null id or name
            // into an empty string.
            it.toGameMenuEntity()
        }.orEmpty()
    )
}

private fun EntityGamePlayOrShareInfo.GameMenu.toGameMenuEntity(): GamePlayOrShareInfo.GameMenu {
    return GamePlayOrShareInfo.GameMenu(
        id.orEmpty(),
        name.orEmpty()
    )
}
