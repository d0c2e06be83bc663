/*
 * A shared callback that takes a notification list and does nothing.
 */
package com.talmeza.app.tv.notification

import com.talmeza.modules.core.model.Notification

object EmptyNotificationListCallback : (List<Notification>) -> Unit {

    override fun invoke(list: List<Notification>) {
        // do nothing
    }

}
