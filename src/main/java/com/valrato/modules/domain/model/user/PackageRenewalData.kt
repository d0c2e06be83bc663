/*
 * Groups the renewable packages with a tracking id; both default to empty.
 */
package com.valrato.modules.domain.model.user

data class PackageRenewalData(
    val listPackage: List<PackageRenewal> = emptyList(),
    val packageIdTracking: String = ""
)
