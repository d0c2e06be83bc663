/*
 * Maps a mark-state response to its domain model, turning a null status into 0, a null message
 * into an empty string and null data into false.
 */
@file:JvmName("NotificationMarkStateKt")

package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.notification.NotificationMarkStateResponse

fun NotificationMarkStateResponse.toNotificationMarkState(): NotificationMarkState {
    return NotificationMarkState(
        status = status ?: 0,
        message = message ?: "",
        data = data ?: false
    )
}
