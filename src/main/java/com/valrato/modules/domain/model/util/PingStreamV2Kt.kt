/*
 * Converts a nullable PingStreamV2Response into PingStreamV2, replacing each missing value with a
 * fixed default and building the nested data and action list.
 */
package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.drm.PingStreamV2Response

fun PingStreamV2Response.toPingStreamV2() =
    PingStreamV2(
        status = status ?: 0,
        message = message ?: "",
        errorCode = errorCode ?: 0,
        code = code ?: 200,
        data = PingStreamV2.Data(
            delayTimeToPing = data?.delayTimeToPing ?: 0L,
            session = data?.session ?: "",
            actions = data?.actions?.map {
                // A null action entry still yields an Action with empty type and zero duration and
                // coordinates, so the output list keeps the input's size and order.
                PingStreamV2.Action(
                    type = it?.type ?: "",
                    duration = it?.duration ?: 0L,
                    x = it?.x ?: 0,
                    y = it?.y ?: 0
                )
            } ?: emptyList()
        )
    )
