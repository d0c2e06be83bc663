/*
 * Maps a nullable ping response onto a non-null PingStream, with missing numbers becoming zero and
 * a missing message becoming empty.
 */
package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.drm.PingStreamResponse

fun PingStreamResponse.toPingStream(): PingStream =
    PingStream(
        status = status ?: 0,
        message = message ?: "",
        errorCode = errorCode ?: 0,
        timeToPing = data?.timeToPing ?: 0L
    )
