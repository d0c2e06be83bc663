/*
 * Maps the nullable data-layer logout entity to the domain logout model, so a null result becomes
 * an empty string and isSuccess then returns false.
 */
@file:JvmName("GamePlayOrShareLogoutKt")

package com.valrato.modules.domain.model.gameplayorshare

import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareLogout as EntityGamePlayOrShareLogout

fun EntityGamePlayOrShareLogout.toLogoutDomain(): GamePlayOrShareLogout {
    return GamePlayOrShareLogout(
        result = result.orEmpty(),
        msg = msg.orEmpty()
    )
}
