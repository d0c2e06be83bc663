/*
 * Marks notifications as read by saving false as the fragment's unread flag.
 */
package com.valrato.modules.tv.handler

class ClearUnreadNotificationCoroutine(
    private val fragment: NavigationFragment
) {
    suspend operator fun invoke() {
        fragment.sharedPreferences.saveNotificationUnread(false)
    }
}
