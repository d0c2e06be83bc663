package com.valrato.modules.domain.usecase.user.otp

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.otp.AccountSendOtp
import com.valrato.modules.domain.model.user.otp.toAccountSendOtp
import javax.inject.Inject

class AccountResendOtpUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * Resend reuses the AccountSendOtp model; otpMethod defaults to an empty string and is passed to
     * the repository unchanged.
     */
    suspend operator fun invoke(phoneNumber: String, purpose: String, otpMethod: String = ""): Result<AccountSendOtp> =
        usersRepository.accountResendOtp(phoneNumber, purpose, otpMethod).toResult { toAccountSendOtp() }
}
