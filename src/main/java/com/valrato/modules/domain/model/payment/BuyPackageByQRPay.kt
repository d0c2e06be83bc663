/*
 * Domain QR payment result, where isSuccess defaults to false and expireTime to 0L.
 */
package com.valrato.modules.domain.model.payment

data class BuyPackageByQRPay(
    val isSuccess: Boolean = false,
    val msgCode: String = "",
    val msgContent: String = "",
    val msgError: String = "",
    val transId: String = "",
    val qrCode: String = "",
    val expireTime: Long = 0L
)
