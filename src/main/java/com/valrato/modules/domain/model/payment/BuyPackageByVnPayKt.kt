/*
 * Maps the remote VnPay response to its domain model. It keeps the raw status code and turns
 * missing values into 0 or empty strings.
 */
@file:JvmName("BuyPackageByVnPayKt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.BuyPackageByVnPayResponse

fun BuyPackageByVnPayResponse.toBuyPackageByVnPay(): BuyPackageByVnPay {
    return BuyPackageByVnPay(
        status = status ?: 0,
        message = msg ?: "",
        transId = data?.transId ?: "",
        qrCode = data?.qrCode ?: "",
    )
}
