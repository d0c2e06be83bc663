package com.valrato.modules.tv.features.user_control_panel.model

/**
 * One row of the user control panel's list: the profiles group, the menu actions group, or a mailbox
 * row (the Notification entry holds the top mails until the proxy expands it into item, empty and
 * read-all rows). data is the row's content: a list of UserProfile or MenuOption, a Notification, or
 * the list of Notification to expand.
 */
data class UserControlPanelInformation(
    val id: String,
    val type: Type,
    val data: Any?,
) {
    enum class Type { Profile, MenuAction, Notification, NotificationItem, NotificationEmpty, NotificationReadAll }
}
