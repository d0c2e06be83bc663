/*
 * Verifies an OTP together with user name, password and token through the users repository, and
 * maps the reply to a Login inside Result.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.toLogin
import javax.inject.Inject

class VerifyOtpUseCase @Inject constructor(private val usersRepository: UsersRepository) {
    suspend operator fun invoke(userName: String, password: String, otp: String, token: String): Result<Login> {
        // All four arguments pass through unchanged, and toLogin is applied through toResult.
        return usersRepository.verifyOtp(userName, password, otp, token)
            .toResult { it.toLogin() }
    }
}
