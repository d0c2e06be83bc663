/*
 * Converts the answer entity to its domain model, turning each null string into an empty one.
 */
package com.valrato.modules.domain.model.gameplayorshare

import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareUserAnswer as GamePlayOrShareUserAnswerEntity

fun GamePlayOrShareUserAnswerEntity.toUserAnswerDomain() = GamePlayOrShareUserAnswer(
    result = result.orEmpty(),
    msg = msg.orEmpty(),
)
