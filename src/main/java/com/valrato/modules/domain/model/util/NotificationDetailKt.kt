/*
 * Converts a remote NotificationDetailResponse into the domain NotificationDetail, turning each
 * null number into 0 and each null string into an empty string. The JvmName sets the class name
 * Java callers see for this function.
 */
@file:JvmName("NotificationDetailKt")

package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.notification.NotificationDetailResponse

/**
 * A null data or preview stays null rather than becoming an empty object. Data's category,
 * priorityTag, ribbonPayment and metaData, and Preview's body, are never set here, so they always
 * keep their defaults.
 */
fun NotificationDetailResponse.toNotificationDetail(): NotificationDetail {
    return NotificationDetail(
        status = status ?: 0,
        message = message ?: "",
        errorCode = errorCode ?: 0,
        data = data?.let { data ->
            NotificationDetail.Data(
                body = data.body ?: "",
                messageId = data.messageId ?: "",
                title = data.title ?: "",
                type = data.type ?: "",
                typeId = data.typeId ?: "",
                url = data.url ?: "",
                image = data.image ?: "",
                preview = data.preview?.let { preview ->
                    NotificationDetail.Data.Preview(
                        icon = preview.icon ?: "",
                        des = preview.des ?: "",
                        image = preview.image ?: "",
                        title = preview.title ?: "",
                    )
                }
            )
        }
    )
}
