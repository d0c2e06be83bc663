/*
 * Maps a ping response to PingHbo, with 0 for a null code and empty strings for a null token or
 * message.
 */
@file:JvmName("PingHboKt")

package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.drm.PingResponse

fun PingResponse.toPingHbo(): PingHbo {
    return PingHbo(
        code = code ?: 0,
        token = token ?: "",
        message = message ?: ""
    )
}
