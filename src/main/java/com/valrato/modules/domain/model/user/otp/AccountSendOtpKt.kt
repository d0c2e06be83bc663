/*
 * Converts the remote send-OTP response into the domain AccountSendOtp, replacing each null with
 * zero, an empty string, an empty list or a default OtpMode, so callers never handle nulls. The
 * private toOtpMode helper builds each mode, and the caller decides whether that mode is marked as
 * default.
 */
package com.valrato.modules.domain.model.user.otp

import com.valrato.modules.data.model.remote.otp.AccountSendOtpResponse

fun AccountSendOtpResponse.toAccountSendOtp(): AccountSendOtp {
    val status = this.status ?: 0
    val message = this.message ?: ""
    val statusCode = this.code ?: 0
    // Seconds and OTP length arrive as text; a value such as "12s" fails toLongOrNull or
    // toIntOrNull and becomes 0.
    val data = AccountSendOtp.Data(
        second = this.data?.seconds?.toLongOrNull() ?: 0L,
        otpLength = this.data?.otpLength?.toIntOrNull() ?: 0,
        description = this.data?.description ?: "",
        title = this.data?.title ?: "",
        maskPhone = this.data?.maskPhone ?: "",
        lastSendOtp = this.data?.lastSentOtp ?: "",
        defaultMode = this.data?.switchMode?.defaultMode?.toOtpMode(true) ?: AccountSendOtp.Data.OtpMode(),
        // A mode is selected when its method matches the default mode's method
        modes = this.data?.switchMode?.modes?.map { it.toOtpMode(it.method == this.data?.switchMode?.defaultMode?.method) } ?: emptyList(),
        switchModeTitle = this.data?.switchMode?.title ?: "",
        switchModeDescription = this.data?.switchMode?.description ?: ""
    )
    return AccountSendOtp(
        status = status,
        message = message,
        statusCode = statusCode,
        data = data
    )
}

/**
 * The default mode itself is always passed true, so its isDefault is set.
 */
private fun AccountSendOtpResponse.Data.SwitchMode.Mode.toOtpMode(selected: Boolean): AccountSendOtp.Data.OtpMode {
    return AccountSendOtp.Data.OtpMode(
        method = method ?: "",
        isDefault = selected,
        text = text ?: "",
        icon = icon ?: ""
    )
}
