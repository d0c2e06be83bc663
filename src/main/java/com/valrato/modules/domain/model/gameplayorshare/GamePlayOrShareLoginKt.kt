/*
 * Maps the data-layer login entity to the domain GamePlayOrShareLogin, turning every null field
 * into an empty string so callers never see null values.
 */
@file:JvmName("GamePlayOrShareLoginKt")

package com.valrato.modules.domain.model.gameplayorshare

import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareLogin as EntityGamePlayOrShareLogin

fun EntityGamePlayOrShareLogin.toLoginDomain(): GamePlayOrShareLogin {
    return GamePlayOrShareLogin(
        result = result.orEmpty(),
        msg = msg.orEmpty(),
        channelStream = channelStream.orEmpty(),
        channelUrl = channelUrl.orEmpty(),
        room = room.orEmpty()
    )
}
