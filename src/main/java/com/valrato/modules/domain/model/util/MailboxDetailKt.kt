/*
 * Flattens a mailbox detail response into MailboxDetail: a null status becomes 0, which isSuccess
 * treats as failure, and missing message or data fields become empty strings.
 */
package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.notification.MailboxDetailResponse

fun MailboxDetailResponse.toMailboxDetail(): MailboxDetail {
    return MailboxDetail(
        status = this.status ?: 0,
        titleMessage = this.message?.title.orEmpty(),
        message = this.message?.body.orEmpty(),
        id = this.data?.id.orEmpty(),
        title = this.data?.title.orEmpty(),
        body = this.data?.body.orEmpty(),
        image = this.data?.image.orEmpty()
    )
}
