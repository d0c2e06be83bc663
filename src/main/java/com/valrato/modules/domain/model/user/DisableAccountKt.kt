/*
 * Maps DisableAccountResponse to DisableAccount, turning a null status into 0 and null strings
 * into empty ones. A null data stays null instead of taking the default Data().
 */
@file:JvmName("DisableAccountKt")

package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.DisableAccountResponse

fun DisableAccountResponse.toDisableAccount(): DisableAccount {
    return DisableAccount(
        status = status ?: 0,
        errorCode = errorCode.orEmpty(),
        message = message.orEmpty(),
        data = data?.let { data ->
            DisableAccount.Data(
                title = data.title.orEmpty()
            )
        }
    )
}
