/*
 * Maps a VietQR purchase response into the domain model, turning every null field into an empty
 * string.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.BuyPackageByVietQrResponse

/**
 * The hidden deprecation keeps Kotlin source from calling this, while the JvmName gives the
 * compiled method its own JVM name.
 */
@Deprecated("The use case calls BuyPackageByQRPayKt's mapper of the same name", level = DeprecationLevel.HIDDEN)
@JvmName("toBuyPackageByVietQrModel")
fun BuyPackageByVietQrResponse.toBuyPackageByVietQr(): BuyPackageByVietQr {
    // A null data block yields an empty orderId and qrCode.
    val orderId = data?.transId.orEmpty()
    val qrCode = data?.qrCode.orEmpty()
    
    return BuyPackageByVietQr(
        status = msgCode.orEmpty(),
        message = msgContent.orEmpty(),
        orderId = orderId,
        qrCode = qrCode,
    )
}
