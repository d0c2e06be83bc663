/*
 * Converts the nullable remote response into the non-null domain model.
 */
@file:JvmName("UpdateConfigQualityChannelKt")

package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.playos.UpdateConfigQualityChannelResponse

fun UpdateConfigQualityChannelResponse.toUpdateConfigQualityChannel(): UpdateConfigQualityChannel {
    // A null code becomes 0, and a null msg becomes an empty string.
    return UpdateConfigQualityChannel(
        this.code ?: 0,
        this.msg ?: ""
    )
}
