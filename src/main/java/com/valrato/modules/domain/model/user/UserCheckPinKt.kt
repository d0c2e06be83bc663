/*
 * Converts a check-pin response into a UserCheckPin, turning a missing status into 0 and missing
 * texts into empty strings.
 */
@file:JvmName("UserCheckPinKt")

package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.UserCheckPinResponse

fun UserCheckPinResponse.toUserCheckPin() = UserCheckPin(
    status = status ?: 0,
    errorCode = errorCode.orEmpty(),
    message = msg.orEmpty(),
    data = data?.let {
        UserCheckPin.Data(
            it.title.orEmpty(),
            it.verifyToken.orEmpty()
        )
    }
)
