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
     * ref is optional and defaults to an empty string; all four arguments reach the repository in
     * this order.
     */
    suspend operator fun invoke(account: String, token: String, type: String, ref: String = ""): Result<AccountSendOtp> =
        usersRepository.accountSendOtp(account, token, type , ref).toResult { toAccountSendOtp() }
}
