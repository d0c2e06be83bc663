/*
 * Flattens a remote BuyPackageByGrabPayResponse, including its nested data object, into the domain
 * BuyPackageByGrabPay.
 */
@file:JvmName("BuyPackageByGrabPayKt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.BuyPackageByGrabPayResponse

fun BuyPackageByGrabPayResponse.toBuyPackageByGrabPay(): BuyPackageByGrabPay {
    // A null data object gives empty transId and qrCode, and a null status gives 0.
    return BuyPackageByGrabPay(
        status = this.status ?: 0,
        message = this.msg.orEmpty(),
        transId = this.data?.transId.orEmpty(),
        qrCode = this.data?.qrCode.orEmpty()
    )
}
