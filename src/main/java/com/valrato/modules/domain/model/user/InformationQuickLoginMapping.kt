/*
 * Converts two quick-login response shapes into the same InformationQuickLogin, turning each
 * missing field into 0 or an empty string.
 */
@file:JvmName("InformationQuickLoginKt")

package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.AccountInformationQuickLoginResponse
import com.valrato.modules.data.model.remote.user.InformationQuickLoginResponse

fun InformationQuickLoginResponse.toInformationQuickLogin(): InformationQuickLogin =
    InformationQuickLogin(
        status = status ?: 0,
        errorCode = errorCode ?: 0,
        message = message.orEmpty(),
        data = data?.let {
            InformationQuickLogin.Data(
                expireTime = it.expireTime.orEmpty(),
                loginKey = it.loginKey.orEmpty(),
                qrCode = it.qrCode.orEmpty(),
                roomNotification = it.roomNotification.orEmpty(),
                linkResp = it.linkResp.orEmpty(),
            )
        },
    )

fun AccountInformationQuickLoginResponse.toInformationQuickLogin(): InformationQuickLogin =
    InformationQuickLogin(
        status = status?.toIntOrNull() ?: 0,
        errorCode = errorCode?.toIntOrNull() ?: 0,
        message = message.orEmpty(),
        data = data?.let {
            InformationQuickLogin.Data(
                expireTime = it.expireTime.orEmpty(),
                loginKey = it.loginKey.orEmpty(),
                qrCode = it.qrCode.orEmpty(),
                roomNotification = it.roomNotification.orEmpty(),
                linkResp = it.linkResp.orEmpty(),
            )
        },
    )
