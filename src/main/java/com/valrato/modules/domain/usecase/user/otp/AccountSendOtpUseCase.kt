package com.valrato.modules.domain.usecase.user.otp

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.otp.AccountSendOtp
import com.valrato.modules.domain.model.user.otp.toAccountSendOtp
import javax.inject.Inject

class AccountSendOtpUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * otpMethod is optional and defaults to an empty string; all four arguments reach the repository in
     * this order.
     */
    suspend operator fun invoke(phoneNumber: String, purpose: String, verifyToken: String, otpMethod: String = ""): Result<AccountSendOtp> =
        usersRepository.accountSendOtp(phoneNumber, purpose, verifyToken , otpMethod).toResult { toAccountSendOtp() }
}
