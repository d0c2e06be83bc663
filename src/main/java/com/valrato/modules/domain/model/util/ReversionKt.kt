/*
 * Maps a revision response to Reversion, turning a null code into 0 and null strings into empty
 * ones.
 */
@file:JvmName("ReversionKt")

package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.ReversionResponse

fun ReversionResponse.toReversion(): Reversion {
    return Reversion(
        this.code ?: 0,
        this.msg.orEmpty(),
        this.revision.orEmpty()
    )
}
