/*
 * Maps a mailbox category response into MailboxCategoryData, turning status 1 into the success
 * flag and defaulting null message text and category fields to empty strings.
 */
package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.notification.MailboxCategoryResponse

fun MailboxCategoryResponse.toMailboxCategoryData(): MailboxCategoryData {

    fun MailboxCategoryResponse.toMailboxCategory(): List<MailboxCategory> {
        return if (!this.data.isNullOrEmpty()) {
            this.data?.map {
                MailboxCategory(
                    it.id.orEmpty(),
                    it.name.orEmpty(),
                    it.icon.orEmpty(),
                    (it.totalUnread ?: 0) > 0
                )
            }.orEmpty().toList()
        } else emptyList()
    }

    return MailboxCategoryData(
        status == 1,
        this.message?.title.orEmpty(),
        this.message?.body.orEmpty(),
        this.toMailboxCategory()
    )
}
