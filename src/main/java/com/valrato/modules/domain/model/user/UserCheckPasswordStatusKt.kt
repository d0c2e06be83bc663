/*
 * Maps a password check response to its status, reading statusCode from the nested data; missing
 * values become zero or empty.
 */
@file:JvmName("UserCheckPasswordStatusKt")

package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.UserCheckPasswordResponse

fun UserCheckPasswordResponse.toStatus() = UserCheckPasswordStatus(
    this.status ?: 0,
    this.message ?: "",
    this.data?.statusCode ?: 0
)
