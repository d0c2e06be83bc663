/*
 * Maps a deletion response, using 0 for null numbers and empty text for null strings; a null data
 * block stays null instead of becoming the default Data().
 */
package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.DeleteAccountResponse

fun DeleteAccountResponse.toDeleteAccount() = DeleteAccount(
    status = this.status ?: 0,
    message = this.message.orEmpty(),
    data = this.data?.let {
        DeleteAccount.Data(
            statusCode = it.statusCode ?: 0,
            message = it.message.orEmpty()
        )
    }
)
