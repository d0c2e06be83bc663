/*
 * Maps the remote verify-OTP response to AccountVerifyOtp, turning nulls into 0 or empty strings;
 * seconds is parsed from text, so "30" gives 30 and "30s" gives 0.
 */
package com.valrato.modules.domain.model.user.otp

import com.valrato.modules.data.model.remote.otp.AccountVerifyOtpResponse

fun AccountVerifyOtpResponse.toAccountVerifyOtp(): AccountVerifyOtp {
    return AccountVerifyOtp(
        status = status ?: 0,
        message = message ?: "",
        statusCode = code ?: 0,
        data = AccountVerifyOtp.Data(
            second = data?.seconds?.toLongOrNull() ?: 0,
            verifyToken = data?.verifyToken ?: "",
            title = data?.title ?: "",
        )
    )
}
