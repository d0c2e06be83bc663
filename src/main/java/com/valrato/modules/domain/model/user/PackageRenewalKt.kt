/*
 * Maps a package renewal response into domain data, replacing each missing remote field with an
 * empty string or zero.
 */
@file:JvmName("PackageRenewalKt")

package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.PackageRenewalResponse

fun PackageRenewalResponse.toPackageRenewalData(): PackageRenewalData {
    val packageResult = this.result?.map { it.toPackageRenewal() } ?: emptyList()
    return PackageRenewalData(
        packageResult,
        packageResult.joinToString("#;") { it.id }
    )
}

private fun PackageRenewalResponse.PackageRenewal.toPackageRenewal(): PackageRenewal =
    PackageRenewal(
        this.planId?.toString() ?: "",
        planName ?: "",
        lastUpdate ?: "",
        imageV2 ?: "",
        walletId ?: "",
        name ?: "",
        planType ?: "",
        subscriptionId ?: 0,
        slug ?: ""
    )
