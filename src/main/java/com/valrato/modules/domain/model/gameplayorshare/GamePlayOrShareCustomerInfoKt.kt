/*
 * Converts the data-layer customer entity into the domain model, replacing each null field with an
 * empty string.
 */
@file:JvmName("GamePlayOrShareCustomerInfoKt")

package com.valrato.modules.domain.model.gameplayorshare

import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareCustomerInfo as EntityGamePlayOrShareCustomerInfo

/**
 * Arguments are positional, so reordering the constructor's fields would silently swap values.
 */
fun EntityGamePlayOrShareCustomerInfo.toCustomerInfoDomain() = GamePlayOrShareCustomerInfo(
    mac ?: "",
    contract ?: "",
    userName ?: "",
    score ?: "",
    totalPlayer ?: "",
    rank ?: "",
    top_score ?: "",
    result ?: "",
    round_id ?: "",
    step ?: "",
    status ?: "",
    round_name ?: "",
    title ?: "",
    msg ?: "",
    msg1 ?: "",
    msg2 ?: "",
    msg3 ?: "",
)
