/*
 * Bundles the send, verify and resend OTP use cases into one injectable holder that exposes each
 * as a public property.
 */
package com.valrato.modules.domain.usecase.user.otp

import javax.inject.Inject

class AccountOtpUseCase @Inject constructor(
    val accountSendOtpUseCase: AccountSendOtpUseCase,
    val accountVerifyOtpUseCase: AccountVerifyOtpUseCase,
    val accountResendOtpUseCase: AccountResendOtpUseCase
)
