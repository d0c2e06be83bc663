/*
 * Converts a remote payment response, where any value may be null, into the PackageV2 domain
 * model, replacing each missing value with an empty string, zero or an empty list. Labels and
 * package items are each sorted by ascending position, so a null result yields an empty model.
 */
@file:JvmName("PackageV2Kt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.PackageResponseV2

fun PackageResponseV2.toPackageV2(): PackageV2 {
    val listLabel = result?.listLabel?.map {
        PackageV2.Label(
            position = it?.position ?: 0,
            name = it?.name ?: "",
        )
    }?.sortedBy {
        // sortedBy is stable, so equal positions keep response order; null labels get position 0
        // and sort first.
        it.position
    } ?: emptyList()
    val listPackageItem = result?.listPackage?.map {
        // Features with a null position, or a position of 2 or below, are dropped: positions 1, 3
        // and 4 keep only 3 and 4.
        PackageV2.PackageItem(
            packageName = it?.packageName ?: "",
            image = it?.image ?: "",
            type = it?.type?:"",
            isBuyPackage = it?.isBuyPackage?:0,
            position = it?.position ?: 0,
            priceDisplay = it?.priceDisplay ?: "",
            termPackageDisplay = it?.termPackageDisplay?:"",
            numDevice = it?.numDevice?:0,
            state = it?.state ?: "",
            featuresDisplay = it?.featuresDisplay?.filter { item ->
                item?.position?:0 > 2
            }?.map { featureDisplay ->
                PackageV2.PackageItem.FeaturesDisplayItem(
                    position = featureDisplay?.position ?: 0,
                    value = featureDisplay?.value ?: 0,
                )
            } ?: emptyList()
        )
    }?.sortedBy {
        it.position
    } ?: emptyList()
    // Description lines pass through unsorted.
    val descPagePayment = result?.descPagePayment ?: emptyList()
    return PackageV2(listLabel, listPackageItem, descPagePayment)
}
