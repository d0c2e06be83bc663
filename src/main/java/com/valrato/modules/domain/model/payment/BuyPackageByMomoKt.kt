/*
 * Flattens a remote BuyPackageByMomoResponse and its nested data object into the domain
 * BuyPackageByMomo.
 */
@file:JvmName("BuyPackageByMomoKt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.BuyPackageByMomoResponse

fun BuyPackageByMomoResponse.toBuyPackageByMomo(): BuyPackageByMomo {
    // When data is null, url, orderId and qrCode all become empty strings, and a null status
    // becomes 0.
    return BuyPackageByMomo(
        status = this.status ?: 0,
        message = this.msg ?: "",
        url = this.data?.url ?: "",
        orderId = this.data?.orderId ?: "",
        qrCode = this.data?.qrCode ?: ""
    )
}
