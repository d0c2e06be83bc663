/*
 * Groups notifications under a date string and a timestamp; each instance built without a list
 * gets its own new mutable list.
 */
package com.talmeza.modules.core.model

data class NotificationGroup(
    val date: String = "",
    val timestamp: Long = 0L,
    val notifications: MutableList<Notification> = mutableListOf()
)
