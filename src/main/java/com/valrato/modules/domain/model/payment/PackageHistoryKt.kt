/*
 * Converts a PackageHistoryResponse into a list of PackageHistory entries.
 */
@file:JvmName("PackageHistoryKt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.PackageHistoryResponse

fun PackageHistoryResponse.toPackageHistory() : List<PackageHistory> {
    // A null result gives an empty list; id is copied as is.
    return result?.map {
        PackageHistory(
            id = it.id,
            detail = it.detail ?: "",
            type = it.type ?: 0,
            timestamp = it.timestamp ?: "",
        )
    } ?: emptyList()
}
