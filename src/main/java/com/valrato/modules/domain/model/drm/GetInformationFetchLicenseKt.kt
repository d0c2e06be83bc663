/*
 * Converts the nullable remote license-info response into non-null domain models, with the outer
 * function delegating each list entry to the inner one.
 */
@file:JvmName("GetInformationFetchLicenseKt")

package com.valrato.modules.domain.model.drm

import com.valrato.modules.data.model.remote.drm.InformationFetchKeyResponse

/**
 * A null list gives an empty list, and null entries are dropped, so [a, null, b] yields two
 * records in order.
 */
fun InformationFetchKeyResponse.toGetInformationFetchLicense(): GetInformationFetchLicense {
    return GetInformationFetchLicense(
        data = this@toGetInformationFetchLicense.data?.mapNotNull { it?.toInformationFetchLicense() } ?: emptyList()
    )
}

/**
 * Each null field becomes an empty string.
 */
fun InformationFetchKeyResponse.InformationFetchLicenseData.toInformationFetchLicense(): GetInformationFetchLicense.InformationFetchLicense {
    return GetInformationFetchLicense.InformationFetchLicense(
        session = session ?: "",
        userId = userId ?: "",
        merchant = merchant ?: "",
        assetId = assetId ?: "",
        kid = kid ?: ""
    )
}
