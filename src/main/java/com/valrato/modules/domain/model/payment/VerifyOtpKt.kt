/*
 * Maps the remote verify response: errorCode, dataMessage and seconds come from the nested data,
 * while status, message and verifyToken come from the top level.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.VerifyOtpResponse

fun VerifyOtpResponse.toVerifyOtp(): VerifyOtp {
    val v = this.run {
        VerifyOtp(
            status = status ?: 0,
            message = message ?: "",
            errorCode = data?.error_code ?: 0,
            dataMessage = data?.message ?: "",
            verifyToken = verifyToken ?: "",
            seconds = data?.seconds ?: 0
        )
    }

    return v
}
