package com.valrato.modules.domain.model.util

/**
 * One mailbox or notification entry as the mappers in NotificationKt and MailboxListKt build it.
 * date holds the relative or day label shown in the lists; status "unread" marks an unread entry.
 */
data class Notification(
    val id: String? = "",
    val body: String = "",
    val title: String = "",
    val status: String = "",
    val type: String = "",
    val createdDate: String = "",
    val inboxType: String = "",
    val inboxId: String = "",
    val image: String = "",
    val url: String = "",
    val typeId: String = "",
    val date: String = "",
    val categoryId: String = "",
    val categoryName: String = "",
    val viewType: NotificationViewType = NotificationViewType.MAILBOX_ITEM,
    val linkTo: String = "",
    val listId: List<String> = emptyList()
) {
    val isUnRead: Boolean
        get() = status == "unread"
}
