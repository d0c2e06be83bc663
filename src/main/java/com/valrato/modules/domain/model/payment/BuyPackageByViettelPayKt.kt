/*
 * Maps the remote ViettelPay response to its domain model. It passes status through as an Int and
 * turns null fields into 0 or empty strings.
 */
@file:JvmName("BuyPackageByViettelPayKt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.BuyPackageByViettelPayResponse

fun BuyPackageByViettelPayResponse.toBuyPackageByViettelPay(): BuyPackageByViettelPay {
    return BuyPackageByViettelPay(
        status = status ?: 0,
        message = msg ?: "",
        transId = data?.transId ?: "",
        qrCode = data?.qrCode ?: "",
    )
}
