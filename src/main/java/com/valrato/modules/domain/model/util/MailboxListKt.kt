/*
 * Builds mailbox views from a list response: toMailboxList wraps one page of MAILBOX_ITEM
 * notifications, defaulting page to 1 and total pages to 0; toTopMailBox builds the top section
 * rows.
 */
package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.notification.MailboxListResponse

fun MailboxListResponse.toMailboxList(category: String): MailboxList {

    return MailboxList(
        id = category,
        currentPage = this.paging?.page ?: 1,
        totalPage = this.paging?.totalPage ?: 0,
        message = this.message?.body.orEmpty(),
        mailboxList = mapToNotification(
            NotificationViewType.MAILBOX_ITEM
        )
    )
}

fun MailboxListResponse.toTopMailBox(): List<Notification> {
    val mailboxList = mapToNotification(
        NotificationViewType.TOP
    )
    val listIds: List<String> =
        mailboxList.map { it.id.orEmpty() }.filter { it.isNotEmpty() }

    // No items yields one TOP_EMPTY row linking the message body; otherwise a TOP_DELETE_ALL row
    // holding each non-empty id is appended.
    return if (mailboxList.isEmpty()) {
        listOf(
            Notification(
                viewType = NotificationViewType.TOP_EMPTY,
                linkTo = message?.body.orEmpty()
            )
        )
    } else {
        mailboxList + listOf(
            Notification(
                viewType = NotificationViewType.TOP_DELETE_ALL,
                listId = listIds
            )
        )
    }
}
