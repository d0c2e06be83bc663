/*
 * Maps the remote ZaloPay response to its domain model. It keeps the raw status code and turns
 * missing values into 0 or empty strings.
 */
@file:JvmName("BuyPackageByZaloPayKt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.BuyPackageByZaloPayResponse

fun BuyPackageByZaloPayResponse.toBuyPackageByZaloPay(): BuyPackageByZaloPay {
    return BuyPackageByZaloPay(
        status = status ?: 0,
        message = msg ?: "",
        transId = data?.transId ?: "",
        qrCode = data?.qrCode ?: "",
    )
}
