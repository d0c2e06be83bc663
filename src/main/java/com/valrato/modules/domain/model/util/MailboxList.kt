/*
 * Holds one page of notifications for a category, with paging counters.
 */
package com.valrato.modules.domain.model.util

data class MailboxList(
    val id: String = "",
    val currentPage: Int = 1,
    val totalPage: Int = 0,
    val message: String = "",
    val mailboxList: List<Notification> = listOf()
)
