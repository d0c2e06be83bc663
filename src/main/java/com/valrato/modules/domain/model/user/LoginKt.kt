/*
 * Converts the remote `LoginResponse` into the domain `Login`. Each null scalar is replaced with 0
 * or an empty string, so callers never see null for these fields.
 */
@file:JvmName("LoginKt")

package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.LoginResponse

fun LoginResponse.toLogin(): Login {
    return Login(
        errorCode = errorCode ?: 0,
        message = message ?: "",
        status = status ?: 0,
        otpType = otpType ?: 0,
        verifyToken = verifyToken ?: "",
        phone = phone ?: "",
        timeToBlock = timeToBlock ?: 0,
        partnerLogin = partnerLogin ?: "",
        data = data?.let {
            // A null `data` block stays null rather than becoming the empty `Data` default, so
            // callers must still null-check `data`.
            Login.Data(
                accessToken = it.accessToken ?: "",
                accessTokenType = it.accessTokenType ?: "",
                email = it.email ?: "",
                phone = it.phone ?: ""
            )
        },
    )
}
