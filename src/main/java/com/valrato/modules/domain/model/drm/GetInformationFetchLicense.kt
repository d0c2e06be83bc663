/*
 * Domain list of license-fetch records whose fields are all non-null strings defaulting to empty.
 */
package com.valrato.modules.domain.model.drm

data class GetInformationFetchLicense(
    val data: List<InformationFetchLicense> = listOf()
) {
    data class InformationFetchLicense(
        val session: String = "",
        val userId: String = "",
        val merchant: String = "",
        val assetId: String = "",
        val kid: String = ""
    )
}
