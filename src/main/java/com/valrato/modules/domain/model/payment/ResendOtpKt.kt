/*
 * Maps the remote resend response, taking the error code from the top level and the message and
 * seconds from the nested data.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.ReSendOtpResponse

fun ReSendOtpResponse.toResendOtp(): ResendOtp {
    val v = this.run {
        ResendOtp(
            status = status ?: 0,
            message = message ?: "",
            errorCode = error_code ?: 0,
            dataMessage = data?.message ?: "",
            seconds = data?.seconds ?: 0
        )
    }

    return v
}
