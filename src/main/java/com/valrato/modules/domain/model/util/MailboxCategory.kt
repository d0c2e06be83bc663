/*
 * One mailbox category with id, name, image and a new-notification flag.
 */
package com.valrato.modules.domain.model.util

data class MailboxCategory(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val hasNewNotification: Boolean = false
)
