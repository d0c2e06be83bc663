/*
 * Flattens the response: status and msg come from the top level, transId and statusCode from its
 * nested data, and nulls fall back to 0, "", "" and "0".
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.BuyPackageByFoxPayResponse

fun BuyPackageByFoxPayResponse.toBuyPackageByFoxPay(): BuyPackageByFoxPay {
    val _status = status ?: 0
    val _msg = msg ?: ""
    val _transId = data?.transId ?: ""
    // "0" matches the class default for statusCode.
    val _statusCode = data?.statusCode ?: "0"

    return BuyPackageByFoxPay(
        status = _status,
        msg = _msg,
        transId = _transId,
        statusCode = _statusCode
    )
}
