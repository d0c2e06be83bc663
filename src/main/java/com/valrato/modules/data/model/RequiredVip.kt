package com.valrato.modules.data.model

import com.valrato.modules.data.model.entity.StreamProfile

fun convertToBitrate(
    streamProfileList: List<StreamProfile>?,
    autoManifestId: String?
): List<RequiredVip.Bitrate> {
    // A null list yields an empty list; locked only when requirePayment is "1"; two null ids still
    // match for auto_default.
    return streamProfileList?.map { item ->
        RequiredVip.Bitrate(
            value = item.manifestId ?: "",
            title = item.name ?: "",
            message = item.description ?: "",
            locked = item.requirePayment == "1",
            tag = if (item.manifestId == autoManifestId) "auto_default" else ""
        )
    } ?: listOf()
}
