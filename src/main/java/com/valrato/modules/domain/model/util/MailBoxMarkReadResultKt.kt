/*
 * Converts a mark-all-read mailbox response into a MailBoxMarkReadResult, treating a null status
 * or error code as 0.
 */
@file:JvmName("MailBoxMarkReadResultKt")

package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.notification.MailboxMarkReadAllResponse

fun MailboxMarkReadAllResponse.toMarkReadResult(): MailBoxMarkReadResult {
    return MailBoxMarkReadResult(
        status = this.status ?: 0,
        errorCode = this.errorCode ?: 0,
    )
}
