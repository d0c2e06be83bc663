/*
 * Builds Bitrate lists from stream profiles or VIP bitrate entries, plus a single auto entry. Both
 * list converters return an empty list for null input and set isMulticast false and streamId
 * empty. ADAPTIVE_BITRATE_TYPE marks whichever entry acts as the auto choice.
 */
@file:JvmName("BitrateKt")

package com.valrato.modules.domain.model.general

import com.valrato.modules.data.model.RequiredVip
import com.valrato.modules.data.model.entity.StreamProfile

const val ADAPTIVE_BITRATE_ID_DEFAULT = "adaptive_bitrate"
const val ADAPTIVE_BITRATE_NAME_DEFAULT = "Auto"
const val ADAPTIVE_BITRATE_TYPE = "auto_default"

fun List<StreamProfile>?.convertToBitrate(lastManifestCDN: String?): List<Bitrate> {
    return this?.map {
        // Only the exact string "1" sets requirePayment; "0", "true" or null give false. A null
        // manifestId equals a null lastManifestCDN, so when both are null the profile is marked
        // auto.
        Bitrate(
            id = it.manifestId.orEmpty(),
            name = it.name.orEmpty(),
            description = it.description.orEmpty(),
            requirePayment = it.requirePayment == "1",
            // -> Multicast
            isMulticast = false,
            // The profile matching the given manifest id is marked as the auto bitrate
            type = if (it.manifestId == lastManifestCDN)
                ADAPTIVE_BITRATE_TYPE
            else "",
            // <-
            streamId = ""
        )
    } ?: emptyList()
}

/**
 * An empty autoProfile falls back to the default id, so "" yields id adaptive_bitrate with name
 * Auto.
 */
fun createBitrateAuto(autoProfile: String): Bitrate {
    return Bitrate(
        id = autoProfile.ifEmpty { ADAPTIVE_BITRATE_ID_DEFAULT },
        name = ADAPTIVE_BITRATE_NAME_DEFAULT,
        type = ADAPTIVE_BITRATE_TYPE
    )
}

fun List<RequiredVip.Bitrate>?.convertToBitrate(): List<Bitrate> {
    return this?.map {
        Bitrate(
            id = it.id,
            name = it.name,
            description = it.description,
            requirePayment = it.requirePayment,
            // -> Multicast
            isMulticast = false,
            type = it.type,
            // <-
            streamId = ""
        )
    } ?: emptyList()
}
