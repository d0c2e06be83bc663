/*
 * Flattens a remote quality-channel response into a ConfigQualityChannel, taking the channel type
 * from the response's nested data object.
 */
package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.playos.ConfigQualityChannelResponse

fun ConfigQualityChannelResponse.toConfigQualityChannel(): ConfigQualityChannel {
    return ConfigQualityChannel(
        code = code ?: 0,
        message = msg ?: "",
        qualityChannel = data?.qualityChannelType ?: ""
    )
}
