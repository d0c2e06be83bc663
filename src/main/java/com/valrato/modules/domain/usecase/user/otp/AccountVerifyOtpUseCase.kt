package com.valrato.modules.domain.usecase.user.otp

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.otp.AccountVerifyOtp
import com.valrato.modules.domain.model.user.otp.toAccountVerifyOtp
import javax.inject.Inject

class AccountVerifyOtpUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * Passes code together with account, token and type; toResult converts the repository response
     * into AccountVerifyOtp.
     */
    suspend operator fun invoke(account: String, token: String, type: String, code: String): Result<AccountVerifyOtp> =
        usersRepository.accountVerifyOtp(account, token, type, code).toResult { toAccountVerifyOtp() }
}
