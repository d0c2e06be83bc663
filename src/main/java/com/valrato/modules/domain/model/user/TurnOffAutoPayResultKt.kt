/*
 * Maps a turn-off-auto-pay response to its result, taking the code, title and content from the
 * nested message data and falling back to -1 or empty.
 */
@file:JvmName("TurnOffAutoPayResultKt")

package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.TurnOffAutoPayResponse

fun TurnOffAutoPayResponse.toTurnOffAutoPayResult(): TurnOffAutoPayResult =
    TurnOffAutoPayResult(
        this.status ?: -1,
        this.msgData?.statusCode ?: -1,
        this.msgData?.title ?: "",
        this.msgData?.content ?: ""
    )
