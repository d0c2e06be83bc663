/*
 * Flattens the AirPay purchase response, lifting transId and qrCode out of its nested data object.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.BuyPackageByAirPayResponse

fun BuyPackageByAirPayResponse.toBuyPackageByAirPay(): BuyPackageByAirPay {

    val statusCode = status ?: 0
    val message = msg ?: ""
    // When data is null, transaction id and QR code both become empty while status and message are
    // still mapped.
    val transactionId = data?.transId ?: ""
    val qrCodeValue = data?.qrCode ?: ""
    return BuyPackageByAirPay(statusCode, message, transactionId, qrCodeValue)
}
