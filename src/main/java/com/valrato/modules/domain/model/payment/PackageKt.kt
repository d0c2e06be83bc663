/*
 * Converts the result list of a PackageResponse into Package records, replacing null text fields
 * with empty strings.
 */
@file:JvmName("PackageKt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.PackageResponse

fun PackageResponse.toPackage(): List<Package> {
    // A null or empty result returns an empty list here, so the later ?: emptyList() only
    // satisfies the nullable type of result.
    return if (!result.isNullOrEmpty()) {
        result?.map {
            // Only id is passed through without a fallback.
            Package(
                id = it.id,
                name = it.name ?: "",
                icon = it.icon ?: "",
                description = it.description ?: "",
                promoVerticalImage = it.promoVerticalImage ?: "",
                promoHorizontalImage = it.promoHorizontalImage ?: "",
                background = it.background ?: "",
                backgroundOther = it.backgroundOther ?: "",
                imageThumb = it.imageThumb ?: ""
            )
        } ?: emptyList()
    } else emptyList()
}
