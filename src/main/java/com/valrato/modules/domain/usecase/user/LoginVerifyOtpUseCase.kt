/*
 * Verifies a login OTP through UsersRepository, passing token, phone and otp unchanged and mapping
 * the reply to a Login result.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.toLogin
import javax.inject.Inject

class LoginVerifyOtpUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
) {
    /**
     * Token defaults to an empty string, and because it comes first, callers that leave it out
     * must name phone and otp.
     */
    suspend operator fun invoke(
        token: String = "",
        phone: String,
        otp: String,
    ): Result<Login> = usersRepository.loginVerifyOtp(token, phone, otp).toResult {
        it.toLogin()
    }
}
