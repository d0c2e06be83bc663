package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.toLogin
import javax.inject.Inject

class LoginSendOtpUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
) {
    /**
     * Phone defaults to an empty string, so callers without one can pass only the OTP type.
     */
    suspend operator fun invoke(
        phone: String = "",
        otpType: String,
    ): Result<Login> = usersRepository.loginSendOtp(phone, otpType).toResult {
        it.toLogin()
    }
}
