/*
 * After a one-second pause, redraws the notification badge with the showBadge flag, the current
 * notification count and the menu configuration.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.tv.configMenuGoogleNotification
import com.valrato.modules.tv.getNumberNotification
import kotlinx.coroutines.delay

class NotificationRefreshCoroutine(
    private val fragment: NavigationFragment,
    private val showBadge: Boolean
) {
    suspend operator fun invoke() {
        // The delay suspends without blocking, and if the coroutine is cancelled during it, no
        // update runs.
        delay(1000L)
        // Only refresh while the fragment's view binding still exists
        if (fragment.binding != null) {
            // The count and configuration are read after the delay, so they reflect the state at
            // update time.
            fragment.updateNotificationBadge(
                showBadge,
                getNumberNotification(fragment.requireActivity()),
                configMenuGoogleNotification(fragment.sharedPreferences, fragment.platform)
            )
        }
    }
}
