/*
 * Maps a SubscribeMessagePayload to a SubscribeMessageModel, turning each null into an empty
 * string or 0. Title and message come from data.action's title and desc.
 */
@file:JvmName("SubscribeMessageModelKt")

package com.valrato.modules.util.fplay.ping_ccu

import com.valrato.modules.util.fplay.ping_ccu.remote.SubscribeMessagePayload

fun SubscribeMessagePayload.toSubscribeMessageModel() = SubscribeMessageModel(
    code = code ?: "",
    action = action ?: "",
    title = data?.action?.title ?: "",
    message = data?.action?.desc ?: "",
    createdTime = createdTime ?: 0,
    itemId = itemId ?: "",
    chapterId = chapterId ?: "",
)
