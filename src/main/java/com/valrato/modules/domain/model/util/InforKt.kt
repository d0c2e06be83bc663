/*
 * Converts a nullable InforResponse tree into the non-null Infor model, mapping it entry by entry.
 */
@file:JvmName("InforKt")

package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.InforResponse

/**
 * A null data list gives an empty list rather than null.
 */
fun InforResponse.toInfor() = Infor(
    data = this.data?.map {
        // If an entry's html is null, the safe calls yield null and orEmpty turns both strings
        // into "".
        Infor.Data(
            type = it.type.orEmpty(),
            html = Infor.Html(
                desktop = it.html?.desktop.orEmpty(),
                plainText = it.html?.plainText.orEmpty(),
            ),
        )
    } ?: emptyList()
)
