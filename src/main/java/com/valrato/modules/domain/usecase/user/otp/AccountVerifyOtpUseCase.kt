/*
 * Verifies a one-time code for a phone number by delegating to UsersRepository and wrapping the
 * outcome in Result.
 */
package com.valrato.modules.domain.usecase.user.otp

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.otp.AccountVerifyOtp
import com.valrato.modules.domain.model.user.otp.toAccountVerifyOtp
import javax.inject.Inject

/**
 * Unlike the send and resend use cases, invoke gives otpMethod no default value, so every caller
 * must pass it explicitly.
 */
class AccountVerifyOtpUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * Passes otpMethod together with phoneNumber, otp and purpose; toResult converts the repository response
     * into AccountVerifyOtp.
     */
    suspend operator fun invoke(phoneNumber: String, otp: String, purpose: String, otpMethod: String): Result<AccountVerifyOtp> =
        usersRepository.accountVerifyOtp(phoneNumber, otp, purpose, otpMethod).toResult { toAccountVerifyOtp() }
}
