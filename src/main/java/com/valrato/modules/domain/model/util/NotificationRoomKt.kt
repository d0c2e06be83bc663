/*
 * Maps a room response to NotificationRoom, with 0 for a null status or error code and an empty
 * string for a null message.
 */
@file:JvmName("NotificationRoomKt")

package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.notification.NotificationRoomResponse

fun NotificationRoomResponse.toNotificationRoom(): NotificationRoom {
    return NotificationRoom(
        status = status ?: 0,
        message = message ?: "",
        errorCode = errorCode ?: 0,
        data = data?.map { item ->
            NotificationRoom.Data(
                id = item.id.orEmpty(),
                type = item.type.orEmpty()
            )
        }.orEmpty()
    )
}
