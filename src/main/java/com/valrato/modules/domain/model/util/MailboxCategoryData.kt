/*
 * Result of loading mailbox categories: success flag, title, message and category list.
 */
package com.valrato.modules.domain.model.util

data class MailboxCategoryData(
    val isSuccess: Boolean = false,
    val title: String = "",
    val message: String = "",
    val listCategory: List<MailboxCategory> = emptyList(),
)
