/*
 * Maps the remote access-check response to a domain delay that is never negative.
 */
@file:JvmName("CheckAccessContentKt")

package com.valrato.modules.domain.model.drm

import com.valrato.modules.data.model.remote.drm.CheckAccessContentResponse

fun CheckAccessContentResponse.toCheckAccessContent(): CheckAccessContent {
    // The text in next becomes the delay only if it parses as a positive Int: "30" gives 30, while
    // null, "abc", "0" or "-5" give 0.
    return CheckAccessContent(
        next?.toIntOrNull()?.takeIf { it > 0 } ?: 0
    )
}
