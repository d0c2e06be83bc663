/*
 * Maps a GameInfoResponse to GameInfo, replacing nulls with 0 or "".
 */
@file:JvmName("GameInfoKt")

package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.GameInfoResponse

/**
 * urlGame is read from the nested data object, so a null data gives an empty URL.
 */
fun GameInfoResponse.toDomain() = GameInfo(
    code = code ?: 0,
    msg = msg ?: "",
    urlGame = data?.urlGame ?: ""
)
